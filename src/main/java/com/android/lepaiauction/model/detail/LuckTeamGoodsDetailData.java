/*
 * Gson target for an item detail reply: an int code and a data object describing one item with
 * text fields, an int time, a single thumb and a list of image objects.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;
import java.util.List;

public class LuckTeamGoodsDetailData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String price;
        private String team_price;
        private String team_num;
        private String sell;
        /**
         * rule and content are kept as the raw strings sent; no parsing happens here.
         */
        private String rule;
        private String content;
        /**
         * time is the only int in data; a missing key leaves it 0.
         */
        private int time;
        private String thumb;
        /**
         * Each thumbs element must be a JSON object with a src key. An array of plain strings
         * makes Gson throw, unlike the List<String> thumbs of Auction_detail.
         */
        private List<ThumbsBean> thumbs;
        private String score_price;
        private String store_id;

        public String getScore_price() {
            return score_price;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getSell() {
            return sell;
        }

        public String getRule() {
            return rule;
        }

        public String getContent() {
            return content;
        }

        public int getTime() {
            return time;
        }

        public String getThumb() {
            return thumb;
        }

        public List<ThumbsBean> getThumbs() {
            return thumbs;
        }

        public static class ThumbsBean {

            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
