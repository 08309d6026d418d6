/*
 * Password-change reply with a code, a message and a UPSW string at the top level.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class DataEditPassword implements Serializable {

    private int code;
    private String msg;
    /**
     * The upper-case name is the key matched verbatim.
     */
    private String UPSW;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUPSW() {
        return UPSW;
    }
}
