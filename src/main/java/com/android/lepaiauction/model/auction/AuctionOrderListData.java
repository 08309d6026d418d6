/*
 * Response shape for a list of auction orders: a code plus data.list. A row has two overlapping
 * sets of fields: plain ones such as thumb, price and username, and auctioning_-prefixed ones. The
 * ten-argument constructor fills only the prefixed ones for those values, so a row built by hand
 * returns null from getThumb, getPrice and getUsername and must be read through the auctioning_
 * getters.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;
import java.util.List;

public class AuctionOrderListData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * getData and getList return null when the response has no such keys.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike the other row types, this one is not a MultiItemEntity; its item type lives in
         * auctioning_itemType.
         */
        public static class ListBean {

            private String id;
            private String period;
            private String title;
            private String thumb;
            private String price;
            private int time;
            private int start;
            private String mid;
            private String username;
            private String market_price;
            private String c_time;
            private String mid_count;
            private String address_id;
            /**
             * An int that defaults to 0, and the only field this class lets callers change after
             * construction.
             */
            private int order_code;
            private int auctioning_itemType;
            private String auctioning_thumb;
            private String auctioning_price;
            private String auctioning_username;

            public ListBean() {
            }

            /**
             * Maps itemType, thumb, price and username to the auctioning_ fields, and id, period,
             * title, time, start and mid to the plain ones. market_price, c_time, mid_count,
             * address_id and the plain thumb, price and username stay null. For example, passing
             * price "5" makes getAuctioning_price return "5" and getPrice return null.
             */
            public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username) {
                this.auctioning_itemType = itemType;
                this.id = id;
                this.period = period;
                this.title = title;
                this.auctioning_thumb = thumb;
                this.auctioning_price = price;
                this.time = time;
                this.start = start;
                this.mid = mid;
                this.auctioning_username = username;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getMid() {
                return mid;
            }

            public String getUsername() {
                return username;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getC_time() {
                return c_time;
            }

            public String getMid_count() {
                return mid_count;
            }

            public String getAddress_id() {
                return address_id;
            }

            public int getOrder_code() {
                return order_code;
            }

            public void setOrder_code(int order_code) {
                this.order_code = order_code;
            }

            public int getAuctioning_itemType() {
                return auctioning_itemType;
            }

            public String getAuctioning_thumb() {
                return auctioning_thumb;
            }

            public String getAuctioning_price() {
                return auctioning_price;
            }

            public String getAuctioning_username() {
                return auctioning_username;
            }
        }
    }
}
