/*
 * Request parameters for the join_auction type: an auction id, the member mid and a token. All are
 * set through setters and never read back by getters.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class Auction_JoinSendData implements Serializable {

    private String type = "join_auction";
    private int id;
    private int mid;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
