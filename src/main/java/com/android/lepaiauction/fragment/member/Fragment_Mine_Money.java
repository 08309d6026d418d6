/*
 * One fragment serves two lists, switched by an int type stored in the arguments. Type 0 uses the
 * commission adapter and endpoint, and every other value uses the withdrawal record adapter and
 * cash_log. createAdapter and request both read type(), so the row layout always matches the data
 * loaded. Items are typed as Object, and the typed adapters and lists are cast raw to fit, which
 * is why the unchecked and rawtypes warnings are suppressed.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;

import com.android.lepaiauction.R;
import com.android.lepaiauction.adapt.listMineMoneyAdapt;
import com.android.lepaiauction.adapt.listMineMoneyRecordAdapt;
import com.android.lepaiauction.model.member.CashData;
import com.android.lepaiauction.model.member.CashDataCallback;
import com.android.lepaiauction.model.member.CashRecordData;
import com.android.lepaiauction.model.member.CashRecordDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的佣金 (0): the commissions earned; 提现记录 (1): the withdrawals asked for.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Fragment_Mine_Money extends BaseListFragment<Object> {
    private static final String ARG_PARAM1 = "param1";

    public static Fragment_Mine_Money newInstance(int type) {
        Fragment_Mine_Money fragment = new Fragment_Mine_Money();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    // Bundle.getInt returns 0 for a missing key, so a fragment built without the type falls to the
    // commission list.
    private int type() {
        return getArguments().getInt(ARG_PARAM1);
    }

    @Override
    protected BaseQuickAdapter<Object, BaseViewHolder> createAdapter() {
        if (type() == 0) {
            return (BaseQuickAdapter) new listMineMoneyAdapt(R.layout.item_list_mine_money, null);
        }
        // Any type other than 0, for example 1 or 2, gets the record adapter.
        return (BaseQuickAdapter) new listMineMoneyRecordAdapt(R.layout.item_list_mine_money_record, null);
    }

    @Override
    protected void request(HashMap<String, String> map) {
        if (type() == 0) {
            HttpUtils.get("https://www.shop-server.example/api/member/commission", ObjectUtils.getHeader(mcontext), map, new CashDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onFail();
                }

                @Override
                public void onResponse(CashData response, int id) {
                    // The raw List cast lets the commission list pass as the Object list onList
                    // expects; data is read only on code 0.
                    onList(response.getCode(), response.getCode() == 0 ? (List) response.getData().getList() : null);
                }
            });
        } else {
            HttpUtils.get("https://www.shop-server.example/api/member/cash_log", ObjectUtils.getHeader(mcontext), map, new CashRecordDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onFail();
                }

                @Override
                public void onResponse(CashRecordData response, int id) {
                    // Same raw cast and code-0 guard as the commission branch, for the withdrawal
                    // records.
                    onList(response.getCode(), response.getCode() == 0 ? (List) response.getData().getList() : null);
                }
            });
        }
    }
}
