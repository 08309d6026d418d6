/*
 * Three-level reply: code and message at the top, carrier fields under data, and trace steps in
 * data.list as description and time pairs.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

/** The shipment of one order (api/member/express): carrier, waybill and its trace. */
public class ExpressData implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String express_name;
        private String express_sn;
        /**
         * Trace steps keep the order of the reply's array; nothing here sorts them by c_time.
         */
        private List<ListBean> list;

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each step is a description string and a time string, with neither parsed.
         */
        public static class ListBean {

            private String desc;
            private String c_time;

            public String getDesc() {
                return desc;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
