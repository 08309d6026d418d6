/*
 * Result code with a flat list of categories; each entry holds id, name, parent id, thumbnail,
 * description, list order and status as strings.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class DirectBuyData implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String catname;
        private String parentid;
        private String thumb;
        private String description;
        private String listorder;
        private String status;

        /**
         * Declaring the seven-argument constructor removes Java's implicit no-argument one, so
         * this empty one restores it for code that creates entries without values.
         */
        public DataBean() {
        }

        /**
         * Builds an entry in code with every field given; arguments are stored exactly as passed,
         * nulls included.
         */
        public DataBean(String id, String catname, String parentid, String thumb, String description, String listorder, String status) {
            this.id = id;
            this.catname = catname;
            this.parentid = parentid;
            this.thumb = thumb;
            this.description = description;
            this.listorder = listorder;
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }
    }
}
