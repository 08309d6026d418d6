/*
 * Shows a paged list of recent auction orders under a header with a rotating one-line ticker of
 * winning bids, loading data only once the view exists and the page is visible. onCreateView binds
 * views and builds the adapter, then isCanLoadData calls initData, which fills the ticker, fetches
 * the current page and starts a background thread that posts a tick to handler2 every three
 * seconds. GetDataListData drives paging: page is raised before a load-more request and lowered
 * again when that request fails, and page 1 replaces the adapter's data while later pages append.
 * handler2 is also handed to the hosting activity, and result messages it handles shift a new
 * winner line into auction_toplines, which the ticker reads.
 */
package com.android.lepaiauction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.GoodsDetailActivity3;
import com.android.lepaiauction.adapt.MyDateViewHolder;
import com.android.lepaiauction.model.auction.AuctionActivityData;
import com.android.lepaiauction.model.auction.AuctionActivitySendData;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrder;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrderCallback;
import com.android.lepaiauction.model.auction.AuctionResultData;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.AutoVerticalScrollTextView;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Also acts as the adapter's load-more listener, so reaching the list footer calls
 * onLoadMoreRequested.
 */
public class Fragment2 extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private View view;

    private AuctionResultData auctionResultData = new AuctionResultData();
    private AuctionActivityData auctionactivitydata;
    private Gson gson = new Gson();
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private String gsonstring = "";
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * 更新recycleView的适配器
     */
    private AdaptList adapter;
    /**
     * 上拉刷新负责更新recycleView的LayoutManager
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * The 1-based page last requested; refresh, the retry button and load-more all change it, and
     * the callbacks in GetDataListData roll it back when a later page fails.
     */
    private int page = 1;
    /**
     * Written on the main thread and read by the ticker thread, hence volatile; setting it false
     * ends that thread's loop after its current sleep.
     */
    private volatile boolean isRunning = true;
    private int count_topline = 0;
    /**
     * Ticker lines as HTML: GetRecentlyQuery fills slots from index 0, DealWithResult shifts new
     * results into the first three, and the tick handler reads only indices 0 to 4.
     */
    private String auction_toplines[] = new String[10];
    protected boolean isInit = false; //第一次启动时候是没有初始化里面的数据
    protected boolean isLoad = false; //第一次启动时候是没有初始化里面的数据
    protected final String TAG = "LazyLoadFragment";

    /**
     * {@link #isCanLoadData()} 进行判断是否是第一次加载，是否进行加载数据
     * <p>
     * 在代码中判断 是否获取焦点，获取到则进行数据的加载 {@link #setUserVisibleHint(boolean)}
     */
    private void isCanLoadData() {
        // setUserVisibleHint can arrive before onCreateView, when nothing is bound, so loading
        // waits until isInit is set.
        if (!isInit) {             //第一次进入
            return;
        } else {
            // initData runs on each call that finds the page visible, so each one sends new
            // requests and starts a new ticker thread.
            if (getUserVisibleHint()) {
                initData();
                isLoad = true;
                isRunning =true;
            } else {
                // Hiding the page stops the ticker only if data was loaded before; the thread
                // notices after its current sleep.
                if (isLoad){
                    isRunning = false;
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView then counts as a fresh first load, and isCanLoadData runs initData
        // again if the page is visible.
        isInit = false;  //再次进入时要进行初始化，所以对数据进行处理
        isLoad = false;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initUI inflates the list header with this inflater, so it must be stored before initUI
        // runs.
        this.inflater = inflater;
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_fragment2, container, false);
        mcontext = getActivity();
        // Binding must come before initUI and isCanLoadData, which use the bound list, refresh
        // layout and status views.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
        }
        // Set before isCanLoadData so that a page which is already visible loads now instead of
        // waiting for the next visibility change.
        isInit = true;
        initUI();
        isCanLoadData();

        return view;
    }

    private LayoutInflater inflater;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    public Fragment2() {
    }

    /**
     * The empty argument bundle means getArguments() is non-null for fragments made here.
     */
    public static Fragment2 newInstance() {
        Fragment2 fragment = new Fragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
                // The retry button restarts from page 1, so its response replaces the whole list.
                page = 1;
                GetDataListData(page);
                break;
            default:
                break;
        }

    }



    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, and GetDataListData's failure paths lower it again so
        // a retry asks for the same page. Example: with page 2 shown, a failed load sets page to 3
        // and then back to 2.
        page++;
        GetDataListData(page);
    }

    private void initData() {
        GetRecentlyQuery();
        GetDataListData(page);
      //  获取对应的处理机制
        ((BaseObject) getActivity()).setHandler(handler2);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 only when online; offline it stops the spinner at
                // once, because no callback will do so.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected){
                    page = 1;
                    GetDataListData(page);
                }else {
                    ObjectUtils.toast(mcontext,"网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });

        //轮播
        new Thread(){
            @Override
            public void run() {
                // The flag is checked before each sleep, so one more tick can still be posted
                // after isRunning is cleared.
                while (isRunning){
                    SystemClock.sleep(3000L);
                    handler2.sendEmptyMessage(1);
                }
            }
        }.start();
    }



    private AutoVerticalScrollTextView auction_topline_tv;
    private View fragment_head;
    private void initUI() {
        // Inflated without a parent; the adapter adds it as a header view above the items.
        fragment_head = inflater.inflate(R.layout.main_fragment2_head_banner,null,false);
        auction_topline_tv = fragment_head.findViewById(R.id.auction_topline_tv);
        // listdata is empty at this point; the first page's response replaces the adapter's data.
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.addHeaderView(fragment_head);
        // a recreated view gets its own manager: one stays attached to the list it was set on
        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        ImageView topimg = view.findViewById(R.id.top);
        mRecyclerView.GetToTop(topimg,1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity3.class);
                intent.putExtra("ischecking_det", 2);
                intent.putExtra("detailid", Fragment2.this.adapter.getData().get(position).getId());
                intent.putExtra("common_id","");
                // Same Safe_end test as AdaptList.convert: "0" sends ishave 1, and any other
                // value, including null, sends 2.
                if ("0".equals(Fragment2.this.adapter.getData().get(position).getSafe_end())){
                    intent.putExtra("ishave", 1);
                    MyLog.e("inest","intent.putExtra(\"ishave\",\"true\");");
                }else {
                    intent.putExtra("ishave", 2);
                    MyLog.e("inest","intent.putExtra(\"ishave\",\"false\");");
                }

                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    default:
                        return false;
                }
            }
        });

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * ticks posted by the background thread are handled there. Code 1 advances the ticker, 101
     * parses an auction list into auctionactivitydata, and 105 parses a result and passes it on to
     * DealWithResult.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (auction_topline_tv!=null&&auction_toplines!=null&&auction_toplines.length>0){
                        auction_topline_tv.next();
                        // count_topline runs 1, 2, 3, 4, 5, 6, so the index runs 1, 2, 3, 4, 0, 1
                        // and the ticker cycles through the first five slots.
                        count_topline ++;
                        // entries not filled yet stay null and cannot be parsed as HTML
                        String topline = auction_toplines[count_topline % 5];
                        if (topline != null) {
                            auction_topline_tv.setText(Html.fromHtml(topline));
                        }
                    }
                    break;
                case 101:
                    Bundle bundle_get_auctions = msg.getData();
                    String SocketauctionResultData = bundle_get_auctions.getString("get_auctions");
                    MyLog.e("inest","SocketauctionResultData=" + SocketauctionResultData);
                    // Reads the string under the bundle key get_auctions; for a null string Gson
                    // returns null.
                    auctionactivitydata = new Gson().fromJson(SocketauctionResultData, AuctionActivityData.class);
                    break;
                case 105:
                    Bundle bundle_auction_result = msg.getData();
                    String auction_result = bundle_auction_result.getString("auction_result");
                    // Replaces auctionResultData; a null string gives null here, and
                    // auction_result then skips it.
                    auctionResultData = new Gson().fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
            }
        }
    };

    /**
     * 处理拍卖结果
     */
    private void DealWithResult() {
        /**mid是否大于0有无成交结果是最低标准*/
        if (auctionResultData.getMid() > 0) {
            String keyName = getString(R.string.app_keyname);
            String content = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>¥" + auctionResultData.getPrice() + "</font>" + keyName + "到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";
            // Drops slot 0 and moves slots 1 and 2 down before the new line goes into slot 2.
            // Example: [A, B, C, ...] becomes [B, C, new, ...]; slots 3 to 9 keep their values.
            for (int i = 0; i < 2; i++) {
                auction_toplines[i] = auction_toplines[i+1];
            }
            auction_toplines[2] = content;
        }
    }



    /**
     * Fetches the ten most recent orders once to seed the ticker; this request is a POST, while
     * GetDataListData pages the same address with GET.
     */
    private void GetRecentlyQuery() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/auction/order";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            // Page 1 with size 10 matches the ten slots of auction_toplines.
            map.put("page", "1");
            map.put("size", "10");
            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext,e.getMessage());
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            int size = response.getData().getList().size();
                            String keyName = getString(R.string.app_keyname);

                            for (int i = 0; i < size; i++) {
                                String content = "恭喜" + response.getData().getList().get(i).getUsername() + "以<font color='#FF0000'>¥" + response.getData().getList().get(i).getPrice() + "</font>" + keyName + "到<font color='#99ccff'>" + response.getData().getList().get(i).getTitle() + "</font>";
                                // Writes slots 0 to size-1; with fewer than ten results the
                                // remaining slots keep their earlier values or stay null, and the
                                // tick handler skips null slots.
                                auction_toplines[i] = content;
                            }
                            if (auction_topline_tv!=null){
                                // Shows the first line at once instead of waiting three seconds
                                // for the first tick.
                                auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
                            }
                        }else {
                            // An empty or null list puts a placeholder in the first three slots;
                            // no text is set on the view here, so it appears with the next tick.
                            for (int i = 0; i < 3; i++) {
                                auction_toplines[i] = "暂无竞买消息";
                            }
                        }
                    }else {
                        // A non-zero code gets the same placeholder as an empty list.
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }

                }
            });
        }else {
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }

    /**
     * Status views bound by ButterKnife like the fields above; GetDataListData shows the empty
     * view.
     */
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Loads one page of ten orders into the list; the parameter is the page being loaded, while
     * Fragment2.this.page is the shared counter that gets rolled back on failure.
     */
    private void GetDataListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-shop.example/api/auction/order";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "10");
        if (networkConnected) {
            HttpUtils.get(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The refresh spinner is reset on both outcomes, so a failed reload doesn't
                    // leave the spinner running. A failed later page keeps the list and is asked
                    // again when the footer is tapped.
                    mRefreshLayout.setRefreshing(false);
                    // This page is the captured argument, not the field: a first-page failure
                    // shows the network retry view, and a later one undoes the increment from
                    // onLoadMoreRequested.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                    } else {
                        Fragment2.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                     // Stops the spinner on success as well as on error.
                     mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    if (response.getCode() == 0) {
                        // A fresh list for each response, so for a later page addData receives
                        // only that page's items.
                        listdata = new ArrayList<>();
                        // Page 1 takes this branch even when the list is empty, which clears the
                        // adapter; later pages need at least one item. Example: if page 3 returns
                        // 0 items, it falls through to loadMoreEnd.
                        if (response.getData().getList() != null && (page == 1 || response.getData().getList().size() > 0)) {
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // Type 3 is the only item type AdaptList registers a layout for.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3,
                                    response.getData().getList().get(i).getId(),
                                    response.getData().getList().get(i).getC_time(),
                                    response.getData().getList().get(i).getThumb(),
                                    response.getData().getList().get(i).getPhoto(),
                                    response.getData().getList().get(i).getMid(),
                                    response.getData().getList().get(i).getPay_time(),
                                    response.getData().getList().get(i).getMarket_price(),
                                    response.getData().getList().get(i).getPrice(),
                                    response.getData().getList().get(i).getMid_coin_count(),
                                    response.getData().getList().get(i).getUsername(),
                                    response.getData().getList().get(i).getReturns_score(),
                                    response.getData().getList().get(i).getMid_count(),
                                    response.getData().getList().get(i).getSafe_price(),
                                    response.getData().getList().get(i).getSafe_rate(),
                                    response.getData().getList().get(i).getSafe_end(),
                                    response.getData().getList().get(i).getTop_price(),
                                    response.getData().getList().get(i).getTop_end()
                            ));
                            }

                            if (page == 1) {
                                // Replaces the adapter's data, so refresh and retry drop earlier
                                // pages.
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // Appends the new items and lets the footer request the next page.
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            /**到了最后一页*/
                            if (page ==  1){
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                            // Stops further load-more requests; the field page keeps its
                            // incremented value.
                            adapter.loadMoreEnd();
                        }
                    }else {
                        // A non-zero code shows the empty views on any page.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            // Offline: the field is rolled back unless it is already at page 1, so a later retry
            // asks for the same page.
            ObjectUtils.toast(mcontext, "网络未连接");
            if (page != 1) {
                this.page--;
            }
            adapter.loadMoreFail();
        }

    }

    /**
     * 全体成交结果
     */
    public void auction_result() {
        // auctionResultData becomes null only when message 105 parses a null string;
        // DealWithResult then checks mid itself.
        if (auctionResultData != null) {
            DealWithResult();
        }
    }

    /**
     * Inner adapter with one item type, 3; convert fills the turnover block when Safe_end is "0"
     * and the safe-price block otherwise.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        public  List<AuctionRecentlyOrder.DataBean.ListBean> data;
        private int limitposition;
        private String type;

        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            // Matches the type given to every item built in GetDataListData.
            addItemType(3, R.layout.item_ry_aishang_fragment2);
        }
        @Override
        protected void convert(MyDateViewHolder helper, AuctionRecentlyOrder.DataBean.ListBean item) {
            switch (helper.getItemViewType()) {
                case 3:
                    if ("0".equals(item.getSafe_end())) {
                        ImageView item_list_dingdang_img2 = helper.getView(R.id.item_list_mine_dingdang_img2);
                        ObjectUtils.photo2(mContext,item.getThumb(),item_list_dingdang_img2);
                        // c_time must be a decimal integer string of seconds; multiplying by 1000L
                        // gives milliseconds as a long. Example: "60" becomes 60000.
                        int c_time = Integer.parseInt(item.getC_time());
                        long l = c_time * 1000L;
                        String aishang_turnover_time = null;
                        // Formats in the device's default time zone and locale.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        aishang_turnover_time = format.format(Long.valueOf(l));
                        ((TextView)helper.getView(R.id.turnover_time)).setText(aishang_turnover_time);
                        ((TextView)helper.getView(R.id.marking_price2)).setText(item.getMarket_price());
                        ((TextView)helper.getView(R.id.turnover_price)).setText(item.getPrice());
                        ((TextView)helper.getView(R.id.turnover_people)).setText(item.getUsername());
                        // Both prices must be decimal strings, or parseFloat throws
                        // NumberFormatException.
                        float turnover_price = Float.parseFloat(item.getPrice());
                        float marking_price = Float.parseFloat(item.getMarket_price());
                        // The saving is 100 minus the price as a percent of the market price.
                        // Example: price 30 and market 120 give 25, so save is 75, shown as
                        // "75.00%"; the pattern needs no integer digit, so 0.5 shows as ".50%".
                        float price_percent = turnover_price/marking_price*100;
                        float save_percent = 100 - price_percent;
                        DecimalFormat df = new DecimalFormat(".00");
                        String aishang_savepercent = df.format(save_percent);
                        helper.setText(R.id.save_percent,aishang_savepercent+"%");
                        // Both branches set both blocks, because a recycled row keeps the
                        // visibility left by its previous item.
                        helper.setVisible(R.id.turnover_ll,true);
                        helper.setVisible(R.id.safeprice_ll,false);
                    }else {
                        ImageView item_list_dingdang_img1 = helper.getView(R.id.item_list_mine_dingdang_img1);
                        ObjectUtils.photo2(mContext,item.getThumb(),item_list_dingdang_img1);
                        // Same time formatting as the other branch, but the thumbnail goes into
                        // the other image view.
                        int c_time = Integer.parseInt(item.getC_time());
                        long l = c_time * 1000L;
                        String aishang_turnover_time = null;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        aishang_turnover_time = format.format(Long.valueOf(l));
                        ((TextView)helper.getView(R.id.turnover_time)).setText(aishang_turnover_time);
                        helper.setVisible(R.id.turnover_ll,false);
                        helper.setVisible(R.id.safeprice_ll,true);

                    }
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the ticker thread's loop; the thread exits after its current sleep.
        isRunning = false;
    }

}
