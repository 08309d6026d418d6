/*
 * Pages one category's goods from the server into a two-column grid. Three paths reset page to 1
 * and reload: first display through initData, a swipe refresh and the retry button. The adapter's
 * load-more callback instead advances page and fetches the next batch. GetListData is the single
 * fetch: it checks connectivity, requests DATE_NUM items for bid at the current page, stops the
 * refresh spinner on any outcome, and passes page and the returned list to ObjectUtils.showPage.
 */
package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.android.lepaiauction.activity.DirectBuyGoodsDetailActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.group.DirectBuyGoodsList;
import com.android.lepaiauction.model.group.DirectBuyGoodsListCallback;
import com.android.lepaiauction.utils.DisplayUtil;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.android.lepaiauction.view.recycleview.decoration.Fragment_DirectBuy_TabListItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * One category page of the "大市场": a two-column grid of the goods of category bid, loaded page
 * by page with pull-to-refresh and load-more; a goods opens its direct-buy detail.
 */
public class Fragment_DirectBuy_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * This page size is sent as the size parameter and also passed to showPage with each result.
     */
    private static final int DATE_NUM = 10;
    private String bid;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private FragmentActivity mcontext;
    /**
     * One-based page number shared by every fetch; each reload path sets it before calling
     * GetListData, which reads it both for the request and for showPage.
     */
    private int page = 1;
    private BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> adapter;

    public static Fragment_DirectBuy_TabList newInstance(String bid) {
        Fragment_DirectBuy_TabList fragment = new Fragment_DirectBuy_TabList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, bid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        // The adapter is created with a null list, so the grid starts empty.
        adapter = new BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder>(R.layout.item_grid_main_market, null) {
            @Override
            protected void convert(BaseViewHolder holder, DirectBuyGoodsList.ListBean item) {
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.item_market_img));
                holder.setText(R.id.item_market_title, item.getName());
                // The price is shown as the yuan sign followed by the raw value, so 12.5 becomes
                // ¥12.5.
                holder.setText(R.id.item_market_price, "¥" + item.getPrice());
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                // The goods id goes to the detail screen as the detailid extra, and position
                // indexes the adapter's current data.
                intent.putExtra("detailid", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
        // A spacing of 5dp, converted to pixels for this screen's density, is passed to the grid's
        // item decoration.
        mRecyclerView.addItemDecoration(new Fragment_DirectBuy_TabListItemDecoration(DisplayUtil.dip2px(mcontext, 5)));
        mRecyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    protected void initPrepare() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down always restarts from the first page.
                page = 1;
                GetListData();
            }
        });
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        page = 1;
        GetListData();
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        // The retry view is set to 3 before the reload, and GetListData later sets it to 4, 2 or 1
        // depending on the outcome.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so after page 2 has loaded this call asks for page
        // 3 with size 10.
        page++;
        GetListData();
    }

    private void GetListData() {
        // When offline, the spinner stops and the load-more footer is put into its failed state.
        // The retry view is updated only for page 1, since later pages already have goods on
        // screen.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            mRefreshLayout.setRefreshing(false);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            adapter.loadMoreFail();
            return;
        }
        // All values are sent as strings; for page 3 of category bid the query is id=bid, page=3,
        // size=10.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bid);
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);
        HttpUtils.get("https://www.shop.example/api/goods/lists", map, new DirectBuyGoodsListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                // Besides stopping the spinner and setting the retry view to 2, this puts the
                // load-more footer into its failed state.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(DirectBuyGoodsList response, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A nonzero code turns into a null list, so showPage receives null rather than
                // whatever the server sent.
                List<DirectBuyGoodsList.ListBean> list = response.getCode() == 0 ? response.getList() : null;
                ObjectUtils.showPage(adapter, page, list, DATE_NUM, noData);
            }
        });
    }
}
