/*
 * Gson target for a reply with only an int code and a msg string.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class DirectBuyJifenData implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
