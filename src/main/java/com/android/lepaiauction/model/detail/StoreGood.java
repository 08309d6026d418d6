/*
 * Pairs a result code with a StoreAllData list; with no setters or constructor, only
 * reflection-based mapping fills them.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;
import java.util.List;

public class StoreGood implements Serializable {
    private int code;
    private List<StoreAllData> list;

    public int getCode() {
        return code;
    }

    public List<StoreAllData> getList() {
        return list;
    }
}
