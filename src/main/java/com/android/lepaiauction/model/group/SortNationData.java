/*
 * Result code and a flat list of nation categories, each with id, name and thumbnail.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class SortNationData implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    private List<Nationdata> data;

    public List<Nationdata> getData() {
        return data;
    }

    /**
     * Element type of the data list; its field names are the keys read from each array item.
     */
    public static class Nationdata {

        private String id;
        private String catname;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
