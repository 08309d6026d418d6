/*
 * Gson target for an order detail reply: an int code plus a data object with the auction id, order
 * number, several prices, first_countdown, returns_rate and an image array. Everything except
 * thumbs is held as text.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class Auction_OrderDetailData implements Serializable {

    private int code;
    /**
     * data is null whenever the reply lacks a data key, so callers of getData must handle null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String auction_id;
        private String order_sn;
        private String title;
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String safe_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        /**
         * thumbs must arrive as a JSON array of strings. Gson builds a String[] of the same
         * length, so two entries give length 2.
         */
        private String[] thumbs;

        public String getAuction_id() {
            return auction_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPer_price() {
            return per_price;
        }

        public String getSafe_price() {
            return safe_price;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public String[] getThumbs() {
            return thumbs;
        }
    }
}
