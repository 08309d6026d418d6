package com.android.lepaiauction.fragment.member;

import android.os.Bundle;

import com.android.lepaiauction.model.member.DirectBuyOrderData;

import java.util.HashMap;

/**
 * 订单详情 of a market order: the one order with this id, as its row in 我的订单 shows it.
 */
public class Fragment_Mine_DirectBuy_Order_Detail extends Fragment_Mine_DirectBuy_Order {
    static final String ARG_ID = "need_id";

    public static Fragment_Mine_DirectBuy_Order_Detail newInstance(String need_id) {
        Fragment_Mine_DirectBuy_Order_Detail fragment = new Fragment_Mine_DirectBuy_Order_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_ID, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void putKey(HashMap<String, String> map) {
        map.put("id", getArguments().getString(ARG_ID));
    }

    @Override
    protected void onItemClick(DirectBuyOrderData.DataBean.ListBean item) {
    }
}
