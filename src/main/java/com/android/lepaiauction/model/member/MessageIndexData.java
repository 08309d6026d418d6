package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class MessageIndexData implements Serializable {

    private int code;
    private List<Object> list;

    public int getCode() {
        return code;
    }

    public List<Object> getList() {
        return list;
    }
}
