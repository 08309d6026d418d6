/*
 * Shows the customer-service screen with three buttons. initData loads the "problem" content block
 * once and keeps its text in problem. The 常见问题 button passes that text to BaseObject, so a tap
 * before the reply, or after a failed one, passes null. The other two buttons open the service web
 * page in BaseObject and the phone dialer.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.Auction_detail_rule;
import com.android.lepaiauction.model.auction.Auction_detail_ruleCallback;
import com.android.lepaiauction.utils.HttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 客服中心: the common questions (their text comes from the content block "problem"), the online
 * service page and the service phone.
 */
public class Fragment_Mine_Customer extends BaseLazyFragment {
    /**
     * Set in initView from getActivity, and used as the context for every intent.
     */
    private FragmentActivity mcontext;
    private String problem;

    public static Fragment_Mine_Customer newInstance() {
        return new Fragment_Mine_Customer();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_customer, container, false);
        // ButterKnife.bind wires the three buttons to onClick through
        // Fragment_Mine_Customer_ViewBinding.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mark", "problem");
        // Sent without the auth header. Errors are ignored, and a non-zero code leaves problem as
        // it was.
        HttpUtils.get("https://www.auction-api.example/api/home/block", map, new Auction_detail_ruleCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Auction_detail_rule response, int id) {
                if (response.getCode() == 0) {
                    problem = response.getData();
                }
            }
        });
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick({R.id.customer_problem, R.id.customer_service, R.id.customer_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_problem:
                Intent intent = new Intent(mcontext, BaseObject.class);
                // The same 常见问题 text is used as both the page title and the question title.
                intent.putExtra("title", "常见问题");
                intent.putExtra("problem_title", "常见问题");
                intent.putExtra("problem_content", problem);
                startActivity(intent);
                break;
            case R.id.customer_service:
                Intent service = new Intent(mcontext, BaseObject.class);
                service.putExtra("title", "客服");
                service.putExtra("web_url", "http://pin.content-server.example/content/index/23");
                startActivity(service);
                break;
            case R.id.customer_phone:
                // ACTION_DIAL only fills in the number in the dialer and the user still places the
                // call, so no call permission is needed.
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
                startActivity(dial);
                break;
        }
    }
}
