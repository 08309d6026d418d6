/*
 * Shows a paged bid history for one order in a swipe-to-refresh RecyclerView, loading it from one
 * of two sources chosen by detail_show. When detail_show is 2, an HTTP GET with page, size and
 * order_sn is parsed into Auction_pastedturnover rows and shown through AdaptListPost. Any other
 * value sends a "join_log" JSON request through the host activity; the reply arrives at handler1
 * as message 103, and joinLogNewPrice turns it into rows for AdaptList. The page counter and the
 * times gate are shared by both paths: load-more increments page, while pull-to-refresh and the
 * retry button reset page to 1 and times to 0. Both adapters draw the same row layout and
 * highlight list position 0 in red.
 */
package com.android.lepaiauction.fragment.group;

import android.annotation.SuppressLint;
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
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.BaseObject3;
import com.android.lepaiauction.app.BaseActivity;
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

public class Fragment_BidHistory2 extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key for the order serial, read back into order_sn in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for detail_show, which selects the loading path.
     */
    private static final String DETAIL_SHOW = "DETAIL_SHOW";

    private View view;
    private String mParam1;
    private FragmentActivity mcontext;

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Rows for the HTTP path. Each successful response replaces this reference, so the adapter
     * keeps whatever list it was last given through setNewData or addData.
     */
    private ArrayList<Auction_pastedturnover.ListBean> listdata = new ArrayList<>();
    private boolean networkConnected;
    String order_sn;
    /**
     * 新出价记录
     */
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    /**
     * Latest parsed join_log reply. handler1 replaces it before calling joinLogNewPrice.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    /**
     * Rows for the activity path, rebuilt from recentlyData on each reply.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * 1-based page number sent with every request. onLoadMoreRequested increments it, and refresh
     * and retry reset it to 1. Both paths compare it with 1 to decide between replacing the list
     * and appending to it.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * 2 selects the HTTP path. Any other value selects the activity path, including 0, which
     * Bundle.getInt returns when the key is absent.
     */
    private int detail_show;
    /**
     * Gate on message 103, so only the first reply after a request is applied. It is reset to 0
     * before each load-more, refresh and retry request.
     */
    private int times = 0;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private AdaptList adapter;
    private AdaptListPost adapterPost;


    public Fragment_BidHistory2() {
        // Required empty public constructor
    }


    /**
     * param1 becomes order_sn, and detail_show chooses between the two loading paths.
     */
    public static Fragment_BidHistory2 newInstance(String param1,int detail_show) {
        Fragment_BidHistory2 fragment = new Fragment_BidHistory2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(DETAIL_SHOW, detail_show);
        // The values travel as fragment arguments rather than fields, so onCreate can read them
        // back even when the framework recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, order_sn stays null and detail_show stays 0, so the activity path is
        // used.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
            detail_show = getArguments().getInt(DETAIL_SHOW);
        }
    }

    //初始化
    @Override
    protected void initPrepare() {
        // Creates both adapters and the refresh listener. It dereferences mRecyclerView,
        // mRefreshLayout and mcontext, so initView must already have run.
        ReFreshData();

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

        // Connectivity is checked once here. When offline, the network-error views are switched on
        // instead of loading, and the retry button later calls getData again.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());

        if (networkConnected) {

            // Queues getData on handler1's looper instead of running it inline.
            handler1.post(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }


    }


    /**
     * Both paths ask for 100 rows per page. On the activity path the reply comes back only to the
     * handler passed here. The host activity must be a BaseObject or a BaseObject3.
     */
    private void getData() {
        // Any value except 2 goes through the activity. The request carries type, order_sn, page
        // and per_page.
        if (detail_show != 2) {
            recentlySendData.setType("join_log");
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(page);
            recentlySendData.setPer_page(100);
            gsonstring = gson.toJson(recentlySendData);
            ((BaseActivity) getActivity()).sendText(gsonstring);
            // BaseObject3 is tested first. Any other activity is cast to BaseObject, and one that
            // is neither fails the cast.
            if (getActivity() instanceof BaseObject3) ((BaseObject3) getActivity()).setHandler(handler1); else ((BaseObject) getActivity()).setHandler(handler1);
        }else {
            GetDataListData();
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_bidhistory, container, false);
        mcontext = getActivity();
        // Assigns the @BindView fields and the retry click through
        // Fragment_BidHistory2_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // Reopens the handler1 gate so the next page's reply is accepted.
        times = 0;
        page++;
        getData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 103:
                    // After the first 103 reply sets times to 1, further 103 messages are dropped
                    // until a new request resets it.
                    if (times == 0) {
                        String join_log = msg.getData().getString("join_log");
                        // A fresh Gson parses the "join_log" string from the message bundle,
                        // replacing recentlyData.
                        recentlyData = new Gson().fromJson(join_log, Auction_DetailRecentlyData.class);
                        joinLogNewPrice();
                        times += 1;
                    }
                    break;
                case 2:
                    // Redraws AdaptList only; the post adapter is not touched by this message.
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };



    /**
     * Builds both adapters but attaches only the one detail_show selects, so later calls reach a
     * live list only through that adapter.
     */
    private void ReFreshData() {

        adapter = new AdaptList(mcontext, bh_listdata, "");
        adapterPost = new AdaptListPost(mcontext, listdata, "");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Only the attached adapter gets this fragment as its load-more listener, so
        // onLoadMoreRequested fires only for the visible list.
        if (detail_show == 2) {
            mRecyclerView.setAdapter(adapterPost);
            adapterPost.setOnLoadMoreListener(this, mRecyclerView);
        }else {
            mRecyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }

        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // An online refresh restarts at page 1 with the gate reopened. An offline refresh shows a
        // toast and stops the spinner itself, because no response will arrive to stop it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    times = 0;
                    getData();
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        times = 0;
        getData();
    }


    /**
     * HTTP path. Only a response with code 0 changes the list. For example, page 1 with 5 rows
     * calls setNewData; page 2 with 5 rows calls addData plus loadMoreComplete; an empty page 3
     * calls loadMoreEnd; an empty page 1 also shows noData.
     */
    private void GetDataListData() {

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("size", "100");
        map.put("order_sn", order_sn);


        if (networkConnected) {
            HttpUtils.get("https://www.auction.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //结束刷新条
                    mRefreshLayout.setRefreshing(false);
                    // A failed request stops the spinner and switches the status views, and leaves
                    // the list as it was.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // The spinner and status views are updated before the code is checked, so a
                    // non-zero code stops the spinner without touching the list.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                    if (response.getCode() == 0) {

                        // A fresh list for each response, so addData appends only this page's
                        // rows.
                        listdata = new ArrayList<>();

                        if (response.getList() != null && response.getList().size() > 0) {
                            for (int i = 0; i < response.getList().size(); i++) {
                                // Must match the item type registered with addItemType(3, ...) in
                                // AdaptListPost, which is the only type convert draws.
                                int indexType = 3;


                                listdata.add(new Auction_pastedturnover.ListBean(
                                        indexType,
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

                            if (page == 1) {
                                adapterPost.setNewData(listdata);
                            } else {

                                adapterPost.addData(listdata);
                                adapterPost.loadMoreComplete();
                            }
                        } else {
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }

                            // An empty page ends load-more on any page, so scrolling stops
                            // requesting more.
                            adapterPost.loadMoreEnd();
                        }
                    }
                }
            });
        } else {
            // When offline at request time, the empty view, its text and a toast are shown. The
            // list is left unchanged.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detail_show != 2) {
        }
    }


    /**
     * 出价历史
     */
    public void joinLogNewPrice() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        mRefreshLayout.setRefreshing(false);
        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            bh_listdata = new ArrayList<>();
            for (int i = 0; i < recentlyData.getList().size(); i++) {

                // The label stored in the row marks index 0 of each page. AdaptList ignores it and
                // picks its label and colours by list position.
                if (i == 0) {
                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(
                            3,
                            "抢先",
                            recentlyData.getList().get(i).getMid(),
                            recentlyData.getList().get(i).getUsername(),
                            recentlyData.getList().get(i).getPhoto(),
                            recentlyData.getList().get(i).getType(),
                            recentlyData.getList().get(i).getIp(),
                            recentlyData.getList().get(i).getCity(),
                            recentlyData.getList().get(i).getC_time(),
                            recentlyData.getList().get(i).getPrice()));
                } else {

                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(
                            3,
                            "没抢到",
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
            // Page 1 replaces the whole list. Later pages append and release the load-more footer
            // for the next scroll.
            if (page == 1) {
                adapter.setNewData(bh_listdata);
            } else {
                adapter.addData(bh_listdata);
                adapter.loadMoreComplete();
            }


        } else {
            // An empty reply shows noData only on page 1, and ends load-more on any page.
            if (page == 1) {
                noData.setVisibility(View.VISIBLE);
            }

            adapter.loadMoreEnd();

        }


    }


    /**
     * Inner class, so getResources() resolves to the fragment's resources. mContext in convert is
     * the base adapter's own context field, not the mcontext assigned here.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Auction_DetailRecentlyData.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;

        private String type;

        public AdaptList(FragmentActivity context, List<Auction_DetailRecentlyData.ListBean> data, String type) {
            super(data);

            this.mcontext = context;
            this.type = type;
            // Registers row type 3 with the bid history layout. Rows of any other type fall
            // outside convert's switch and are not filled.
            addItemType(3, R.layout.item_bidhistory);


        }

        @Override
        protected void convert(MyDateViewHolder holder, Auction_DetailRecentlyData.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircleUSERAVATAR(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg));

                    // The top row of the whole list gets red text and the first label; every other
                    // row gets gray and the other label. Both branches set all four colours so a
                    // recycled view never keeps a previous row's red.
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
                    // The price is shown as the model value prefixed with the yuan sign, without
                    // formatting.
                    holder.setText(R.id.aishang_price, "¥" + mainlistdata.getPrice());
                    break;

            }

        }
    }

    /**
     * Draws Auction_pastedturnover rows for the detail_show 2 path, with the same layout, the same
     * type 3 and the same position-0 highlight as AdaptList.
     */
    public class AdaptListPost extends BaseMultiItemQuickAdapter<Auction_pastedturnover.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;

        private String type;

        public AdaptListPost(FragmentActivity context, List<Auction_pastedturnover.ListBean> data, String type) {
            super(data);

            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_bidhistory);


        }

        @Override
        protected void convert(MyDateViewHolder holder, Auction_pastedturnover.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    ObjectUtils.photoCircleUSERAVATAR(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg));

                    // As in AdaptList, highlighting depends on list position only, and all colours
                    // are set in both branches because views are recycled.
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

}
