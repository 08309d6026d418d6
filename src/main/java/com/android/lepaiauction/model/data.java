package com.android.lepaiauction.model;

/** The plain reply: code 0 is success, 40001 asks to log in again. */
public class data {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
