/*
 * Models a reply that nests a voucher list two levels down: code at the top, then data, then list.
 * Each entry carries id, title, summary, thumbnail, price, coin and a start and end time, all as
 * strings.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class BusinessVoucherListData implements Serializable {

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

        /**
         * Field names double as JSON keys, so renaming one such as start_time leaves it null after
         * mapping without any error.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String summary;
            private String thumb;
            /**
             * price and coin are separate text fields and neither is converted, so a caller
             * comparing them must parse both first.
             */
            private String price;
            private String coin;
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getCoin() {
                return coin;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
