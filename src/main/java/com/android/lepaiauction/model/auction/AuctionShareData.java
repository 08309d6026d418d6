/*
 * Gson builds this tree from the reply. Each list row carries a username, a photo, a title, a
 * description and a creation time, all as text, with nothing converted.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;
import java.util.List;

/**
 * Gson mapping of a share-order (晒单) list reply: code, then data.list.
 */
public class AuctionShareData implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is null, not empty, when the reply has no list key, so callers that iterate it must
         * check for null first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {
        private String username;
        private String photo;
        private String title;
        private String square_desc;
        /**
         * c_time is kept as the raw string sent; no date parsing happens here.
         */
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getSquare_desc() {
            return square_desc;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
