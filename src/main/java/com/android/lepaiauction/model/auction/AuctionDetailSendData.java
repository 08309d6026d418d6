/*
 * Request for one auction: type is preset to get_auction, and id and mid are set through setters
 * and stay 0 if never set.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class AuctionDetailSendData implements Serializable {

    private String type = "get_auction";
    private int id;
    private int mid;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
