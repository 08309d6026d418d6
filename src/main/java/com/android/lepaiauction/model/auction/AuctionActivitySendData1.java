/*
 * Same request shape as AuctionActivitySendData without cid and mid. type is preset to
 * get_auctions; page, per_page and for_new are 0 if never set.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class AuctionActivitySendData1 implements Serializable {

    private String type = "get_auctions";
    private int page;
    private int per_page;
    private int for_new;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setFor_new(int for_new) {
        this.for_new = for_new;
    }
}
