/*
 * Gson target for a list of entries, each a title and a src string. A missing list key leaves
 * getList returning null.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_NavData implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String src;

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
