/*
 * Lists the bids placed on one auction order in a pull-to-refresh list with load-more, fetching
 * 100 rows per page. The detail_show argument picks the data source. For 2 it fetches pages over
 * HTTP and shows them through AdaptListPost. For any other value it serialises a request with
 * Gson, hands it to the host GoodsDetailActivity and waits for a 103 message on handler1, which
 * joinLogNewPrice turns into rows for AdaptList. Both paths share the page counter: refresh and
 * retry reset it to 1, load-more increments it, and page 1 replaces the list while later pages
 * append. ReFreshData must build both adapters before any reply arrives, because every reply path
 * writes into them.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.adapt.MyDateViewHolder;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlyData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlySendData;
import com.android.lepaiauction.model.auction.Auction_pastedturnover;
import com.android.lepaiauction.model.auction.Auction_pastedturnoverCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_BidHistory extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String DETAIL_SHOW = "DETAIL_SHOW";

    private String mParam1;
    private View view;
    /**
     * Rows for the HTTP path (detail_show == 2). Each successful response replaces this field with
     * a fresh list before handing it to adapterPost.
     */
    private ArrayList<Auction_pastedturnover.ListBean> listdata = new ArrayList<>();
    private FragmentActivity mcontext;

    private AdaptList adapter;

    private AdaptListPost adapterPost;
    /**
     * Order number taken from ARG_PARAM1. It is sent with every request on both paths.
     */
    String order_sn;
    /**
     * Reused request object: getData overwrites type, order and page on each call before
     * serialising it.
     */
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();

    /**
     * 1-based page number shared by both paths. For example, two load-more calls after a refresh
     * give page 3, requested with per_page or size 100.
     */
    private int page = 1;
    private boolean networkConnected;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Selects the source and the adapter: 2 means HTTP with adapterPost, any other value means the
     * activity channel with adapter.
     */
    private int detail_show;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    public Fragment_BidHistory() {
        // Required empty public constructor
    }


    /**
     * Packs the order number and the source selector into the arguments bundle, so that onCreate
     * can read them back when the fragment is recreated.
     */
    public static Fragment_BidHistory newInstance(String param1, int detail_show) {
        Fragment_BidHistory fragment = new Fragment_BidHistory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(DETAIL_SHOW, detail_show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order_sn stays null and detail_show stays 0, which selects the
        // activity-channel path.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
            detail_show = getArguments().getInt(DETAIL_SHOW);
        }
    }

    @Override
    protected void initPrepare() {
        // Builds the adapters and listeners that every later data callback relies on.
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Offline, nothing is requested here. Only the network status views are updated, with code
        // 4.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * Dispatches one page request for the current page value. Results arrive asynchronously, in
     * the HTTP callback or in handler1.
     */
    private void getData() {
        if (detail_show == 2) {
            GetDataListData();

        } else {
            recentlySendData.setType("join_log");
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(page);
            // The JSON carries type "join_log" and matches the "join_log" key that handler1 reads
            // from the reply. The cast below throws ClassCastException unless the host activity is
            // a GoodsDetailActivity.
            recentlySendData.setPer_page(100);
            gsonstring = gson.toJson(recentlySendData);
            ((GoodsDetailActivity) getActivity()).sendText(gsonstring);
            ((GoodsDetailActivity) getActivity()).setHandler(handler1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_bidhistory, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives replies forwarded by the host activity. It is registered again on every non-HTTP
     * request.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The reply carries the JSON text under the bundle key "join_log". It is parsed
                // into recentlyData, then rendered.
                case 103:
                    String join_log = msg.getData().getString("join_log");
                    recentlyData = new Gson().fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                // Only redraws AdaptList, so it has no effect on the HTTP path's list.
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching, so a failed load-more still leaves page incremented.
        page++;//继续访问下一页
        getData();
    }

    /**
     * Creates both adapters but attaches only the one that matches detail_show. The other is kept
     * but never shown.
     */
    private void ReFreshData() {
        adapter = new Fragment_BidHistory.AdaptList(mcontext, bh_listdata, "");
        adapterPost = new Fragment_BidHistory.AdaptListPost(mcontext, listdata, "");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (detail_show == 2) {
            mRecyclerView.setAdapter(adapterPost);
            adapterPost.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mRecyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // A pull refresh restarts from page 1. When offline, the spinner is stopped at once,
        // because no callback will arrive to stop it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    getData();

                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Retry button: updates the status views with code 3, then reloads from page 1. Only the HTTP
     * path checks the network again inside GetDataListData.
     */
    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getData();
    }

    /**
     * HTTP variant of getData: it sends page, size and order_sn as query parameters and fills
     * adapterPost from the response.
     */
    private void GetDataListData() {
        //判断网络是否连通

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", 100 + "");
        map.put("order_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get("https://www.auction-shop.example/api/auction/joinlog", map,
                    new Auction_pastedturnoverCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the spinner stops and the status views get code 2. The
                            // list keeps its earlier rows.
                            mRefreshLayout.setRefreshing(false);
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                        }

                        @Override
                        public void onResponse(Auction_pastedturnover response, int id) {
                            mRefreshLayout.setRefreshing(false);
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                            // A response with any other code only stops the spinner and updates
                            // the status views. The list and load-more state are left unchanged.
                            if (response.getCode() == 0) {
                                //获取参拍记录、竞拍记录数据渲染
                                listdata = new ArrayList<>();
                                if (response.getList() != null && response.getList().size() > 0) {
                                    for (int i = 0; i < response.getList().size(); i++) {
                                        // Each returned item is copied into a new ListBean with 3
                                        // as its first argument, the same number registered
                                        // through addItemType(3, ...) in AdaptListPost.
                                        listdata.add(new Auction_pastedturnover.ListBean(3,
                                                response.getList().get(i).getId(),
                                                response.getList().get(i).getOrder_id(),
                                                response.getList().get(i).getMid(),
                                                response.getList().get(i).getType(),
                                                response.getList().get(i).getPrice(),
                                                response.getList().get(i).getC_time(),
                                                response.getList().get(i).getUsername(),
                                                response.getList().get(i).getMobile(),
                                                response.getList().get(i).getNickname(),
                                                response.getList().get(i).getPhoto(),
                                                response.getList().get(i).getCity()));
                                    }
                                    // Page 1 replaces everything, so a refresh drops the old rows.
                                    // Later pages append and signal that loading finished so that
                                    // load-more can fire again.
                                    if (page == 1)
                                        adapterPost.setNewData(listdata);
                                    else {
                                        adapterPost.addData(listdata);
                                        adapterPost.loadMoreComplete();
                                    }
                                } else {
                                    //设置NoData可见
                                    if (page == 1)
                                        noData.setVisibility(View.VISIBLE);
                                    // An empty page ends load-more. For example, if page 4 returns
                                    // no rows, the list keeps pages 1–3 and noData stays hidden,
                                    // because it is shown only when page is 1.
                                    adapterPost.loadMoreEnd();
                                }
                            }
                        }
                    });
        } else {
            //设置NoData可见
            noData.setVisibility(View.VISIBLE);
            // Unlike the empty-result case, the offline case also reveals noDataTv, whether or not
            // rows are already shown.
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Binds HTTP bid rows into item_bidhistory. It handles only view type 3, so rows of any other
     * type are left unbound.
     */
    public class AdaptListPost extends BaseMultiItemQuickAdapter<Auction_pastedturnover.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptListPost(FragmentActivity context, List<Auction_pastedturnover.ListBean> datas, String type) {
            super(datas);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);
        }

        @Override
        protected void convert(MyDateViewHolder holder, Auction_pastedturnover.ListBean mainlistdata) {
            //主数据
            switch (holder.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg));
                    // Layout position 0 is the top row of the whole list, not of each page, so at
                    // most one visible row is drawn red with "抢先". Every other row is gray with
                    // "没抢到".
                    if (holder.getLayoutPosition() == 0) {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.red));
                        holder.setText(R.id.aishang_isFirst, "抢先");
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.red));
                    } else {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.gray_text_color));
                        holder.setText(R.id.aishang_isFirst, "没抢到");
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.gray_text_color));
                    }
                    holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                    holder.setText(R.id.aishang_city, mainlistdata.getCity());
                    // The price is shown as returned, with a "¥" prefix and no formatting.
                    holder.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;
            }


        }
    }

    /**
     * Counterpart of AdaptListPost for rows from the activity channel. It uses the same layout and
     * the same top-row highlight rule.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Auction_DetailRecentlyData.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<Auction_DetailRecentlyData.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);
        }

        @Override
        protected void convert(MyDateViewHolder holder, final Auction_DetailRecentlyData.ListBean mainlistdata) {
            //主数据
            switch (holder.getItemViewType()) {
                case 3://主要接口
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg));
                    // The highlight comes from layout position, not from the "抢先" or "没抢到" label
                    // stored in the row by joinLogNewPrice.
                    if (holder.getLayoutPosition() == 0) {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.red));
                        holder.setText(R.id.aishang_isFirst, "抢先");
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.red));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.red));
                    } else {
                        holder.setTextColor(R.id.aishang_username, getResources().getColor(R.color.gray_text_color));
                        holder.setText(R.id.aishang_isFirst, "没抢到");
                        holder.setTextColor(R.id.aishang_isFirst, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_city, getResources().getColor(R.color.gray_text_color));
                        holder.setTextColor(R.id.aishang_price, getResources().getColor(R.color.gray_text_color));
                    }
                    holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                    holder.setText(R.id.aishang_city, mainlistdata.getCity());
                    holder.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detail_show != 2) {
        }

    }

    /**
     * Renders the recentlyData reply set by handler1. The spinner and status views are reset
     * first, so they are cleared even when the reply is empty.
     */
    public void joinLogNewPrice() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        mRefreshLayout.setRefreshing(false);
        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            // A new bh_listdata holds only this reply's rows; the adapter keeps the earlier pages.
            bh_listdata = new ArrayList<>();
            for (int i = 0; i < recentlyData.getList().size(); i++) {
                // The label is chosen by index within this reply. On a later page, the first row
                // of that page is also built with "抢先".
                if (i == 0) {
                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先",
                            recentlyData.getList().get(i).getMid(),
                            recentlyData.getList().get(i).getUsername(),
                            recentlyData.getList().get(i).getPhoto(),
                            recentlyData.getList().get(i).getType(),
                            recentlyData.getList().get(i).getIp(),
                            recentlyData.getList().get(i).getCity(),
                            recentlyData.getList().get(i).getC_time(),
                            recentlyData.getList().get(i).getPrice()));
                } else {
                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到",
                            recentlyData.getList().get(i).getMid(),
                            recentlyData.getList().get(i).getUsername(),
                            recentlyData.getList().get(i).getPhoto(),
                            recentlyData.getList().get(i).getType(),
                            recentlyData.getList().get(i).getIp(),
                            recentlyData.getList().get(i).getCity(),
                            recentlyData.getList().get(i).getC_time(),
                            recentlyData.getList().get(i).getPrice()));
                }

            }
            // Same paging rule as the HTTP path: page 1 replaces the rows, and later pages append
            // and re-enable load-more.
            if (page == 1)
                adapter.setNewData(bh_listdata);
            else {
                adapter.addData(bh_listdata);
                adapter.loadMoreComplete();
            }
        } else {
            //设置NoData可见
            if (page == 1)
                noData.setVisibility(View.VISIBLE);
            // An empty or missing list stops load-more, while rows already shown stay in place.
            adapter.loadMoreEnd();
        }
    }

}
