/*
 * Response shape for recent auction orders: a code plus data.list. Each row is a multi-type list
 * entity whose prices, counts, rates, times and safe_ and top_ values are all kept as strings.
 */
package com.android.lepaiauction.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AuctionRecentlyOrder implements Serializable {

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
         * getItemType tells a multi-type adapter which layout to use for the row.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * 0 for a row built with the no-arg constructor unless the source data sets it.
             */
            private int itemType;
            private String id;
            /**
             * c_time and pay_time are kept as raw strings, so callers must parse or format them.
             */
            private String c_time;
            private String thumb;
            private String photo;
            private String mid;
            private String pay_time;
            private String market_price;
            /**
             * Prices, counts, scores and rates are all strings; callers must parse them before
             * doing any arithmetic, and each one is null if absent.
             */
            private String price;
            private String mid_coin_count;
            private String username;
            private String returns_score;
            private String mid_count;
            private String safe_price;
            private String safe_rate;
            private String safe_end;
            private String top_price;
            private String top_end;
            private String title;

            public ListBean() {
            }

            /**
             * Sets every field except title, which stays null. A row built this way therefore
             * returns null from getTitle even though every other getter has a value.
             */
            public ListBean(int itemType, String id, String c_time, String thumb, String photo, String mid, String pay_time, String market_price, String price, String mid_coin_count, String username, String returns_score, String mid_count, String safe_price, String safe_rate, String safe_end, String top_price, String top_end) {
                this.itemType = itemType;
                this.id = id;
                this.c_time = c_time;
                this.thumb = thumb;
                this.photo = photo;
                this.mid = mid;
                this.pay_time = pay_time;
                this.market_price = market_price;
                this.price = price;
                this.mid_coin_count = mid_coin_count;
                this.username = username;
                this.returns_score = returns_score;
                this.mid_count = mid_count;
                this.safe_price = safe_price;
                this.safe_rate = safe_rate;
                this.safe_end = safe_end;
                this.top_price = top_price;
                this.top_end = top_end;
            }

            /**
             * Returns the value given to the constructor, or 0 from the no-arg path.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getId() {
                return id;
            }

            public String getC_time() {
                return c_time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPhoto() {
                return photo;
            }

            public String getMid() {
                return mid;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPrice() {
                return price;
            }

            public String getMid_coin_count() {
                return mid_coin_count;
            }

            public String getUsername() {
                return username;
            }

            public String getReturns_score() {
                return returns_score;
            }

            public String getMid_count() {
                return mid_count;
            }

            public String getSafe_price() {
                return safe_price;
            }

            public String getSafe_rate() {
                return safe_rate;
            }

            public String getSafe_end() {
                return safe_end;
            }

            public String getTop_price() {
                return top_price;
            }

            public String getTop_end() {
                return top_end;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
