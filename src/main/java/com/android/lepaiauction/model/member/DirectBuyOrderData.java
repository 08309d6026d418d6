/*
 * Order list nested as code, then data, then list; each entry carries an id and order number, a
 * status with its display name, the goods id, name and thumbnail, a quantity, a total and a
 * creation time.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

/** The member's market and luck-team orders (api/member/order). */
public class DirectBuyOrderData implements Serializable {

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

            private String id;
            private String order_sn;
            /**
             * status and status_name arrive separately; the class keeps both and never derives the
             * name from the status.
             */
            private String status;
            private String status_name;
            private String goods_id;
            private String goods_name;
            private String thumb;
            /**
             * num and total are strings, so a quantity of 2 at a total of 19.90 stays "2" and
             * "19.90" until parsed.
             */
            private String num;
            private String total;
            /**
             * c_time is stored as sent; no time conversion happens in this class.
             */
            private String c_time;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getNum() {
                return num;
            }

            public String getTotal() {
                return total;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
