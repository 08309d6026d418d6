/*
 * Shows the auction items as a list with a live countdown and bid state for each item, plus a side
 * list of categories that filters it. Each request is a Gson-serialised object passed to
 * MainActivity.sendText. Replies come back into handler1 as messages 101, 103, 104 and 105, each
 * carrying JSON in a Bundle, and they update per-item maps keyed by item id. A one-second loop
 * turns the stored absolute start and end times into remaining seconds, then sends message 1. That
 * message repaints every item whose bound holder is cached in myViewHolderList. The category rows
 * come from an HTTP GET, and tapping one resets paging and requests the list again with that
 * category id.
 */
package com.android.lepaiauction.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.adapt.MytimeViewHolder;
import com.android.lepaiauction.model.WinnerObservable;
import com.android.lepaiauction.model.auction.AuctionActivityData;
import com.android.lepaiauction.model.auction.AuctionActivitySendData;
import com.android.lepaiauction.model.auction.AuctionResultData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlyData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlySendData;
import com.android.lepaiauction.model.auction.Auction_JoinBackData;
import com.android.lepaiauction.model.auction.Auction_JoinSendData;
import com.android.lepaiauction.model.auction.UpdateAuctionBean;
import com.android.lepaiauction.model.group.DirectBuyData;
import com.android.lepaiauction.model.group.DirectBuyDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.android.lepaiauction.view.recycleview.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

//拍品列表
public class Fragment3 extends Fragment {
    /**
     * Assigned from LoginState user info (key 2) in onCreateView and onResume, and only when a
     * non-empty login id exists; otherwise it keeps its previous value.
     */
    private String token;
    /**
     * Kept so the category adapter, built later inside the HTTP callback, can inflate its row
     * views.
     */
    private LayoutInflater inflater;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.sort_listview)
    ListView listview;
    /**
     * Stays null until the category request succeeds and GetDataListData builds it; the refresh
     * code checks it before notifying.
     */
    private BaseAdapter cat_adapter;

    private FragmentActivity mcontext;
    @BindView(R.id.progress)
    RelativeLayout progress;
    AlertDialog dialog;
    /**
     * Re-read before each request, so it reflects the network state at the moment of sending.
     */
    private boolean networkConnected;
    /**
     * The last parsed get_auctions reply; get_auctions walks its list and AdapterListData checks
     * its size.
     */
    private AuctionActivityData auctionactivitydata;
    /**
     * Numeric login id, or 0 when no one is logged in; it is compared with the server's mid values
     * (as strings) to mark the user as top bidder or round winner.
     */
    private int mid;
    private String notify_title;
    //其他请求实体类
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    /**
     * Reused for every get_auctions request; each sender overwrites type, page, per_page (always
     * 300) and cid before serialising it.
     */
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    //缓存
    private HashMap<String, MytimeViewHolder> myViewHolderList = new HashMap<>();
    /**
     * Item id to true while the item has not yet started; get_auctions sets it from the start
     * seconds, and the notify methods flip it to false once the start countdown reaches 0.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * Item id to whether the logged-in user holds the top bid; notifyTimeData uses it to choose
     * between the open bid button and the greyed top-bid state.
     */
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    /**
     * Item id to the latest bidder name and price taken from join_auction replies; get_auctions
     * puts a fresh bean for every id, and notifyUsernameData only draws when the stored price is
     * above zero.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Item id to the previous round's result (winner name, or a passed-in flag), filled by
     * DealWithResult and drawn by notifyLastPeriod.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();
    private WrapContentLinearLayoutManager layoutmanager = new WrapContentLinearLayoutManager(mcontext);
    private AdaptList adapter;
    /**
     * The list handed to the adapter; get_auctions replaces it with a new list on each non-empty
     * reply, and AdapterListData then gives that list to the adapter.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    /**
     * A second copy of the listed items in adapter order; the timer, the notify methods and the
     * item click all index into this copy. It holds separate ListBean objects, so only this copy's
     * times are advanced.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();
    private View view;
    private Gson gson = new Gson();
    private String gsonstring = "";
    private String cid = "0";//商品数据分类传入的id(0是全部商品)
    /**
     * 1 means the next reply replaces the list; any other value appends to it (see AdapterListData
     * and get_auctions).
     */
    private int page = 1;
    protected boolean isLoad = false;
    /**
     * Set once mRunnable has been posted from onCreateView; nothing in this class resets it, so
     * that post happens at most once per fragment instance.
     */
    private boolean isStartThread = false;
    /**
     * Category rows in display order; index 0 is always the prepended entry with id "0".
     */
    private ArrayList<DirectBuyData.DataBean> cat_list = new ArrayList<DirectBuyData.DataBean>();
    /**
     * Position of the highlighted category row; 0 matches the prepended entry and the default cid
     * "0".
     */
    private int currentcid;//默认商品数据分类的position是0(全部商品)
    /**
     * Id of the item last returned from GoodsDetailActivity; join_log replies and notifyMostPrice
     * apply only to this item.
     */
    private String currentid;


    /**
     * Views must be bound by ButterKnife before any of them is touched. initData both sends the
     * first list request and registers handler1 with MainActivity, so replies can reach this
     * fragment; GetDataListData loads the categories separately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        ButterKnife.bind(this, view);
        mainTopTitle.setText("全部商品");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        // parseInt assumes the stored login id is numeric and throws NumberFormatException for any
        // other non-empty value.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        initRecycle();
        ReFreshData();
        // Starts the one-second countdown loop; the guard keeps this call from queuing a second
        // copy of it.
        if (!isStartThread) {
            handler1.post(mRunnable);
            isStartThread = true;
        }
        myViewHolderList.clear();
        temporary_listdata.clear();
        initData();
        GetDataListData();
        isLoad = true;
        return view;
    }

    /**
     * Re-reads the login state, rebuilds the adapter and re-requests page 1 for the current
     * category. initData sends one request when the network is up, and the block after it sends
     * the same request again without checking the network.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        initRecycle();
        myViewHolderList.clear();
        temporary_listdata.clear();
        initData();
        isLoad = true;
        page = 1;
        myViewHolderList.clear();
        temporary_listdata.clear();
        // Empties the list the new adapter was built on, so the screen shows nothing until the
        // get_auctions reply arrives.
        listdata.clear();
        auctionActivitySendData.setType("get_auctions");
        auctionActivitySendData.setPage(page);
        auctionActivitySendData.setPer_page(300);
        // cid is parsed as an int, so category ids from the server must be numeric strings.
        auctionActivitySendData.setCid(Integer.parseInt(cid));
        gsonstring = gson.toJson(auctionActivitySendData);
        ((MainActivity) getActivity()).sendText(gsonstring);
    }

    /**
     * When connected, sends get_auctions and then registers handler1 with MainActivity as the
     * receiver of replies. When offline, it passes the retry and progress views to
     * ObjectUtils.GetDataNet with mode 4 instead.
     */
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            //拍品列表数据
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(300);
            auctionActivitySendData.setCid(Integer.parseInt(cid));
            gsonstring = gson.toJson(auctionActivitySendData);
            ((MainActivity) getActivity()).sendText(gsonstring);
            //将消息送出后接收服务器返回的消息
            ((MainActivity) getActivity()).setHandler(handler1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //初始化列表
    private void initRecycle() {
        //新建适配器，传入参数
        adapter = new AdaptList(mcontext, listdata, "0");
        //防止定位到顶部
        adapter.setHasStableIds(true);
        //绑定布局管理器
        mRecyclerView.setLayoutManager(layoutmanager);
        // initRecycle creates a new AdaptList over the shared listdata on every call and registers
        // both click listeners again. setHasStableIds pairs with getItemId, which returns the
        // position.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(view.findViewById(R.id.top), 0);
        //设置item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes temporary_listdata, which get_auctions fills in the same
                // order as the adapter's list. The detail screen's result comes back to
                // onActivityResult with request code 1.
                Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                intent.putExtra("ischecking_det", 1);
                intent.putExtra("detailid", temporary_listdata.get(position).getId());
                MyLog.e("inest", "isid=" + temporary_listdata.get(position).getId());
                intent.putExtra("common_id", "");
                startActivityForResult(intent, 1);
            }
        });
        // Selecting category row i takes its id as the new cid, rebuilds the adapter, resets to
        // page 1 and asks for that category's items. It then moves the highlight to row i; for
        // example, row 0 restores cid "0".
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                initRecycle();
                cid = cat_list.get(i).getId();
                myViewHolderList.clear();
                temporary_listdata.clear();
                initData();
                isLoad = true;
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(300);
                auctionActivitySendData.setCid(Integer.parseInt(cid));
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainActivity) getActivity()).sendText(gsonstring);
                currentcid = i;
                cat_adapter.notifyDataSetChanged();
            }
        });
    }

    //定时更新倒计时数据
    private Runnable mRunnable = new Runnable() {
        // Each second, recomputes every item's remaining seconds as stored absolute time minus
        // now, floored at 0. For example, endTime 1000060 at now 1000000 gives time 60, and a
        // startTime of 999990 gives -10, which becomes 0. It then sends message 1 and re-posts
        // itself 1000 ms later, so the loop runs until onDestroy removes it from handler1.
        @Override
        public void run() {
            if (temporary_listdata != null) {
                // Whole seconds since the epoch, the same unit get_auctions, join_auction and
                // DealWithResult use when they store start and end times.
                long timecurrentTimeMillis = System.currentTimeMillis() / 1000;
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporary_listdata.get(i);
                    long auctiontime_nowlong = listBean.getEndTime() - timecurrentTimeMillis;
                    long auctionstart_nowlong = listBean.getStartTime() - timecurrentTimeMillis;
                    int auctiontime_now = auctiontime_nowlong > 0 ? (int) auctiontime_nowlong : 0;
                    int auctionstart_now = auctionstart_nowlong > 0 ? (int) auctionstart_nowlong : 0;
                    listBean.setStart(auctionstart_now);
                    listBean.setTime(auctiontime_now);
                }
            }
            // A Message that has been sent belongs to the queue, so each tick sends a newly
            // obtained Message rather than the previous object.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            handler1.postDelayed(mRunnable, 1000);
        }
    };

    /**
     * Each field holds the last Message its runnable sent; only its null check is used, to choose
     * between new Message() and Message.obtain().
     */
    private Message message;
    private Message message2;
    private Message message3;
    private Message message4;
    /**
     * Asks handler1 (message 2) for a full notifyDataSetChanged on the adapter.
     */
    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (message2 == null) {
                message2 = new Message();
            } else {
                message2 = Message.obtain();
            }
            message2.what = 2;
            handler1.sendMessage(message2);
        }
    };

    /**
     * Posted by join_auction after a bid changes an item; message 3 makes the adapter run
     * notifyUsernameData.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {

            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 3;
            handler1.sendMessage(message3);
        }
    };


    /**
     * Posted by DealWithResult once lastperiodBean has an entry for the finished item; message 4
     * makes the adapter run notifyLastPeriod.
     */
    private Runnable mRunnable4 = new Runnable() {
        @Override
        public void run() {

            if (message4 == null) {
                message4 = new Message();
            } else {
                message4 = Message.obtain();
            }
            message4.what = 4;
            handler1.sendMessage(message4);
        }
    };

    //同步刷新数据
    private void ReFreshData() {
        //刷新监听（下拉刷新）
        if (mRefreshLayout != null) {
            // Pull-to-refresh: when connected, waits 1000 ms and then repeats the full reload
            // (adapter, list request and category request). The spinner is stopped in
            // AdapterListData, which runs for a non-empty list reply.
            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initRecycle();
                                handler1.post(mRunnable);
                                myViewHolderList.clear();
                                temporary_listdata.clear();
                                initData();
                                GetDataListData();
                                isLoad = true;
                                page = 1;
                                myViewHolderList.clear();
                                temporary_listdata.clear();
                                listdata.clear();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(page);
                                auctionActivitySendData.setPer_page(300);
                                auctionActivitySendData.setCid(Integer.parseInt(cid));
                                gsonstring = gson.toJson(auctionActivitySendData);
                                ((MainActivity) getActivity()).sendText(gsonstring);
                                // the category list is there only once its request has succeeded
                                if (cat_adapter != null) {
                                    cat_adapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        // Offline, the spinner is stopped at once because no reply will arrive to
                        // stop it.
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    //设置item里的内容
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionActivityData.ListBean, MytimeViewHolder> {
        /**
         * Multi-type adapter with one registered type, 3; every ListBean built in get_auctions is
         * given type 3, so convert only has to handle that case.
         */
        public ArrayList<AuctionActivityData.ListBean> data = new ArrayList<>();
        private FragmentActivity mcontext;//面向的上下文
        private String type;//类型
        private int limitposition;

        /**
         * The type code 3 passed to addItemType must match the first constructor argument of the
         * ListBeans in get_auctions, or their rows get no layout.
         */
        public AdaptList(FragmentActivity context, ArrayList<AuctionActivityData.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_ry_fragment3);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, which stays stable only while the order of the list
            // does not change.
            return position;
        }


        @Override
        protected void convert(final MytimeViewHolder holder, final AuctionActivityData.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    // The holder last bound for an id is cached, and a recycled holder leaves the
                    // id it showed before. The notify methods reach items only through this map,
                    // so unbound items are skipped until they are bound.
                    myViewHolderList.values().remove(holder);
                    myViewHolderList.put(mainlistdata.getId(), holder);//保存viewHolder
                    // Stores the holder's current adapter position on the holder itself.
                    holder.setTime_position(holder.getLayoutPosition());
                    ObjectUtils.photo2(mcontext, mainlistdata.getThumb(), holder.getItem_grid_aishang_img());
                    // The price here was already formatted with ObjectUtils.decimalFormat in
                    // get_auctions.
                    holder.getItem_rightnow_price().setText("￥" + mainlistdata.getPrice());
                    holder.getItem_grid_detail_like_title().setText(mainlistdata.getTitle());
                    break;
            }
        }

        //出价者与出价的更新
        public void notifyUsernameData() {
            // For each bound item: before it starts, shows the start countdown and a disabled
            // button, and opens bidding when that countdown reaches 0. Once started, it shows the
            // latest bidder and price from updateBean, but only when a bid with a price above zero
            // has been recorded.
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporary_listdata.get(i);
                    int auctionstart_now = listBean.getStart();//距离开始的秒数
                    String auctionid = temporary_listdata.get(i).getId();//拍品的id
                    if (myViewHolderList.containsKey(auctionid)) {
                        // Unboxes the stored Boolean, which relies on get_auctions having put an
                        // entry for every listed id.
                        boolean isstart = isStartMap.get(auctionid);//是否即将开拍
                        if (isstart) {
                            //显示距离
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(("即将开始"));
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_yellow_bg2);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_person().setText("  ");
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_price().setText("￥" + "0");
                            setCountDown(myViewHolderList.get(auctionid), auctionstart_now);//显示距离开拍
                            // The start countdown has reached 0: switches the row to open bidding
                            // and clears isStartMap, so later ticks show the end countdown
                            // instead.
                            if (auctionstart_now == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_default().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_ll().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                isStartMap.put(auctionid, false);
                            }
                        } else {
                            UpdateAuctionBean updatebean = updateBean.get(auctionid);
                            //当有竞拍者开始竞拍才会显示ui
                            if (updatebean.getPrice() > 0) {
                                // A new bidder was drawn, so the top-bid mark is cleared and the
                                // bid button is shown enabled again.
                                isMostMap.put(auctionid, false);
                                myViewHolderList.get(auctionid).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(auctionid).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(auctionid).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                                myViewHolderList.get(auctionid).getItem_lastperiod_person().setText("ID: " + updatebean.getUsername());
                                myViewHolderList.get(auctionid).getItem_rightnow_price().setText("￥" + updatebean.getPrice());
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                            }
                        }
                    }
                }
            }
        }


        /**
         * Acts only on the item named by currentid. If the list's recorded top-bidder mid equals
         * the mid of the newest join_log entry, the row shows that entry's bidder and price and a
         * disabled top-bid button. joinLogNewPrice sends message 5 only when the join_log list is
         * non-empty, so get(0) has an entry.
         */
        public void notifyMostPrice() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String auctionid = temporary_listdata.get(i).getId();
                    // the bids are those of the item that came back (currentid)
                    if (auctionid.equals(currentid) && myViewHolderList.containsKey(auctionid)) {
                        // Items with no recorded top-bidder mid are left unchanged.
                        if (temporary_listdata.get(i).getMid() != null && !temporary_listdata.get(i).getMid().equals("")) {
                            if (temporary_listdata.get(i).getMid().equals(recentlyData.getList().get(0).getMid())) {
                                isMostMap.put(auctionid, true);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_person().setText("ID: " + recentlyData.getList().get(0).getUsername());
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_price().setText("￥" + recentlyData.getList().get(0).getPrice());
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText("你已最高");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                            }
                        }
                    }
                }
            }
        }

        /**
         * For the item named in the latest auction_result: resets the shown price to 0 and
         * re-enables bidding. It then shows either the passed-in panel or the last winner's name
         * from lastperiodBean. DealWithResult always puts that entry before it posts mRunnable4.
         */
        public void notifyLastPeriod() {
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    String id = temporary_listdata.get(i).getId();
                    if (auctionResultData.getId().equals(id)) {
                        if (myViewHolderList.containsKey(id)) {
                            myViewHolderList.get(id).getItem_rightnow_price().setText("￥" + "0");
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                            if (lastperiodBean.get(id).ispass_in()) {
                                myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.VISIBLE);
                                myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.GONE);
                            } else {
                                myViewHolderList.get(id).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_rightnow_default().setVisibility(View.GONE);
                                myViewHolderList.get(id).getItem_lastperiod_ll().setVisibility(View.VISIBLE);
                                String key_last_winner = getString(R.string.app_last_winner);
                                myViewHolderList.get(id).getItem_lastperiod_person().setText(key_last_winner + lastperiodBean.get(id).getUsername());
                            }
                        }
                    }
                }
            }
        }
        //时间数据的更新
        public void notifyTimeData() {
            // Runs on every timer tick. For each bound item it picks one of three states: not
            // started (start countdown), running (end countdown, with the button set by
            // isMostMap), or ended (zeros, a closed button, and the top-bid mark cleared).
            if (temporary_listdata != null) {
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    int auctiontime_now = temporary_listdata.get(i).getTime();
                    int auctionstart_now = temporary_listdata.get(i).getStart();//距离开始的秒数
                    if (myViewHolderList.containsKey(temporary_listdata.get(i).getId())) {
                        boolean isstart = isStartMap.get(temporary_listdata.get(i).getId());//是否即将开拍
                        boolean isMost = isMostMap.get(temporary_listdata.get(i).getId());
                        if (isstart) {
                            //显示距离
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(("即将开始"));
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_yellow_bg2);
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_person().setText("  ");
                            myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_price().setText("￥" + "0");
                            setCountDown(myViewHolderList.get(temporary_listdata.get(i).getId()), auctionstart_now);//显示距离开拍
                            if (auctionstart_now == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_rightnow_default().setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_failed().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getItem_lastperiod_ll().setVisibility(View.GONE);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                isStartMap.put(temporary_listdata.get(i).getId(), false);
                            }
                        } else {
                            // The end countdown is written on every tick; mRunnable already floors
                            // the time at 0, so 0 here means the item has ended.
                            setCountDown(myViewHolderList.get(temporary_listdata.get(i).getId()), auctiontime_now);
                            if (auctiontime_now > 0) {
                                if (isMost == false) {
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(true);
                                } else {
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText("你已最高");
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                                }
                            }
                            // At 0 the three countdown fields are overwritten with "00" and the
                            // button is disabled, until an auction_result reply sets new times for
                            // the next round.
                            if (auctiontime_now == 0) {
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_millsecond().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_minute().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getKill_second().setText("00");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setText("出价结束");
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(temporary_listdata.get(i).getId()).getRightnow_openteam().setEnabled(false);
                                isMostMap.put(temporary_listdata.get(i).getId(), false);
                            }
                        }
                    }
                }
            }
        }
    }
    //子线程返回的消息更新ui
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        // Runs on the looper of the thread that created the fragment, so the UI work here is done
        // on that thread. Codes 1 to 5 are internal repaint requests. Codes 101 to 105 are server
        // replies from MainActivity, whose JSON sits in the Bundle under the request type's name.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //1.处理定时的handler
                case 1:
                    adapter.notifyTimeData();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                //3.更新出价者信息
                case 3:
                    adapter.notifyUsernameData();
                    break;
                //4.显示上期商品信息
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                //5.当前最高信息
                case 5:
                    adapter.notifyMostPrice();
                    break;
                //处理拍品列表的handler
                case 101:
                    // The item list reply: parsed, then get_auctions rebuilds the lists and
                    // per-item maps.
                    String get_auctions = msg.getData().getString("get_auctions");
                    auctionactivitydata = gson.fromJson(get_auctions, AuctionActivityData.class);
                    get_auctions();
                    break;
                case 103:
                    // The bid history reply requested from onActivityResult; joinLogNewPrice
                    // checks whether its newest entry is the user's own bid.
                    String join_log = msg.getData().getString("join_log");
                    recentlyData = gson.fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                case 104:
                    // A bid update; join_auction may show an error toast, then records the bidder
                    // and extends the item's end time.
                    String join_auction = msg.getData().getString("join_auction");
                    auction_joinBackData = gson.fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();
                    break;

                case 105:
                    // A round result; DealWithResult schedules the next round's times and records
                    // the last winner or the passed-in state.
                    String auction_result = msg.getData().getString("auction_result");
                    auctionResultData = gson.fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
            }
        }
    };

    /**
     * The retry button switches the views with GetDataNet mode 3 and re-requests page 1. It does
     * not call initData, so replies depend on handler1 having been registered earlier.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                myViewHolderList.clear();
                temporary_listdata.clear();
                listdata.clear();
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(300);
                auctionActivitySendData.setCid(Integer.parseInt(cid));
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainActivity) getActivity()).sendText(gsonstring);
                break;
        }
    }

    /**
     * Only when the reply carries both a positive time and a positive start does it reset that
     * item's clock. For example, time 300 and start 60 at now 1000 give a base of 999, endTime
     * 1299 and startTime 1059; the next tick then shows about 59 seconds until the start. In every
     * case it records the last-period result and posts mRunnable4.
     */
    private void DealWithResult() {
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {
            // 初始化时间
            if (temporary_listdata != null) {
                // One second is taken off the current time, so the stored absolute times fall one
                // second earlier than the reply's seconds imply.
                long timecurrentTimeMillis = System.currentTimeMillis() / 1000 - 1;
                for (int i = 0; i < temporary_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporary_listdata.get(i);
                    String id = listBean.getId();
                    if (auctionResultData.getId().equals(id)) {
                        int time = auctionResultData.getTime();
                        listBean.setTime(time);
                        int start = auctionResultData.getStart();
                        listBean.setStart(start);
                        long endTime = time + timecurrentTimeMillis;
                        long startTime = start + timecurrentTimeMillis;
                        listBean.setEndTime(endTime);
                        listBean.setStartTime(startTime);
                        //是否即将开拍
                        if (auctionResultData.getStart() > 0) {
                            isStartMap.put(listBean.getId(), true);
                        }
                        // The new round starts with no top bidder recorded for the user.
                        isMostMap.put(listBean.getId(), false);
                        break;
                    }
                }
            }
            //显示上期信息
            if (auctionResultData.getMid() > 0) {
                UpdateAuctionBean lastperiodbean = new UpdateAuctionBean();
                lastperiodbean.setUsername(auctionResultData.getUsername());
                lastperiodbean.setIspass_in(false);
                lastperiodBean.put("" + auctionResultData.getId(), lastperiodbean);
                handler1.post(mRunnable4);
                int winnermid = auctionResultData.getMid();
                //判断该用户是不是胜利者
                if (winnermid > 0 && winnermid == mid) {
                    String notify_title = auctionResultData.getTitle();
                    WinnerObservable winnerObservable = WinnerObservable.getInstance();
                    winnerObservable.setNotify_title(notify_title);
                }
            } else {   //显示流拍
                UpdateAuctionBean lastperiodbean = new UpdateAuctionBean();
                lastperiodbean.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), lastperiodbean);
                handler1.post(mRunnable4);
            }
        } else {
            // Without a positive time and start, only the last-period result is recorded, the
            // item's clock is left unchanged and no winner title is published.
            if (auctionResultData.getMid() > 0) {
                UpdateAuctionBean lastperiodbean = new UpdateAuctionBean();
                lastperiodbean.setUsername(auctionResultData.getUsername());
                lastperiodbean.setIspass_in(false);
                lastperiodBean.put("" + auctionResultData.getId(), lastperiodbean);
                handler1.post(mRunnable4);
            } else {   //显示流拍
                UpdateAuctionBean lastperiodbean = new UpdateAuctionBean();
                lastperiodbean.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), lastperiodbean);
                handler1.post(mRunnable4);
            }
        }

    }


    //数据源加载完毕之后获取数据集合，更新listview
    private void AdapterListData() {
        // Stops the pull-to-refresh spinner and switches the views with GetDataNet mode 1. Page 1
        // replaces the adapter's data with the newly built listdata. A reply with fewer than 10
        // entries ends load-more; for example, 7 items calls loadMoreEnd.
        mRefreshLayout.setRefreshing(false);//是否刷新
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        if (page == 1) {
            adapter.setNewData(listdata);
            if (auctionactivitydata.getList().size() < 10) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }
        } else {
            // Any other page appends the new entries to the data already shown.
            adapter.addData(listdata);
            adapter.loadMoreComplete();
        }
    }

    /**
     * If the newest join_log entry's mid matches the user's id (as a string; "0" when logged out),
     * marks currentid as the user's top bid and sends message 5 so notifyMostPrice redraws that
     * row.
     */
    public void joinLogNewPrice() {
        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            if (recentlyData.getList().get(0).getMid().equals("" + mid)) {
                //最近一次出价是自己
                isMostMap.put(currentid, true);
                Message msg = new Message();
                msg.what = 5;
                handler1.sendMessage(msg);
            }
        }
    }

    /**
     * A positive numeric code shows the server's message as a toast; parseInt throws on a
     * non-numeric code. The item whose numeric id matches, and whose reply has a username and a
     * price above zero, gets its bidder stored and its top-bid mark cleared. Its end time is also
     * moved when a positive time is given; for example, time 10 at now 1000 gives endTime 1009.
     */
    public void join_auction() {
        String code = auction_joinBackData.getCode();
        if (code != null && !code.equals("")) {
            int state = Integer.parseInt(code);
            if (state > 0) {
                String error_msg = auction_joinBackData.getMsg();
                ObjectUtils.toast(mcontext, error_msg);
            }
        }
        if (temporary_listdata != null) {
            boolean isupdateusername = false;
            long timecurrentTimeMillis = System.currentTimeMillis() / 1000 - 1;
            for (int i = 0; i < temporary_listdata.size(); i++) {
                AuctionActivityData.ListBean listBean = temporary_listdata.get(i);
                // List ids must be numeric strings, because they are compared as ints with the
                // reply's id.
                int id = Integer.parseInt(listBean.getId());
                if (auction_joinBackData.getId() == id && auction_joinBackData.getUsername() != null && auction_joinBackData.getPrice() > 0) {
                    isupdateusername = true;
                    // Any new bid clears the user's top-bid mark; a later join_log reply through
                    // joinLogNewPrice can set it again.
                    isMostMap.put(listBean.getId(), false);
                    UpdateAuctionBean updatebean = new UpdateAuctionBean();//消息更新的bean
                    updatebean.setUsername(auction_joinBackData.getUsername());
                    updatebean.setPrice(auction_joinBackData.getPrice());
                    updateBean.put(listBean.getId(), updatebean);
                    int time = auction_joinBackData.getTime();
                    if (time > 0) {
                        listBean.setTime(time);
                        long endTime = time + timecurrentTimeMillis;
                        listBean.setEndTime(endTime);
                    }
                    //最高出价者id
                    if (auction_joinBackData.getMid() > 0) {
                        // Records the new top bidder's mid so notifyMostPrice can compare it with
                        // join_log entries.
                        listBean.setMid(auction_joinBackData.getMid() + "");
                    }
                    break;
                }
            }
            if (isupdateusername) {
                // Only a matched update posts a repaint; a reply for an unlisted item changes
                // nothing else.
                handler1.post(mRunnable3);
            }
        }
    }

    public void auction_result() {
        // The null check covers a reply body that Gson parsed to null.
        if (auctionResultData != null) {
            DealWithResult();
        }
    }

    /**
     * On a non-empty reply, converts each item's relative seconds into absolute times from now
     * minus 2 seconds. For example, time 120 and start 0 at now 5000 give endTime 5118 and
     * startTime 4998. It builds two equal copies, fills the per-item maps, and resets the bid and
     * last-period state before handing the list to the adapter.
     */
    public void get_auctions() {
        noData.setVisibility(View.GONE);
        if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
            // Old holders belong to the previous list, so the cache is cleared and refilled as
            // convert binds rows.
            myViewHolderList.clear();//清除缓存的viewHolder
            listdata = new ArrayList<AuctionActivityData.ListBean>();
            if (page == 1) {
                // Only page 1 starts the timer list afresh; later pages append to it, matching the
                // adapter's addData.
                temporary_listdata.clear();
            }
            for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                AuctionActivityData.ListBean listBean = auctionactivitydata.getList().get(i);
                long currentTimeMillis = System.currentTimeMillis() / 1000 - 2;
                int auctiontime = listBean.getTime();//距离结束的秒数
                int auctionstart = listBean.getStart();//距离开始的秒数
                long endTime = auctiontime + currentTimeMillis;//结束时间(秒)
                long startTime = auctionstart + currentTimeMillis;//开始时间(秒)
                String price = listBean.getPrice();
                price = ObjectUtils.decimalFormat(price);

                temporary_listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(),
                        listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price,
                        auctiontime, auctionstart, listBean.getMid(), listBean.getUsername(),
                        startTime, endTime));

                listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(),
                        listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price,
                        auctiontime, auctionstart, listBean.getMid(), listBean.getUsername(),
                        startTime, endTime));

                // Any start value other than 0 counts as not yet started; the timer floors a
                // negative start at 0, and the next tick then opens bidding.
                if (auctionstart != 0) {
                    isStartMap.put(listBean.getId(), true);
                } else {
                    isStartMap.put(listBean.getId(), false);
                }

                if (listBean.getMid() != null && !listBean.getMid().equals("")) {
                    if (listBean.getMid().equals("" + this.mid)) {
                        isMostMap.put(listBean.getId(), true);
                    } else {
                        isMostMap.put(listBean.getId(), false);
                    }
                } else {
                    isMostMap.put(listBean.getId(), false);
                }

                //初始化更新数据
                this.updateBean.put(listBean.getId(), new UpdateAuctionBean());
                this.lastperiodBean.put(listBean.getId(), new UpdateAuctionBean());
            }
            AdapterListData();
        } else {
            // An empty first page shows the no-data view; an empty later page only ends load-more.
            if (page == 1) {
                noData.setVisibility(View.VISIBLE);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Fetches the category rows over HTTP without parameters; errors are ignored and the side list
     * stays as it was. On code 0 with data, the rows are rebuilt with a prepended entry and a new
     * adapter is set on the side list.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);// 得到网络状态
        String url;
        url = "https://www.auction.example/api/goods/category";
        if (networkConnected) {
            HttpUtils.get(url, null, new DirectBuyDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(DirectBuyData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        if (response.getData() != null) {
                            cat_list.clear();
                            // Position 0 gets id "0", matching the default cid and currentcid, so
                            // this row starts highlighted and selecting it again requests every
                            // item.
                            cat_list.add(new DirectBuyData.DataBean("0", "全部商品", "", "", "", "", ""));
                            cat_list.addAll(response.getData());
                            cat_adapter = new BaseAdapter() {
                                @Override
                                public int getCount() {
                                    return cat_list.size();
                                }

                                @Override
                                public Object getItem(int i) {
                                    return cat_list.get(i);
                                }

                                @Override
                                public long getItemId(int i) {
                                    return i;
                                }

                                @Override
                                public View getView(int i, View view, ViewGroup viewGroup) {
                                    // Reuses the recycled row view when one is given, and inflates
                                    // only when there is none.
                                    if (view == null) {
                                        view = inflater.inflate(R.layout.item_fragment3_listview, null);
                                    }
                                    LinearLayout ll = view.findViewById(R.id.ll);
                                    View v = view.findViewById(R.id.view);
                                    TextView tv_name = view.findViewById(R.id.tv);
                                    tv_name.setText(cat_list.get(i).getCatname());
                                    // The selected row gets the title colour and the white
                                    // background with its marker shown; every other row gets black
                                    // text, the grey background and no marker.
                                    if (currentcid == i) {
                                        v.setVisibility(View.VISIBLE);
                                        tv_name.setTextColor(getResources().getColor(R.color.app_title));
                                        ll.setBackgroundResource(R.drawable.corner_white_bg);
                                    } else {
                                        tv_name.setTextColor(getResources().getColor(R.color.black));
                                        v.setVisibility(View.GONE);
                                        ll.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    }
                                    return view;
                                }
                            };
                            listview.setAdapter(cat_adapter);
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }


    //倒计时
    private void setCountDown(MytimeViewHolder holder, int mStartTime) {
        // Splits a number of seconds for display. Above one full day it shows days, hours and
        // minutes; for example, 90061 gives 1 day, 1 hour, 1 minute. Otherwise it shows hh:mm:ss,
        // and here the hours go to the minute view, the minutes to the second view and the seconds
        // to the millisecond view; for example, 3725 gives 01, 02, 05. Exactly 86400 gives a ratio
        // of 1, so it shows 24:00:00.
        double time = ((double) mStartTime / (24 * 60 * 60));
        // A negative input has a ratio below 1, so it takes the hh:mm:ss branch, and the floor
        // makes it show 00:00:00.
        mStartTime = mStartTime >= 0 ? mStartTime : 0;
        if (time > 1) {
            holder.getLl_count_down1().setVisibility(View.GONE);
            holder.getLl_count_down2().setVisibility(View.VISIBLE);
            int day = mStartTime / (24 * 60 * 60);//天数
            int hour = mStartTime / (60 * 60) % 24;//小时
            int minute = mStartTime / 60 % 60;//分钟
            holder.getCd_day().setText(day + "天");
            holder.getCd_hour().setText(hour + "时");
            holder.getCd_minute().setText(minute + "分");
        } else {
            holder.getLl_count_down1().setVisibility(View.VISIBLE);
            holder.getLl_count_down2().setVisibility(View.GONE);
            String hour = String.format("%02d", mStartTime / 3600);
            String minute = String.format("%02d", mStartTime % 3600 / 60);
            String second = String.format("%02d", mStartTime % 60);
            holder.getKill_minute().setText(hour);
            holder.getKill_second().setText(minute);
            holder.getKill_millsecond().setText(second);
        }
    }

    /**
     * Removing every callback and message stops the countdown loop and any pending repaint from
     * touching views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listdata.clear();
        temporary_listdata.clear();
        myViewHolderList.clear();
        handler1.removeCallbacks(mRunnable);
        handler1.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the result of the detail screen opened by an item click (request code 1). It stores
     * the returned id as currentid and requests that item's bid history for order_sn "id_period";
     * for example, id 12 and period 3 give "12_3", with page 1 and 100 per page. The reply returns
     * as message 103.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                if (data != null) {
                    MyLog.e("dddd", "ffff");
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    String period = bundle.getString("auction_period");
                    currentid = id;
                    //2.最近出价列表
                    recentlySendData.setType("join_log");
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    recentlySendData.setPer_page(100);
                    gsonstring = gson.toJson(recentlySendData);
                    ((MainActivity) getActivity()).sendText(gsonstring);

                }
                break;
        }
    }

}
