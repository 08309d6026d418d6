/*
 * Result code and a top-level goods list, each item with id, name, thumbnail and price as strings.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class DirectBuyGoodsList implements Serializable {

    private int code;
    /**
     * Sits beside code at the top level, not under a data object as in the voucher list reply.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String thumb;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }
    }
}
