/*
 * Category tree: a result code and a list of top-level categories, each with id, name and an
 * optional list of subcategories. Because toString emits JSON from the field names, parsing that
 * text with this same class rebuilds the tree.
 */
package com.android.lepaiauction.model.group;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MainSearchSortData implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    // WelcomeActivity caches this text and MainTab parses it back, so it is the JSON form.
    @Override
    public String toString() {
        // A new Gson is built per call; with default settings null fields, such as an unset sub
        // list, are left out of the text.
        return new Gson().toJson(this);
    }

    public static class DataBean implements Serializable {

        private String id;
        private String catname;
        private List<SubBeanX> sub;

        public DataBean() {
        }

        /**
         * Leaves sub null, so code iterating getSub must handle null.
         */
        public DataBean(String id, String catname) {
            this.id = id;
            this.catname = catname;
        }

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        /**
         * Sub-entries hold only id and catname; there is no deeper level below them.
         */
        public static class SubBeanX implements Serializable {

            private String id;
            private String catname;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }
    }
}
