/*
 * Loads the goods categories once the lazy fragment first asks for data, then builds one ViewPager
 * page per category and links the TabLayout to it. GetSortData is the only loader; initData and
 * the refresh button both call it. It updates the shared progress and retry views through
 * ObjectUtils.GetDataNet. The sorts list is shared with the pager adapter, so it is cleared and
 * refilled before a new adapter is set.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.fragment.detail.Fragment_DirectBuy_TabList;
import com.android.lepaiauction.model.group.DirectBuyData;
import com.android.lepaiauction.model.group.DirectBuyDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * BaseObject "大市场": the direct-buy market, one tab per goods category ("全部商品" first), each
 * a Fragment_DirectBuy_TabList page.
 */
public class Fragment_DirectBuy extends BaseLazyFragment {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Read by the pager adapter on each getItem, getCount and getPageTitle call, so it must hold
     * the current categories whenever that adapter is attached.
     */
    private List<DirectBuyData.DataBean> sorts = new ArrayList<>();

    public static Fragment_DirectBuy newInstance() {
        return new Fragment_DirectBuy();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directbuy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        GetSortData();
    }

    /**
     * Sets the status views with value 3 first, then reloads; GetSortData itself then moves them
     * to 4, 2 or 1 depending on the outcome.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetSortData();
    }

    private void GetSortData() {
        // With no network the request is never sent and the status views get value 4.
        if (!ObjectUtils.isNetworkConnected(getActivity())) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HttpUtils.get("https://www.shop.example/api/goods/category", null, new DirectBuyDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(DirectBuyData response, int id) {
                // A non-zero code or a missing data list is handled the same as a transport error,
                // so the pager is left as it was.
                if (response.getCode() != 0 || response.getData() == null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    return;
                }
                // Clearing before adding means a second successful load replaces the tabs rather
                // than adding to them.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                sorts.clear();
                // The synthetic entry with id "0" goes in first so it is tab 0; server categories
                // follow in response order, so three categories give four tabs.
                sorts.add(new DirectBuyData.DataBean("0", "全部商品", "", "", "", "", ""));
                sorts.addAll(response.getData());
                // A fresh adapter is set on each successful load; its methods read sorts at call
                // time rather than a copy.
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page fragment receives only the category id; the title comes from
                        // the same list entry, so id and title stay in step by position.
                        return Fragment_DirectBuy_TabList.newInstance(sorts.get(position).getId());
                    }

                    @Override
                    public int getCount() {
                        return sorts.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return sorts.get(position).getCatname();
                    }
                });
                // Called after the adapter is set so the tabs are built from the new getCount and
                // getPageTitle values.
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }
}
