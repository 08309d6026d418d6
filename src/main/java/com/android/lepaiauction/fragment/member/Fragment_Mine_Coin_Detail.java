/*
 * Shows a list of balance changes under a header line with the two balances. initView first fills
 * the header from the coin and free_coin arguments. Each reply with code 0 then rewrites it from
 * the reply's own coin and free_coin before its list goes to onList. Both paths go through
 * showBalance, which shows the string "false" as 0.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.PointsLogData;
import com.android.lepaiauction.model.member.PointsLogDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 余额明细: both balances on top, then every change of them. The balances passed in show until the
 * reply brings the current ones; the server may send "false" for an empty balance, shown as 0.
 */
public class Fragment_Mine_Coin_Detail extends BaseListFragment<PointsLogData.DataBean.ListBean> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Header text view, set in initView. showBalance writes to it, so showBalance must not run
     * before initView.
     */
    TextView balance;

    public static Fragment_Mine_Coin_Detail newInstance(String coin, String free_coin) {
        Fragment_Mine_Coin_Detail fragment = new Fragment_Mine_Coin_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, coin);
        args.putString(ARG_PARAM2, free_coin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * request reads its endpoint only through this method.
     */
    String address() {
        return "https://www.shop-server.example/api/member/coin_log";
    }

    void showBalance(PointsLogData.DataBean data) {
        showBalance(data.getCoin(), data.getFree_coin());
    }

    private void showBalance(String coin, String free_coin) {
        // Example: coin "false" and free_coin "12" give the two labels followed by "：0" and "：12",
        // with four spaces between them.
        balance.setText(getString(R.string.app_mine_currencyname) + "：" + ("false".equals(coin) ? "0" : coin) + "    "
                + getString(R.string.app_mine_zengdou) + "：" + ("false".equals(free_coin) ? "0" : free_coin));
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        // The layout's root must be a TextView for this cast. It is inflated against the list
        // without attaching and added as the adapter's header.
        balance = (TextView) inflater.inflate(R.layout.header_list_text, mRecyclerView, false);
        adapter.addHeaderView(balance);
        // Without arguments, the header stays blank until the first reply with code 0.
        if (getArguments() != null) {
            showBalance(getArguments().getString(ARG_PARAM1), getArguments().getString(ARG_PARAM2));
        }
        return view;
    }

    @Override
    protected BaseQuickAdapter<PointsLogData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<PointsLogData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_money_record, null) {
            @Override
            protected void convert(BaseViewHolder holder, PointsLogData.DataBean.ListBean item) {
                // c_time is formatted with the pattern yyyy-MM-dd HH:mm, while amount and desc are
                // shown as sent.
                holder.setText(R.id.item_list_mine_money_record_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.item_list_mine_money_record_price, item.getAmount());
                holder.setText(R.id.item_list_mine_money_record_stauts, item.getDesc());
            }
        };
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // The paging map from the base list is passed as the query.
        HttpUtils.get(address(), ObjectUtils.getHeader(mcontext), map, new PointsLogDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(PointsLogData response, int id) {
                // The header changes only on code 0; on any other code, the list gets null along
                // with the code.
                if (response.getCode() == 0) {
                    showBalance(response.getData());
                }
                onList(response.getCode(), response.getCode() == 0 ? response.getData().getList() : null);
            }
        });
    }
}
