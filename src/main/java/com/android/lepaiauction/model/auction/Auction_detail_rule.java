/*
 * Gson target pairing an int code with data given as one plain string rather than an object.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class Auction_detail_rule implements Serializable {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
