/*
 * Immutable id and category-name pair; both are set once in the constructor and, with no setters,
 * never change.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;

public class MainSearchDataTotal implements Serializable {

    private String id;
    private String catname;

    public MainSearchDataTotal(String id, String catname) {
        this.id = id;
        this.catname = catname;
    }

    public String getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }
}
