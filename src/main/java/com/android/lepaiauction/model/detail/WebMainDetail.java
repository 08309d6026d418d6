/*
 * Result code plus one item's name, team price, thumbnail, page URL and share text, all kept as
 * strings under data.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class WebMainDetail implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * team_price is text, not a number, so callers must parse it before any arithmetic.
         */
        private String team_price;
        private String thumb;
        /**
         * Only the address string is stored; no URL parsing or checking happens here.
         */
        private String url;
        private String share_content;

        public String getName() {
            return name;
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_content() {
            return share_content;
        }
    }
}
