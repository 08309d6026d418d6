/*
 * Shows how much can be withdrawn and submits a withdrawal request. initView binds the views and
 * keeps the activity, and initPrepare writes the amount from the arguments into the label. onClick
 * checks the entered amount and posts it to the cash endpoint through ObjectUtils.postAction,
 * passing a Runnable that closes the activity.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

/**
 * 提现: asks to withdraw an amount of the commission (need_id is what can be withdrawn).
 */
public class Fragment_Mine_Money_Cash extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.cash_can)
    TextView cashCan;
    @BindView(R.id.cash_amount)
    EditText cashAmount;
    /**
     * Activity captured in initView; it is the context for the toast and postAction, and the one
     * the Runnable finishes.
     */
    private FragmentActivity mcontext;

    public static Fragment_Mine_Money_Cash newInstance(String need_id) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
        // The argument is shown as given; for example "12.50" reads "可提现：￥12.50".
        cashCan.setText("可提现：￥" + getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.cash_submit)
    public void onClick(View view) {
        // Only emptiness is checked here. The trimmed string is sent as typed, so " 5 " is sent as
        // "5", while blank input shows a toast and sends nothing.
        String amount = cashAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ObjectUtils.toast(mcontext, "请输入提现金额");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        // The Runnable closes the hosting activity; postAction decides when it runs.
        ObjectUtils.postAction(mcontext, "https://www.shop-server.example/api/member/cash", map, new Runnable() {
            @Override
            public void run() {
                mcontext.finish();
            }
        });
    }
}
