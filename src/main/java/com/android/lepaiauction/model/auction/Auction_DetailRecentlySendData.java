/*
 * Request parameters: a type preset to join_log, an order number and paging values. With setters
 * only, the fields are read back solely through reflection or serialization.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class Auction_DetailRecentlySendData implements Serializable {

    private String type = "join_log";
    private String order_sn;
    private int page;
    private int per_page;

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
