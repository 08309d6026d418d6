/*
 * Reuses Fragment_Mine_DirectBuy_Order_Detail but looks the order up by its number: putKey sends
 * the id argument as "order_sn".
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;

import java.util.HashMap;

/**
 * 订单详情 of a team-buy order, found by its order number.
 */
public class Fragment_Mine_Detail extends Fragment_Mine_DirectBuy_Order_Detail {

    public static Fragment_Mine_Detail newInstance(String need_id) {
        Fragment_Mine_Detail fragment = new Fragment_Mine_Detail();
        Bundle args = new Bundle();
        // need_id is stored under the inherited ARG_ID key, which putKey reads back.
        args.putString(ARG_ID, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void putKey(HashMap<String, String> map) {
        map.put("order_sn", getArguments().getString(ARG_ID));
    }
}
