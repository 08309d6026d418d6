/*
 * Read-only record of one auction result. Gson fills it by matching each private field name to a
 * JSON key, and the class has getters but no setters.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class AuctionResultData implements Serializable {

    private String id;
    private int mid;
    private String username;
    /**
     * Prices are text kept exactly as sent. time and start are ints that stay 0 when their keys
     * are absent.
     */
    private String last_price;
    private String price;
    private String title;
    private int time;
    private int start;

    public String getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    public int getStart() {
        return start;
    }
}
