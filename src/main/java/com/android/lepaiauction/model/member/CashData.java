/*
 * Earnings history under data.list; each entry records its source, a description, a time, a total
 * and a commission, all as text.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class CashData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * whereFrom is camel-case unlike its snake-case neighbours; with default name matching
             * it reads only a key spelled exactly whereFrom.
             */
            private String whereFrom;
            private String desc;
            private String addtime;
            /**
             * total and commission stay separate strings; nothing here derives one from the other.
             */
            private String total;
            private String commission;

            public String getWhereFrom() {
                return whereFrom;
            }

            public String getDesc() {
                return desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTotal() {
                return total;
            }

            public String getCommission() {
                return commission;
            }
        }
    }
}
