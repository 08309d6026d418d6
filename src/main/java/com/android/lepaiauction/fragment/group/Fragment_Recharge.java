/*
 * Sets up a list inside a pull-to-refresh layout with its toolbar hidden, using
 * ListDetailCommentAdapt and no initial rows. initView inflates and binds the layout and builds
 * the adapter, and initPrepare attaches the refresh listener. initData and the retry button only
 * update the reset-network views, while a pull-to-refresh or a retry sets page back to 1.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.adapt.ListDetailCommentAdapt;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * description: 充值记录fragment
 */
public class Fragment_Recharge extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private FragmentActivity mcontext;
    private ListDetailCommentAdapt adapter;
    private boolean networkConnected;
    /**
     * Page number; the refresh and retry paths reset it to 1.
     */
    private int page = 1;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private View view;

    /**
     * Returns the fragment with an empty argument bundle, and onCreate reads nothing from it.
     */
    public static Fragment_Recharge newInstance() {
        Fragment_Recharge fragment = new Fragment_Recharge();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        // The adapter starts with no rows. Each row is drawn from fragment_ordertoshare and fades
        // in, with CustomLoadMoreView as the load-more footer.
        adapter = new ListDetailCommentAdapt(R.layout.fragment_ordertoshare, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // Offline the reset-network views go to state 4; online nothing changes here.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (!networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The layout_recycle_refresh layout carries a toolbar that this screen hides.
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        // The refresh spinner uses the app_title colour.
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Connectivity is checked on every pull. Online it resets page to 1; offline it
                // toasts a network-error message and stops the spinner at once.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry button: state 3 for the reset-network views, then page goes back to 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
    }

}
