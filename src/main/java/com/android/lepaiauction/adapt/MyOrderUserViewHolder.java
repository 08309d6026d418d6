/*
 * Row holder for an order that finds its bidder and price text views once, when constructed, and
 * exposes them through getters so callers can rewrite those two texts in place without searching
 * the row again.
 */
package com.android.lepaiauction.adapt;

import android.view.View;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Order row holder whose bidder and price views are written in place when a bid arrives.
 */
public class MyOrderUserViewHolder extends BaseViewHolder {

    /**
     * Holds whatever position setTime_position last stored; it starts at 0.
     */
    private int time_position;
    private final TextView bid_people;
    private final TextView auctioning_price;

    public MyOrderUserViewHolder(View view) {
        super(view);
        bid_people = view.findViewById(R.id.bid_people);
        auctioning_price = view.findViewById(R.id.auctioning_price);
    }

    public void setTime_position(int time_position) {
        this.time_position = time_position;
    }

    public TextView getBid_people() {
        return bid_people;
    }

    public TextView getAuctioning_price() {
        return auctioning_price;
    }
}
