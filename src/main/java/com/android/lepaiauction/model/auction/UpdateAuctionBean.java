/*
 * Mutable holder of a username, a float price and an ispass_in flag, each with a getter and a
 * setter. The flag starts false and the price 0 until set.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class UpdateAuctionBean implements Serializable {

    private String username;
    private float price;
    private boolean ispass_in;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean ispass_in() {
        return ispass_in;
    }

    public void setIspass_in(boolean ispass_in) {
        this.ispass_in = ispass_in;
    }
}
