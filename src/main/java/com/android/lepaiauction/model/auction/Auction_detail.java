/*
 * Gson target for a reply whose auction key holds one AuctionBean. The bean has an id, period,
 * title, image list and several prices as text, and int mid_count, time and start.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_detail implements Serializable {

    /**
     * getAuction returns null when the reply has no auction key.
     */
    private AuctionBean auction;

    public AuctionBean getAuction() {
        return auction;
    }

    public static class AuctionBean {

        private String id;
        private String period;
        private String title;
        /**
         * Here thumbs is a list of plain strings, so each JSON element must be a string, not an
         * object with a src key.
         */
        private List<String> thumbs;
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String safe_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        private int mid_count;
        /**
         * time and start are the only fields with setters, so code holding a parsed bean can
         * overwrite them in place while everything else stays as parsed.
         */
        private int time;
        private int start;
        /**
         * active_time and expire stay as the strings sent; no date or number parsing happens here.
         */
        private String active_time;
        private String expire;

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getThumbs() {
            return thumbs;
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

        public int getMid_count() {
            return mid_count;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getActive_time() {
            return active_time;
        }

        public String getExpire() {
            return expire;
        }
    }
}
