/*
 * Bare reply holding only a result code and a message string.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class ForGetData implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
