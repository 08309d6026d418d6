/*
 * Builds an auction home screen that loads banners, menus, vouchers, market goods, lucky-team
 * items and recent-winner headlines over HTTP, and loads auction lists by sending JSON request
 * strings through the hosting MainActivity. handler1 is handed to the activity with setHandler; it
 * decodes JSON replies under codes 101 to 106 and redraws rows under codes 1 to 5. Each auction
 * item is stored twice: listdata feeds the AdaptList grid, while temporaryf1_listdata keeps
 * absolute start and end times. Per-id state lives in isStartMap, isMostMap, updateBean,
 * lastperiodBean and myViewHolderList, and every tab switch, pull-to-refresh or login result
 * clears it before a new request. mRunnable recomputes every countdown each second and asks the
 * adapter to write the new values straight into cached row holders. A background thread asks
 * handler2 every three seconds to rotate the headline text, and onDestroy stops both loops.
 */
package com.android.lepaiauction.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.BaseWeb;
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.activity.mine.BuyTicketActivity;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.NewGuideActivity;
import com.android.lepaiauction.activity.mine.ScoreSignInActivity;
import com.android.lepaiauction.adapt.GridMainMarketAdapt;
import com.android.lepaiauction.model.MainTabData;
import com.android.lepaiauction.model.auction.AuctionActivityData;
import com.android.lepaiauction.model.auction.AuctionActivitySendData;
import com.android.lepaiauction.model.auction.AuctionActivitySendData1;
import com.android.lepaiauction.model.auction.AuctionBannerData;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrder;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrderCallback;
import com.android.lepaiauction.model.auction.AuctionResultData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlyData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlySendData;
import com.android.lepaiauction.model.auction.Auction_JoinBackData;
import com.android.lepaiauction.model.auction.Auction_NavData;
import com.android.lepaiauction.model.auction.UpdateAuctionBean;
import com.android.lepaiauction.model.detail.Banner;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.android.lepaiauction.model.detail.LuckTeamDataCallback;
import com.android.lepaiauction.model.detail.MainBannerData;
import com.android.lepaiauction.model.detail.MainBannerData2;
import com.android.lepaiauction.model.detail.MainBannerDataCallback;
import com.android.lepaiauction.model.detail.MainBannerDataCallback2;
import com.android.lepaiauction.model.group.BusinessVoucherListData;
import com.android.lepaiauction.model.group.BusinessVoucherListDataCallback;
import com.android.lepaiauction.model.group.DirectBuyGoodsList;
import com.android.lepaiauction.model.group.DirectBuyGoodsListCallback;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.AutoVerticalScrollTextView;
import com.android.lepaiauction.view.MyGridView;
import com.android.lepaiauction.view.group.VRefreshLayout;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds all state of the home page; every mutation of the shared maps and lists happens in click
 * listeners, HTTP callbacks or handler callbacks, which all run on the main thread, so no locking
 * is used.
 */
public class Fragment11 extends Fragment {

    /**
     * Lucky-team list, filled by AdaptListLuckTeam through a vertical LinearLayoutManager set in
     * initRecycle; hidden by the team switch in initUI or when GetLuckTeam gets no list.
     */
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    /*初始化控件*/
    @BindView(R.id.FrameLayout2)
    FrameLayout FrameLayout2;
    /**
     * Driven by viewPagerIndicator1.autoScroll once GetBanner has a non-empty Bannerlist.
     */
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager;//广告的Banner
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;//广告自定义控件
    /**
     * Second pager, filled only by GetBanner2 with question entries and hidden together with
     * FrameLayout2 when that request has no list.
     */
    @BindView(R.id.bannerpager_fragment2)
    ViewPager bannerpager2;
    @BindView(R.id.viewPagerIndicator2)
    ViewPagerIndicator viewPagerIndicator2;
    /**
     * Pull-to-refresh container whose listener, set in initData, reloads the auction tab, vouchers
     * and market goods.
     */
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;

    /**
     * Menu entries split by GetMenus and get_menus: the first four go into griddata1 and any
     * further ones into griddata2, so six entries give four here and two in griddata2.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();//menu一路集合
    private ArrayList<MainTabData> griddata2 = new ArrayList<>();//menu二路集合
    /**
     * May be swapped for a subList view of itself in GetVoucher, so it is reassigned, not just
     * refilled, when the server sends more than voucher_size entries.
     */
    private List<BusinessVoucherListData.DataBean.ListBean> voucherlist = new ArrayList<>();
    private View view;
    /**
     * Replaced by each code 103 reply; joinLogNewPrice and notifyMostPrice read only its first
     * entry, the newest bid.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();//最近成交
    /**
     * Filled from the home banner response; Bannerlist2 holds the question cards built by
     * GetBanner2.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();//广告集合
    private ArrayList<Banner.Bannerdata> Bannerlist2 = new ArrayList<>();
    /*
    自定义控件
     */
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * Row that shows the rotating headline; initUI hides it when the stored headline switch is
     * "1".
     */
    @BindView(R.id.topline_ll)
    LinearLayout topline_ll;
    /**
     * Rotated by handler2, which calls next() and then sets the text of the current headline slot.
     */
    @BindView(R.id.auction_topline_tv)
    AutoVerticalScrollTextView auction_topline_tv;
    @BindView(R.id.type_ll)
    LinearLayout type_ll;
    @BindView(R.id.auctioning_lt)
    RelativeLayout auctioning_lt;
    @BindView(R.id.auctioning_v)
    View auctioning_v;
    @BindView(R.id.newerprefecture_lt)
    RelativeLayout newerprefecture_lt;
    @BindView(R.id.newerprefecture_v)
    View newerprefecture_v;
    @BindView(R.id.mine_auction_lt)
    RelativeLayout mine_auction_lt;
    @BindView(R.id.mine_auction_v)
    View mine_auction_v;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.detail_like_grid1)
    MyGridView gridview;
    @BindView(R.id.detail_like_grid)
    MyGridView detail_like_grid;
    @BindView(R.id.mine_sign_in)
    TextView mine_sign_in;
    @BindView(R.id.ll_main_voucher_grid)
    LinearLayout ll_main_voucher_grid;
    @BindView(R.id.view_voucher_grid)
    View view_voucher_grid;
    @BindView(R.id.luck_team)
    TextView luck_team;


    @BindView(R.id.scroll)
    ScrollView scroll;

    private int y;
    private boolean isVisible;

    /**
     * Logged-in user id as an int, left at 0 while nobody is logged in; compared as the string ""
     * + mid with bidder ids in get_auctions and joinLogNewPrice.
     */
    private int mid;
    private String token;


    /**
     * Set from getActivity() in onCreateView, so every use of it must run after onCreateView has
     * started.
     */
    private FragmentActivity mcontext;
    private GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);//网格布局管理器
    /**
     * Page of the auction list; every tab switch, refresh and login result sets it to 1,
     * get_auctions clears temporaryf1_listdata only on page 1, and GetListData shows the offline
     * view only on page 1.
     */
    private int page = 1;//分页

    /*
    滚动缓存位置
     */
    private int[] location = new int[2];
    private int lastPosition;
    private int lastOffset;

    /**
     * Overwritten by each loader just before it decides whether to send its request.
     */
    private boolean networkConnected;


    /**
     * Maps an auction id to the row holder that AdaptList.getView first bound for it, so the
     * notify methods can rewrite countdowns and buttons without rebinding the grid; it is cleared
     * whenever the list is reloaded.
     */
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    /**
     * True while an item has not started yet (start greater than 0), which makes the row show the
     * start countdown; notifyTimeData and notifyUsernameData set it to false when the start
     * countdown reaches 0.
     */
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    /**
     * True when the current user is the leading bidder of the item, which shows the grey disabled
     * "你已最高" button; any new bid pushed in join_auction and the end of bidding set it back to
     * false.
     */
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    /**
     * Latest bid per id from join_auction; get_auctions stores an empty bean whose price is 0, so
     * notifyUsernameData leaves a row alone until a real bid arrives.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Outcome of the previous period per id, written by DealWithResult; ispass_in true means the
     * period ended without a winner.
     */
    private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();

    /*
    横幅，菜单，拍卖列表，最近成交，拍卖结果，报名
     */
    private Auction_NavData navData = new Auction_NavData();
    /**
     * Null until the first code 101 reply; get_auctions reads it and is only called from that
     * branch of handler1.
     */
    private AuctionActivityData auctionactivitydata;
    private AuctionBannerData auctionBannerData;
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    /**
     * Single request object reused for every get_auctions request; cid, mid and for_new keep their
     * last values unless a sender sets them again, which is why the auctioning tab sets all three
     * to 0.
     */
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    /**
     * Used only by the new-user tab with for_new set to 1, so that setting never leaks into
     * auctionActivitySendData.
     */
    private AuctionActivitySendData1 auctionActivitySendData1 = new AuctionActivitySendData1();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();

    /*
    视图数据处理
     */
    private AdaptList adapter;
    private GridMainMarketAdapt adapter_like;
    /**
     * One of "auctioning", "for_new" or "mine_auctioning"; it picks which request fields get set,
     * and auction_result ignores result pushes while it is "mine_auctioning".
     */
    private String auction_style = "auctioning";//显示风格
    /**
     * Loop flag of the headline thread started in initData; onDestroy sets it to false so the
     * thread ends after its current three-second sleep.
     */
    private boolean isRunning = false;
    /**
     * Makes onCreateView post mRunnable only once per fragment instance, so a recreated view does
     * not start a second one-second loop.
     */
    private boolean isStartThread = false;
    /**
     * Headline tick counter; handler2 uses it modulo 5 to pick a slot.
     */
    private int count_topline = 0;
    /**
     * Id of the item whose detail page last returned a result; notifyMostPrice updates only that
     * item.
     */
    private String currentid;//从详情页返回的拍品id
    /**
     * Headline texts: GetRecentlyQuery writes one slot per returned order from slot 0,
     * DealWithResult shifts slots 0 to 2, and handler2 shows slots 0 to 4 and skips null ones.
     */
    private String[] auction_toplines = new String[10];
    private Gson gson = new Gson();
    /**
     * Last serialized request; the delayed runnable in initData reads it when it runs, 2.5 s
     * later, so anything serialized in between is what gets sent.
     */
    private String gsonstring = "";
    /**
     * Message objects kept by mRunnable, mRunnable2, mRunnable3 and mRunnable4; each runnable
     * creates a new Message on first use and takes one from Message.obtain() afterwards.
     */
    private Message message;
    private Message message2;
    private Message message3;
    private Message message4;
    /**
     * Items shown by the grid; get_auctions replaces it with a new list on each reply, and
     * AdapterListData then builds a new adapter on that list.
     */
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();//获取的自定义类型的listdata
    /**
     * Copies of the same items whose start and end times are absolute seconds; mRunnable and all
     * notify methods walk this list, not listdata.
     */
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();
    /**
     * Request sent through MainActivity on pull-to-refresh and on the network-retry click.
     */
    private String get_banner = "{\"type\":\"get_banner\"}";
    private String get_menus = "{\"type\":\"get_menus\"}";
    private LayoutInflater inflater;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so other code in the fragment can inflate views after onCreateView returns.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment11, container, false);


        // mcontext must be set before initUI, since initUI reads SharedPreferences through it.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // getResources() needs the fragment to be attached to an activity, so the toolbar title
        // and colours are set only in that case.
        if (isAdded()) {
            String appName = getResources().getString(R.string.app_name);
            mainTopTitle.setText(appName);
            mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
            mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        }
        // initUI runs before the loaders because it reads voucher_size from preferences and builds
        // the grid adapter that handler1 messages assume exists.
        initUI();

        // When a user id is stored, it is parsed into mid and the token is read, so get_auctions
        // can mark items where this user is the leading bidder.
        if (!LoginState.getInstance().getid(mcontext).equals("")
                && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }

        // Loads the recent-winner headlines; the three default slots written in initData cover the
        // time before that reply arrives.
        Refreshdata();

        // Starts the one-second countdown loop on handler1; its first run happens on the next pass
        // of the main looper.
        if (!isStartThread) {
            handler1.post(mRunnable);
            isStartThread = true;
        }
        // Starts with no cached holders and no timed items, so countdown ticks that come before
        // the first auction reply have nothing to update.
        myViewHolderList.clear();
        temporaryf1_listdata.clear();


        GetBanner();
        GetMenus();
        // initRecycle must run before initData because initData calls GetLuckTeam, whose callback
        // writes into adapter_luckteam.
        initRecycle();
        initData();
        return view;
    }


    @Override
    public void onResume() {
        // Reads the login id again so that a login made on another screen updates mid and token
        // when this fragment comes back.
        super.onResume();
        if (!LoginState.getInstance().getid(mcontext).equals("")
                && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);

        }
    }

    /**
     * ScrollView 只滚动到正上方的方法代码
     */
    public void fullScroll() {
        // Posted so the scroll happens after the pending layout pass, when the ScrollView knows
        // its content height.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    protected void initData() {
        if (mRefreshLayout != null) {
            // The refresh layout gets a transparent background and a 400 ms auto-refresh duration
            // before its listener is attached.
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Connectivity is checked again on each pull, so a connection lost after
                    // creation only shows a toast.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected == true) {
                        // The reload runs 1000 ms after the pull, on the refresh layout's own view
                        // queue.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clears cached holders and timed items first, so ticks that come
                                // before the new reply cannot touch rows from the old list.
                                myViewHolderList.clear();
                                temporaryf1_listdata.clear();
                                if (listdata != null) {
                                    listdata.clear();
                                }
                                ((MainActivity) getActivity()).sendText(get_banner);
                                ((MainActivity) getActivity()).setHandler(handler1);
                                // A refresh always returns to the auctioning tab, whichever tab
                                // was selected before.
                                auctioning_v.setVisibility(View.VISIBLE);
                                newerprefecture_v.setVisibility(View.INVISIBLE);
                                mine_auction_v.setVisibility(View.INVISIBLE);
                                auction_style = "auctioning";
                                page = 1;
                                // The spinner is closed before the requests are sent; their
                                // replies arrive later through handler1 and the HTTP callbacks.
                                mRefreshLayout.refreshComplete();
                                auctionActivitySendData.setType("get_auctions");
                                auctionActivitySendData.setPage(1);
                                // Up to 300 items are asked for in one page.
                                auctionActivitySendData.setPer_page(300);
                                // auction_style was just set to "auctioning", so only the first
                                // case runs here and it clears cid and mid.
                                switch (auction_style) {
                                    case "auctioning":
                                        auctionActivitySendData.setCid(0);
                                        auctionActivitySendData.setMid(0);
                                        break;
                                    case "mine_auctioning":

                                        String mid = LoginState.getInstance().getid(mcontext);
                                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                                        break;
                                    case "for_new":
                                        auctionActivitySendData.setFor_new(0);
                                        break;
                                    default:
                                        break;
                                }
                                gsonstring = gson.toJson(auctionActivitySendData);
                                ((MainActivity) getActivity()).sendText(gsonstring);
                                ((MainActivity) getActivity()).setHandler(handler1);
                                // Vouchers and market goods are reloaded with the auctions; the
                                // banner goes out as a get_banner text above, not through
                                // GetBanner.
                                GetVoucher();
                                GetListData();
                            }
                        }, 1000);


                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });

        }

        // Gives the first three headline slots a placeholder so handler2 has text to show before
        // GetRecentlyQuery answers.
        for (int i = 0; i < 3; i++) {
            auction_toplines[i] = "暂无竞买消息";
        }
        // The first auction request is serialized now and sent 2.5 s later through handler1,
        // together with setHandler, so the activity gets the handler with the request.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected == true) {

            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(1);
            auctionActivitySendData.setPer_page(300);
            switch (auction_style) {
                case "auctioning":
                    auctionActivitySendData.setCid(0);
                    break;
                case "mine_auctioning":

                    String mid = LoginState.getInstance().getid(mcontext);
                    auctionActivitySendData.setMid(Integer.parseInt(mid));
                    break;
                case "for_new":
                    auctionActivitySendData.setFor_new(0);
                    break;
                default:
                    break;
            }
            gsonstring = gson.toJson(auctionActivitySendData);
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).sendText(gsonstring);
                    ((MainActivity) getActivity()).setHandler(handler1);
                }
            }, 2500);

        } else {
            // Offline at start: ObjectUtils.GetDataNet switches clickResetnetwork and progress to
            // its network-error state, and the retry click sends the requests again.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

        // Starts a plain thread that sends message 1 to handler2 every 3000 ms until isRunning is
        // false; handler2 runs the headline change on the main thread.
        isRunning = true;
        new Thread() {

            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(3000);
                    handler2.sendEmptyMessage(1);
                }
            }

        }.start();

        // Vouchers, market goods and lucky-team items load right away over HTTP, independently of
        // the delayed auction request.
        GetVoucher();
        GetListData();
        GetLuckTeam();


    }

    private AdaptListLuckTeam adapter_luckteam;//幸运团的adapter
    private void initRecycle() {
        // Starts with no data; GetLuckTeam later fills it with setNewData.
        adapter_luckteam = new AdaptListLuckTeam(mcontext, null, "0");
        adapter_luckteam.setLoadMoreView(new CustomLoadMoreView());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter_luckteam);
        adapter_luckteam.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row and a tap on its main_list_item_go_kai button both open the
                // lucky-team detail for that item's id.
                ObjectUtils.ToDetailActivityLuckTeam(mcontext, 1, adapter_luckteam.getItem(position).getId(), "");
            }
        });
        adapter_luckteam.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivityLuckTeam(mcontext, 1, adapter_luckteam.getItem(position).getId(), "");
                        break;
                }
                // Returning false leaves the child click unconsumed.
                return false;
            }
        });

    }

    private void GetLuckTeam() {
        // Asks for the first page of four lucky-team items, using the filter parameters written
        // into the address.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/goods/lists?best=1&id=0&page=1&size=4&typeid=6";
        if (networkConnected == true) {
            HttpUtils.post(address, null, new LuckTeamDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(LuckTeamData response, int id) {
                    // Any non-zero code, or a code 0 reply with no list, hides both the section
                    // title and the list.
                    if (response.getCode() == 0) {
                        if (response.getList() != null) {
                            ArrayList<LuckTeamData.listBean> list = response.getList();
                            adapter_luckteam.setNewData(list);

                        } else {
                            luck_team.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        luck_team.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            });
            return;
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Number of vouchers shown; initUI reads it from the "index_voucher_size" preference (default
     * "3"), and 0 hides the voucher block without a request.
     */
    private int voucher_size = 3;

    private void GetVoucher() {
        // With voucher_size 0 the voucher block is hidden and no request is made.
        if(voucher_size==0){
            ll_voucher_list.setVisibility(View.GONE);
        } else{
            ll_voucher_list.setVisibility(View.VISIBLE);
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            String address = "https://www.shop.example/api/voucher/index";
            MyLog.e("地址", address);
            if (networkConnected == true) {

                // Always asks for page 1 with three entries, so a voucher_size above 3 still shows
                // at most three vouchers.
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("size", "3");

                HttpUtils.post(address, map, new BusinessVoucherListDataCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ObjectUtils.toast(mcontext, e.getMessage());
                    }

                    @Override
                    public void onResponse(BusinessVoucherListData response, int id) {

                        // On code 0 with a list the adapter is rebuilt; a null list hides the
                        // block; any other code leaves the grid alone and puts the placeholder
                        // back into the first three headline slots.
                        if (response.getCode() == 0) {
                            if (response.getData().getList() != null) {
                                voucherlist.clear();
                                voucherlist.addAll(response.getData().getList());

                                // Keeps only the first voucher_size entries, for example entries 0
                                // and 1 of three when voucher_size is 2.
                                if(voucherlist.size()>voucher_size){
                                    voucherlist = voucherlist.subList(0,voucher_size);
                                }

                                main_voucher_grid.setAdapter(new NestFullListViewAdapter<BusinessVoucherListData.DataBean.ListBean>(R.layout.item_mainvoucher, voucherlist) {
                                    @Override
                                    public void onBind(int position, BusinessVoucherListData.DataBean.ListBean testBean, NestFullViewHolder holder) {

                                        // An end_time of "0" shows the never-expires layout; any
                                        // other value shows a date range instead.
                                        if (testBean.getEnd_time().equals("0")) {
                                            holder.setVisible(R.id.foreveruse_ll, true);
                                            holder.setVisible(R.id.usetime_ll, false);
                                        } else {
                                            holder.setVisible(R.id.foreveruse_ll, false);
                                            holder.setVisible(R.id.usetime_ll, true);

                                            int s_time = Integer.parseInt(testBean.getStart_time());
                                            // Seconds are widened to long before the
                                            // multiplication by 1000, because an int product
                                            // overflows for any value above 2147483.
                                            long s_millis = (long) s_time * 1000;
                                            // Formats the instant with the device's default time
                                            // zone, giving a day such as yyyy-MM-dd.
                                            SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd");
                                            String s_date = s_format.format(s_millis);
                                            holder.setText(R.id.start_time, s_date);

                                            int e_time = Integer.parseInt(testBean.getEnd_time());
                                            long e_millis = (long) e_time * 1000;
                                            SimpleDateFormat e_format = new SimpleDateFormat("yyyy-MM-dd");
                                            String e_date = e_format.format(e_millis);
                                            holder.setText(R.id.end_time, e_date);
                                        }
                                        holder.setText(R.id.auction_bean, testBean.getCoin());
                                        holder.setText(R.id.voucher_price, testBean.getPrice());
                                        holder.setText(R.id.voucher_title, testBean.getTitle());
                                        holder.setText(R.id.voucher_summary, testBean.getSummary());

                                        // Loads the thumbnail into main_voucher_iv through
                                        // ObjectUtils.photo2.
                                        ObjectUtils.photo2(mcontext, testBean.getThumb(), holder.getView(R.id.main_voucher_iv));

                                    }
                                });
                                // Every voucher row opens the same BuyTicketActivity; the tapped
                                // position is not passed on.
                                main_voucher_grid.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                        Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                                        startActivity(intent_voucher);
                                    }
                                });

                            } else {
                                ll_voucher_list.setVisibility(View.GONE);
                            }

                        } else {
                            for (int i = 0; i < 3; i++) {
                                auction_toplines[i] = "暂无竞买消息";
                            }
                        }
                    }
                });

                return;
            } else {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }
        }
    }


    /**
     * Outer voucher container whose visibility GetVoucher controls; the voucher switch in initUI
     * hides ll_main_voucher_grid and view_voucher_grid instead.
     */
    @BindView(R.id.ll_voucher_list)
    LinearLayout ll_voucher_list;

    @BindView(R.id.main_voucher_grid)
    NestFullListView  main_voucher_grid;

    /**
     * First and second menu rows, filled from griddata1 and griddata2 by GetMenus or get_menus.
     */
    @BindView(R.id.main_fragment_grid_sort1)
    NestFullListView main_fragment_grid_sort1;

    @BindView(R.id.main_fragment_grid_sort2)
    NestFullListView main_fragment_grid_sort2;

    private void GetListData() {
        /*
        伸入大市场数据
         */
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        // GET for the first page of four market goods with id 0; the reply goes to the shared
        // listCallback.
        String address = "https://www.shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "4");
        map.put("id", "0");


        if (networkConnected == true) {
            HttpUtils.get(address, map, listCallback);

        } else {
            // Offline: the error view appears only on the first page, while the toast appears each
            // time.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常，无大市场产品");
        }
    }

    /**
     * Shared callback of GetListData: an error shows the network-error state, a reply switches the
     * state view back, and only a non-empty code 0 list replaces the grid adapter, so an empty
     * reply keeps the old goods.
     */
    DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0) {
                if (response.getList() != null && response.getList().size() > 0) {
                    adapter_like = new GridMainMarketAdapt(mcontext, response.getList());
                    detail_like_grid.setAdapter(adapter_like);
                }

            }
        }
    };


    private void Refreshdata() {
        // For now only the recent-winner headline request runs here.
        GetRecentlyQuery();

    }


    /*
    获取参数，一定要写在前面！
     */
    private void initUI() {
        // Section switches come from the "my_pref" file; a value of "1" hides a section, so by
        // default vouchers and the lucky team are hidden and the headline is shown.
        SharedPreferences myPref = mcontext.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        String strVouSize =  myPref.getString("index_voucher_size","3");

        String strSWITCH_INDEX_VOUCHER = myPref.getString("switch_index_voucher","1");
        String strSWITCH_INDEX_TEAM = myPref.getString("switch_index_team","1");
        String strSWITCH_INDEX_HEADLINE = myPref.getString("switch_index_headline","0");

        // A stored size that is not an integer makes parseInt throw here, before any view is set
        // up.
        voucher_size = Integer.parseInt(strVouSize);

        if("1".equals(strSWITCH_INDEX_VOUCHER)){
            // The voucher switch hides the sign-in entry, the voucher grid and its divider, but
            // not ll_voucher_list, which GetVoucher shows or hides on its own.
            mine_sign_in.setVisibility(View.GONE);
            ll_main_voucher_grid.setVisibility(View.GONE);
            view_voucher_grid.setVisibility(View.GONE);
        }
        if("1".equals(strSWITCH_INDEX_TEAM)){
            luck_team.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        if("1".equals(strSWITCH_INDEX_HEADLINE)){
            topline_ll.setVisibility(View.GONE);
        }

        // The grid starts with an adapter on the empty listdata, so countdown messages that come
        // before the first reply find a non-null adapter.
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        scroll.smoothScrollTo(0, 0);

        // Auctioning tab: clears cached rows and items, moves the indicator, resets cid, mid and
        // for_new so filters from the other tabs are not sent again, and asks for the first 300
        // items.
        auctioning_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                if (listdata != null) {
                    listdata.clear();
                }
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);

                page = 1;
                auction_style = "auctioning";
                auctionActivitySendData.setCid(0);
                auctionActivitySendData.setMid(0);
                auctionActivitySendData.setFor_new(0);

                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(300);
                switch (auction_style) {
                    case "auctioning":
                        auctionActivitySendData.setCid(0);
                        break;
                    case "mine_auctioning":

                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    default:
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainActivity) getActivity()).sendText(gsonstring);
                ((MainActivity) getActivity()).setHandler(handler1);
            }
        });
        // New-user tab: sends the separate request object with for_new 1, so the fields of the
        // main request object are left as they were.
        newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                if (listdata != null) {
                    listdata.clear();
                }
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.VISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                page = 1;
                auction_style = "for_new";
                auctionActivitySendData1.setType("get_auctions");
                auctionActivitySendData1.setPage(1);
                auctionActivitySendData1.setPer_page(300);
                auctionActivitySendData1.setFor_new(1);

                gsonstring = null;
                gsonstring = gson.toJson(auctionActivitySendData1);
                ((MainActivity) getActivity()).sendText(gsonstring);
                ((MainActivity) getActivity()).setHandler(handler1);
            }
        });
        // My-auctions tab: only a logged-in user gets the list filtered by their id; otherwise
        // LoginActivity opens with request code 2, and onActivityResult then switches back to the
        // auctioning tab.
        mine_auction_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    myViewHolderList.clear();
                    temporaryf1_listdata.clear();
                    listdata.clear();
                    auctioning_v.setVisibility(View.INVISIBLE);
                    newerprefecture_v.setVisibility(View.INVISIBLE);
                    mine_auction_v.setVisibility(View.VISIBLE);
                    page = 1;
                    auction_style = "mine_auctioning";
                    auctionActivitySendData.setCid(0);
                    auctionActivitySendData.setMid(0);
                    auctionActivitySendData.setFor_new(0);

                    auctionActivitySendData.setType("get_auctions");
                    auctionActivitySendData.setPage(1);
                    auctionActivitySendData.setPer_page(300);
                    switch (auction_style) {
                        case "auctioning":
                            auctionActivitySendData.setCid(0);
                            break;
                        case "mine_auctioning":

                            String mid = LoginState.getInstance().getid(mcontext);
                            // An empty or missing id leaves mid at the 0 that was just set.
                            if (mid != null && !mid.equals("")) {
                                auctionActivitySendData.setMid(Integer.parseInt(mid));
                            }
                            break;
                        case "for_new":
                            auctionActivitySendData.setFor_new(0);
                            break;
                        default:
                            break;
                    }
                    gsonstring = gson.toJson(auctionActivitySendData);
                    ((MainActivity) getActivity()).sendText(gsonstring);
                    ((MainActivity) getActivity()).setHandler(handler1);
                } else {
                    startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                }
            }
        });

        detail_like_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // position indexes listdata directly, which is the list the current adapter was built on;
        // the detail page is opened with request code 1 so onActivityResult can ask for that
        // item's latest bids.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                    intent.putExtra("ischecking_det", 1);
                    intent.putExtra("detailid", listdata.get(position).getId());
                    intent.putExtra("common_id", "");
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                }

            }
        });
    }


    /*
    WebView 控件
     */
    private void toWeb(String title, String href) {
        // Opens the in-app web page with the given address and title as extras.
        Intent intent = new Intent(getActivity(), BaseWeb.class);
        intent.putExtra("web_url", href);
        intent.putExtra("webtitle", title);
        // When the first-login flag is set, the title is also saved under "webtitle" in the
        // "userthreedata" preferences; commit writes it synchronously before the activity starts.
        if (ConstantsUrl.INTENT_KEY.isfirstLogin) {
            SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", mcontext.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("webtitle", title);
            edit.commit();
        }
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 页面显示-广告
         */
        viewPagerIndicator1.setVisible(true);
        viewPagerIndicator2.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 页面不显示-广告
         */
        viewPagerIndicator1.setVisible(false);
        viewPagerIndicator2.setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the auction grid and 2 from the login screen; any other code
        // is ignored.
        switch (requestCode) {
            case 1://拍卖
                // Only a result Intent with extras is handled; pressing back without one leaves
                // the list unchanged.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("auction_id");
                    String period = bundle.getString("auction_period");
                    currentid = id;

                    recentlySendData.setType("join_log");
                    // The order number joins id and period with an underscore, for example id "12"
                    // and period "3" give "12_3".
                    String order_sn = id + "_" + period;
                    recentlySendData.setOrder_sn(order_sn);
                    recentlySendData.setPage(1);
                    // Asks for the two newest bids; the code 103 reply goes to joinLogNewPrice,
                    // which checks whether the current user leads.
                    recentlySendData.setPer_page(2);
                    gsonstring = gson.toJson(recentlySendData);
                    ((MainActivity) getActivity()).sendText(gsonstring);
                    ((MainActivity) getActivity()).setHandler(handler1);
                }
                break;
            case 2://登陆
                // Runs whatever the login result was: cached rows are cleared and the auctioning
                // tab is selected and requested again.
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                if (listdata != null) {
                    listdata.clear();
                }
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);

                page = 1;
                auction_style = "auctioning";

                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(300);
                // auction_style is "auctioning" here, so only mid is reset; cid and for_new keep
                // their last values.
                switch (auction_style) {
                    case "auctioning":
                        auctionActivitySendData.setMid(0);
                        break;
                    case "mine_auctioning":

                        String mid = LoginState.getInstance().getid(mcontext);
                        if (mid != null && !mid.equals("")) {
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                        }
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    default:
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainActivity) getActivity()).sendText(gsonstring);
                ((MainActivity) getActivity()).setHandler(handler1);

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.topline_ll, R.id.mine_sign_in, R.id.luck_team, R.id.big_market, R.id.click_resetnetwork_refresh})
    public void onClick(View v) {

        // Headline row, sign-in, lucky-team title, market link and the network-retry button all go
        // through this switch.
        switch (v.getId()) {
            case R.id.topline_ll:
                Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
                intent_topline_ll.putExtra("title", "最新成交");
                startActivity(intent_topline_ll);
                break;
            case R.id.mine_sign_in:
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            case R.id.luck_team:
                // The lucky-team title only shows a toast.
                ObjectUtils.toast(mcontext,"运气团");
                break;
            case R.id.big_market:
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "大市场");
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                /*
                横幅，菜单，拍卖列表，最近成交，拍卖结果，报名
                */
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                ((MainActivity) getActivity()).sendText(get_banner);
                ((MainActivity) getActivity()).setHandler(handler1);
                page = 1;

                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(300);
                switch (auction_style) {
                    // In the auctioning tab no filter field is touched, so cid, mid and for_new
                    // keep whatever the last request set.
                    case "auctioning":
                        break;
                    case "mine_auctioning":

                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":
                        auctionActivitySendData.setFor_new(0);
                        break;
                    default:
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainActivity) getActivity()).sendText(gsonstring);
                ((MainActivity) getActivity()).setHandler(handler1);
                break;
        }
    }


    /*
            获取竞拍成功记录
     */
    private void GetRecentlyQuery() {
        // POST for the first page of ten recent winning orders; each becomes one headline slot.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/auction/order";
        MyLog.e("地址", address);
        if (networkConnected == true) {

            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("size", "10");

            HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    if (response.getCode() == 0) {

                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            int size = response.getData().getList().size();
                            // getString needs an attached fragment, so the slots are filled only
                            // while isAdded() is true; if not, the old slots stay but slot 0 is
                            // still shown.
                            if (isAdded()) {
                                String keyName = getString(R.string.app_keyname);

                                for (int i = 0; i < size; i++) {
                                    // Each slot is HTML text made of 恭喜, the winner's name, a red
                                    // ¥ and price, the app key name, 到, and the item title in
                                    // blue; Html.fromHtml turns the font tags into colour spans.
                                    String content = "恭喜" + response.getData().getList().get(i).getUsername() + "以<font color='#FF0000'>" + "\u00a5" + response.getData().getList().get(i).getPrice() + "</font>" + keyName + "到<font color='#99ccff'>" + response.getData().getList().get(i).getTitle() + "</font>";
                                    auction_toplines[i] = content;
                                }
                            }
                            if (auction_topline_tv != null) {
                                // Slot 0 is shown at once; handler2 moves on to the next slots on
                                // its three-second ticks.
                                auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
                            }

                        } else {
                            // An empty list or a non-zero code puts the placeholder into slots 0
                            // to 2 only; slots 3 and 4 keep any older text.
                            for (int i = 0; i < 3; i++) {
                                auction_toplines[i] = "暂无竞买消息";
                            }
                        }

                    } else {
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }

                }
            });

            return;
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /*
        MainPage 获取大图
    */
    private void GetBanner() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Home banner request; a failed or empty reply leaves Bannerlist and the pager as they
        // were.
        String address = "https://www.shop.example/api/home/banner";
        MyLog.e("地址", address);
        if (networkConnected == true) {

            HttpUtils.post(address, null, new MainBannerDataCallback() {//广告返回
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(MainBannerData response, int id) {
                    if (response.getCode() == 0) {

                        List<MainBannerData.DataBean> dataBeanList = response.getData();

                        if (dataBeanList != null) {
                            int size = dataBeanList.size();
                            if (size > 0) {

                                // The old banners are dropped only once a non-empty reply is in
                                // hand, and the state view is switched back at the same point.
                                Bannerlist.clear();
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                                for (int i = 0; i < size; i++) {
                                    Banner.Bannerdata data = new Banner.Bannerdata();

                                    MainBannerData.DataBean dataBean = dataBeanList.get(i);

                                    // The reply's path becomes the card's thumb, its link is kept,
                                    // and the card path is left empty.
                                    data.setThumb(dataBean.getPath());
                                    data.setLink(dataBean.getLink());
                                    data.setPath("");
                                    Bannerlist.add(data);
                                }

                                if (viewPagerIndicator1 == null) {
                                    MyLog.e("inest", "viewPagerIndicator1==null");
                                }


                                if (Bannerlist != null && Bannerlist.size() > 0) {
                                    // Auto-scroll is set up with the child fragment manager before
                                    // the data is handed over and the indicator refreshed.
                                    viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);//实现广告栏的轮播一组
                                    viewPagerIndicator1.setViewPager(Bannerlist);
                                    viewPagerIndicator1.setNotifyDataSetChanged();
                                }


                            }
                        }

                    }
                }
            });

            return;
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    private void GetBanner2() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Question cards for the second pager; each card's link is built from the question id.
        String address = "https://www.shop.example/api/questions/index";
        MyLog.e("地址", address);
        if (networkConnected == true) {
            HttpUtils.post(address, null, new MainBannerDataCallback2() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(MainBannerData2 response, int id) {
                    if (response.getCode() == 0) {

                        ArrayList<MainBannerData2.DataListBean> dataBeanList = response.getData().getList();
                        if (dataBeanList != null) {
                            int size = dataBeanList.size();
                            // A list that is present but empty leaves the second pager as it was;
                            // only a null list or a non-zero code hides it.
                            if (size > 0) {
                                Bannerlist2.clear();
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                                for (int i = 0; i < size; i++) {
                                    Banner.Bannerdata data = new Banner.Bannerdata();
                                    MainBannerData2.DataListBean dataListBean = dataBeanList.get(i);
                                    data.setThumb(dataListBean.getThumb());
                                    data.setLink("https://www.shop.example/home/www/?/#/questions-detail/" + dataListBean.getId());
                                    data.setPath("");
                                    Bannerlist2.add(data);
                                }
                                if (Bannerlist2 != null && Bannerlist2.size() > 0) {
                                    viewPagerIndicator2.autoScroll(getChildFragmentManager(), bannerpager2, 1);//实现广告栏的轮播一组
                                    viewPagerIndicator2.setViewPager(Bannerlist2);
                                    viewPagerIndicator2.setNotifyDataSetChanged();
                                }
                            }
                        }else{
                            FrameLayout2.setVisibility(View.GONE);
                            bannerpager2.setVisibility(View.GONE);
                            viewPagerIndicator2.setVisibility(View.GONE);
                        }

                    } else {
                        FrameLayout2.setVisibility(View.GONE);
                        bannerpager2.setVisibility(View.GONE);
                        viewPagerIndicator2.setVisibility(View.GONE);
                    }
                }
            });

            return;
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /*
    获取拍卖菜单按钮
     */
    private void GetMenus() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Menu request; a failed or empty reply keeps the menu rows already shown.
        String address = "https://www.shop.example/api/home/get_menus";
        MyLog.e("地址", address);
        if (networkConnected == true) {

            HttpUtils.post(address, null, new MainBannerDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(MainBannerData response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            griddata1.clear();
                            griddata2.clear();
                            // Menus beyond four spill into the second row, for example six entries
                            // give items 1 to 4 in row one and items 5 and 6 in row two; with four
                            // or fewer, griddata2 stays empty and row two gets an empty adapter.
                            if (response.getData().size() > 4) {
                                for (int i = 0; i < 4; i++) {
                                    MainBannerData.DataBean dataBean = response.getData().get(i);
                                    // The second constructor argument is the 1-based position as a
                                    // string, and the href decides where a tap leads in
                                    // MainSortStartTo.
                                    griddata1.add(new MainTabData(dataBean.getTitle(), i + 1 + "", dataBean.getSrc(), dataBean.getHref()));
                                }
                                for (int i = 4; i < response.getData().size(); i++) {
                                    MainBannerData.DataBean dataBean = response.getData().get(i);
                                    griddata2.add(new MainTabData(dataBean.getTitle(), i + 1 + "", dataBean.getSrc(), dataBean.getHref()));
                                }
                            } else {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    MainBannerData.DataBean dataBean = response.getData().get(i);
                                    griddata1.add(new MainTabData(dataBean.getTitle(), i + 1 + "", dataBean.getSrc(), dataBean.getHref()));
                                }
                            }

                            main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
                                @Override
                                public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                                    holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                                    ObjectUtils.photo2(mcontext,testBean.getSrc(), holder.getView(R.id.item_grid_fragment_sort_img));
                                }
                            });
                            // Each row gets its own MainSortStartTo bound to its own list, so a
                            // tapped position is looked up in the right half.
                            main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));
                            main_fragment_grid_sort2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
                                @Override
                                public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                                    holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                                    ObjectUtils.photo2(mcontext,testBean.getSrc(), holder.getView(R.id.item_grid_fragment_sort_img));
                                }
                            });
                            main_fragment_grid_sort2.setOnItemClickListener(new MainSortStartTo(griddata2));

                        }

                    }
                }
            });

            return;
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /*
    处理拍卖结果
     */
    private void DealWithResult() {
        // A positive time and start mean the server has already opened a next period for this
        // item, so its countdown data is reset before the winner is handled.
        if (auctionResultData.getTime() > 0 && auctionResultData.getStart() > 0) {//有下一期
            if (temporaryf1_listdata != null) {
                // The base time is one second behind the clock, so a time of 30 received at second
                // T gives an end time of T + 29 and the countdown ends a second earlier.
                long currentTimeMillis = System.currentTimeMillis() / 1000 - 1;
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                    String id = listBean.getId();
                    if (auctionResultData.getId().equals(id)) {
                        int time = auctionResultData.getTime();
                        listBean.setTime(time);
                        int start = auctionResultData.getStart();
                        listBean.setStart(start);
                        long endTime = currentTimeMillis + time;
                        long startTime = currentTimeMillis + start;
                        listBean.setEndTime(endTime);
                        listBean.setStartTime(startTime);
                        // start is positive in this branch, so the item always goes back to the
                        // upcoming state and nobody leads it any more.
                        if (start > 0) {
                            isStartMap.put(listBean.getId(), true);
                        }

                        isMostMap.put(listBean.getId(), false);

                        break;
                    }
                }
            }
            // A positive mid means the period had a winner; the headline slots move up one place,
            // so slots A, B, C become B, C and the new line, and slots 3 and 4 are not touched.
            if (auctionResultData.getMid() > 0) {
                String keyName = getString(R.string.app_keyname);

                String content = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>\u00a5" + auctionResultData.getLast_price() + "</font>" + keyName + "到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";


                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;

                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                // Each branch stores the outcome for this id and posts mRunnable4, which sends
                // code 4 so notifyLastPeriod can redraw the row.
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);

            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);
            }
        } else {
            // With no next period only the headline and the outcome are updated; the item keeps
            // the times it already had.
            if (auctionResultData.getMid() > 0) {
                String keyName = getString(R.string.app_keyname);

                String content = "恭喜" + auctionResultData.getUsername() + "以<font color='#FF0000'>\u00a5" + auctionResultData.getLast_price() + "</font>" + keyName + "到<font color='#99ccff'>" + auctionResultData.getTitle() + "</font>";


                for (int i = 0; i < 2; i++) {
                    auction_toplines[i] = auction_toplines[i + 1];
                }
                auction_toplines[2] = content;

                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setUsername(auctionResultData.getUsername());
                update.setIspass_in(false);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);

            } else {
                UpdateAuctionBean update = new UpdateAuctionBean();
                update.setIspass_in(true);
                lastperiodBean.put("" + auctionResultData.getId(), update);
                handler1.post(mRunnable4);
            }


        }
    }

    /*
        加载页面
         */
    private void AdapterListData() {
        // The grid is shown again and the state view switched back, since get_auctions hides the
        // grid on an empty reply.
        gridview.setVisibility(View.VISIBLE);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // A new adapter is needed because get_auctions assigned a new list to listdata, while the
        // old adapter still holds the previous list.
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //横幅，自定义菜单，拍卖列表，刷新操作之——横幅，最近成交，拍卖结果

    public void get_menus() {
        griddata1.clear();
        griddata2.clear();
        // Same split as GetMenus, but from navData decoded by handler1; these entries are built
        // with the three-argument constructor, so no href is passed to them.
        if (navData.getList().size() > 4) {
            for (int i = 0; i < 4; i++) {
                griddata1.add(new MainTabData(navData.getList().get(i).getTitle(), i + 1 + "", navData.getList().get(i).getSrc()));
            }
            for (int i = 4; i < navData.getList().size(); i++) {
                griddata2.add(new MainTabData(navData.getList().get(i).getTitle(), i + 1 + "", navData.getList().get(i).getSrc()));
            }
        } else {
            for (int i = 0; i < navData.getList().size(); i++) {
                griddata1.add(new MainTabData(navData.getList().get(i).getTitle(), i + 1 + "", navData.getList().get(i).getSrc()));
            }
        }
        main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo2(mcontext,testBean.getSrc(), holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));
        main_fragment_grid_sort2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo2(mcontext,testBean.getSrc(), holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        main_fragment_grid_sort2.setOnItemClickListener(new MainSortStartTo(griddata2));
    }

    public void auction_result() {
        // Result pushes are ignored in the my-auctions tab, so that list keeps its own rows.
        if (auctionResultData != null && !auction_style.equals("mine_auctioning")) {
            DealWithResult();
        }
    }

    public void join_auction() {
        // A positive numeric code is shown as a toast with the message; an empty code skips this,
        // and a code that is not a number makes parseInt throw.
        String code = auction_joinBackData.getCode();
        if (code != null && !code.equals("")) {
            if (Integer.parseInt(code) > 0) {
                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
            }
        }
        if (temporaryf1_listdata != null) {
            long currentTimeMillis = System.currentTimeMillis() / 1000 - 1;
            boolean isupdateusername = false;
            // The bid applies to the item whose id matches and only when it carries a username and
            // a positive price; listBean ids are parsed as int for this comparison.
            for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                int id = Integer.parseInt(listBean.getId());
                if (auction_joinBackData.getId() == id && !auction_joinBackData.getUsername().equals("") && auction_joinBackData.getPrice() > 0) {
                    isupdateusername = true;
                    // Any accepted bid clears the leader flag of the item, even when the bidder is
                    // the current user.
                    isMostMap.put(listBean.getId(), false);
                    UpdateAuctionBean update = new UpdateAuctionBean();
                    update.setUsername(auction_joinBackData.getUsername());
                    update.setPrice(auction_joinBackData.getPrice());
                    updateBean.put(listBean.getId(), update);
                    int time = auction_joinBackData.getTime();
                    // A positive time restarts the end countdown from now, for example 20 seconds
                    // at second T gives an end time of T + 19; otherwise the old end time stays.
                    if (time > 0) {
                        listBean.setTime(time);
                        long endTime = currentTimeMillis + time;
                        listBean.setEndTime(endTime);
                    }

                    if (auction_joinBackData.getMid() > 0) {
                        listBean.setMid(auction_joinBackData.getMid() + "");
                    }

                    break;
                }

            }
            // mRunnable3 sends code 3 only when an item matched, which makes notifyUsernameData
            // write the new bidder and price.
            if (isupdateusername) {
                handler1.post(mRunnable3);
            }
        }
    }

    public void joinLogNewPrice() {
        // Only the newest bid counts: when its bidder is the current user, message 5 makes
        // notifyMostPrice mark the row as led by this user.
        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            if (recentlyData.getList().get(0).getMid().equals("" + mid)) {
                Message message = new Message();
                message.what = 5;
                handler1.sendMessage(message);
            }
        }
    }

    public void get_auctions() {
        if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
            // A new list is built here, and AdapterListData later binds a new adapter to it.
            listdata = new ArrayList<>();
            if (page == 1) {
                temporaryf1_listdata.clear();
            }
            for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                AuctionActivityData.ListBean listBean = auctionactivitydata.getList().get(i);
                // The base time is two seconds behind the clock, so a time of 120 received at
                // second T gives an end time of T + 118.
                long currentTimeMillis = System.currentTimeMillis() / 1000 - 2;
                int time = listBean.getTime();
                int start = listBean.getStart();
                long endTime = currentTimeMillis + time;
                long startTime = currentTimeMillis + start;

                String price = listBean.getPrice();
                price = ObjectUtils.decimalFormat(price);

                // Two separate ListBean objects are built per item, so mRunnable can change the
                // timed copy in temporaryf1_listdata without touching the object the grid shows.
                temporaryf1_listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(), listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price, time, start, listBean.getMid(), listBean.getUsername(), startTime, endTime));
                listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(), listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price, time, start, listBean.getMid(), listBean.getUsername(), startTime, endTime));
                // A start of 0 means bidding is already open; any positive start marks the item as
                // upcoming.
                if (start == 0) {
                    isStartMap.put(listBean.getId(), false);
                } else {
                    isStartMap.put(listBean.getId(), true);
                }
                // The item is marked as led by the current user only when its bidder mid equals ""
                // + mid; a missing bidder or anyone else gives false.
                if (listBean.getMid() == null || listBean.getMid().equals("")) {
                    isMostMap.put(listBean.getId(), false);
                } else {

                    if (listBean.getMid().equals("" + mid)) {
                        isMostMap.put(listBean.getId(), true);
                    } else {
                        isMostMap.put(listBean.getId(), false);
                    }
                }
                // Each id gets empty bid and last-period beans, so the notify methods find an
                // entry for every item they walk.
                updateBean.put(listBean.getId(), new UpdateAuctionBean());
                lastperiodBean.put(listBean.getId(), new UpdateAuctionBean());
            }

            AdapterListData();
        } else {
            // An empty or missing list hides the grid and leaves listdata and the timed items as
            // they were.
            gridview.setVisibility(View.GONE);
        }
    }


    /**
     * Created on the main thread, so every message and runnable it gets runs on the main looper,
     * which is where the views and shared maps are changed.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyTimeData();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyUsernameData();
                    break;
                case 4:
                    adapter.notifyLastPeriod();
                    break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
                // Codes 101 to 106 carry a JSON string in the message Bundle under a key equal to
                // the request type; each is decoded with Gson into its model before the matching
                // handler method runs.
                case 101:
                    Bundle bundle_get_auctions = msg.getData();
                    String get_auctions = bundle_get_auctions.getString("get_auctions");
                    auctionactivitydata = (new Gson()).fromJson(get_auctions, AuctionActivityData.class);
                    get_auctions();
                    break;
                case 102:
                    Bundle bundle_get_banner = msg.getData();
                    String get_banner = bundle_get_banner.getString("get_banner");
                    // The get_banner reply is only stored here; nothing in this class reads
                    // auctionBannerData.
                    auctionBannerData = (new Gson()).fromJson(get_banner, AuctionBannerData.class);
                    break;
                case 103:
                    Bundle bundle_join_log = msg.getData();
                    String join_log = bundle_join_log.getString("join_log");
                    recentlyData = (new Gson()).fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                case 104:
                    Bundle bundle_join_auction = msg.getData();
                    String join_auction = bundle_join_auction.getString("join_auction");
                    auction_joinBackData = (new Gson()).fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();//处理出价数据
                    break;
                case 105:
                    Bundle bundle_auction_result = msg.getData();
                    String auction_result = bundle_auction_result.getString("auction_result");
                    auctionResultData = (new Gson()).fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
                case 106:
                    Bundle bundle_get_menus = msg.getData();
                    String get_menus = bundle_get_menus.getString("get_menus");
                    navData = (new Gson()).fromJson(get_menus, Auction_NavData.class);
                    get_menus();
                    break;
            }

        }
    };
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Tick from the headline thread: the view's next() runs first and then the text of
                // the chosen slot is set.
                case 1:
                    if (auction_topline_tv != null) {
                        auction_topline_tv.next();
                        count_topline++;
                        // count_topline % 5 cycles through slots 0 to 4 of auction_toplines; after
                        // the seventh tick, for example, slot 2 is shown.
                        // slots not filled yet stay null and cannot be parsed as HTML
                        if (auction_toplines[count_topline % 5] != null) {
                            auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline % 5]));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Sends code 4 so notifyLastPeriod runs from the message queue rather than inside
     * DealWithResult.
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
    /**
     * Sends code 3 so notifyUsernameData runs after join_auction has updated the maps.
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
     * Sends code 2, which calls notifyDataSetChanged on the grid adapter.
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
     * One-second countdown loop: it turns each item's absolute start and end times into remaining
     * seconds, sends code 1 so notifyTimeData redraws, and posts itself again 1000 ms later.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (temporaryf1_listdata != null) {
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                    // Remaining seconds are clamped at 0, for example an end time of T + 118 gives
                    // 18 at second T + 100 and 0 from T + 118 on.
                    long lStart = listBean.getStartTime() - currentTimeMillis;

                    int start = lStart > 0 ? (int) lStart : 0;
                    listBean.setStart(start);

                    long lTime = listBean.getEndTime() - currentTimeMillis;

                    int time = (lTime > 0) ? (int) lTime : 0;
                    listBean.setTime(time);


                }
            }
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 1;
            handler1.sendMessage(message);
            // The loop keeps going until onDestroy removes it from handler1.
            handler1.postDelayed(this, 1000);
        }
    };


    /**
     * Lucky-team list adapter with a single item type 0 that uses item_list_main.
     */
    public class AdaptListLuckTeam extends BaseMultiItemQuickAdapter<LuckTeamData.listBean, BaseViewHolder> {

        private int limitposition;
        private FragmentActivity mcontet;
        private String type;

        public AdaptListLuckTeam(Context context, ArrayList<LuckTeamData.listBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder holder, LuckTeamData.listBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    ((TextView) holder.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), holder.getView(R.id.main_list_item_image));
                    // The group size is written into three views as the number followed by 人团.
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setVisible(R.id.main_list_item_go_kai, true);
                    // 标题前空出位置
                    holder.setText(R.id.main_list_item_title, "               " + mainlistdata.getName());
                    String price1 = mainlistdata.getTeam_price();
                    // The price is shown as ￥ followed by the team price, and only the first
                    // character, ￥, is set to 13 dp, for example "9.9" becomes "￥9.9" with a
                    // smaller sign.
                    SpannableString msp = new SpannableString("\uffe5" + price1);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);
                    // The original price is prefixed with ￥ and struck through below.
                    holder.setText(R.id.main_list_item_money_before, "\uffe5" + mainlistdata.getPrice());
                    ((TextView) holder.getView(R.id.main_list_item_money_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Grid adapter for auction items; getView fills only the image, price and title, and the
     * notify methods handle countdowns, bidder text and the button by writing into holders cached
     * in myViewHolderList.
     */
    public class AdaptList extends BaseAdapter {

        private Context context;
        private LayoutInflater Inflater;
        private List<AuctionActivityData.ListBean> listdata;

        public AdaptList(Context context, List<AuctionActivityData.ListBean> listdata) {
            this.listdata = listdata;
            this.context = context;
            this.Inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so callers read listdata directly by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh holder is built on every call but is kept only when a view is inflated; a
            // recycled view brings back its stored holder.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
                // time_position records the position the view was first inflated for and does not
                // change when the view is recycled.
                holder.time_position = position;
                holder.kill_minute = convertView.findViewById(R.id.kill_minute);
                holder.kill_second = convertView.findViewById(R.id.kill_second);
                holder.kill_millsecond = convertView.findViewById(R.id.kill_millsecond);
                holder.item_rightnow_price = convertView.findViewById(R.id.item_rightnow_price);
                holder.rightnow_openteam = convertView.findViewById(R.id.rightnow_openteam);
                holder.item_lastperiod_person = convertView.findViewById(R.id.item_lastperiod_person);
                holder.item_grid_detail_like_title = convertView.findViewById(R.id.item_grid_detail_like_title);
                holder.item_lastperiod_failed = convertView.findViewById(R.id.item_lastperiod_failed);
                holder.item_lastperiod_ll = convertView.findViewById(R.id.item_lastperiod_ll);
                holder.item_rightnow_ll = convertView.findViewById(R.id.item_rightnow_ll);
                holder.item_rightnow_default = convertView.findViewById(R.id.item_rightnow_default);
                holder.item_grid_aishang_img = convertView.findViewById(R.id.item_grid_aishang_img);
                holder.ll_count_down2 = convertView.findViewById(R.id.ll_count_down2);
                holder.ll_count_down1 = convertView.findViewById(R.id.ll_count_down1);
                holder.cd_day = convertView.findViewById(R.id.cd_day);
                holder.cd_hour = convertView.findViewById(R.id.cd_hour);
                holder.cd_minute = convertView.findViewById(R.id.cd_minute);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // The first holder bound for an id stays in the map until the map is cleared on the
            // next list reload.
            if (!myViewHolderList.containsKey(mainlistdata.getId())) {
                myViewHolderList.put(mainlistdata.getId(), holder);
            }

            ObjectUtils.photo2(context, mainlistdata.getThumb(), holder.item_grid_aishang_img);

            // The price comes from the list copy; later bid prices are written by
            // notifyUsernameData.
            holder.item_rightnow_price.setText("当前价: " + "\uffe5" + mainlistdata.getPrice());
            holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());
            return convertView;
        }

        /**
         * For items not yet started this refreshes the start countdown. For started items it shows
         * the latest bidder and price only when updateBean has a positive price for that id.
         */
        public void notifyUsernameData() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    int start = temporaryf1_listdata.get(i).getStart();
                    String id2 = temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id2)) {
                        // get_auctions puts every id of temporaryf1_listdata into isStartMap, so
                        // unboxing the value here finds an entry.
                        boolean isstart = isStartMap.get(id2);
                        if (isstart) {
                            myViewHolderList.get(id2).rightnow_openteam.setText("即将开始");
                            myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                            myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                            myViewHolderList.get(id2).item_lastperiod_person.setText("   ");
                            myViewHolderList.get(id2).item_rightnow_price.setText("  ");
                            setCountDown(myViewHolderList.get(id2), start);
                            // When the start countdown reaches 0 the row switches to the open-bid
                            // look and the item counts as started from then on.
                            if (start == 0) {
                                myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.GONE);
                                myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                                isStartMap.put(id2, false);
                            }
                        } else {
                            // A started item changes only when a bid with a positive price was
                            // recorded; the row then shows the bidder and price and the button
                            // turns red and enabled.
                            if (updateBean.get(id2).getPrice() > 0) {
                                isMostMap.put(id2, false);
                                myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.GONE);
                                myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id2).item_lastperiod_person.setText("ID: " + updateBean.get(id2).getUsername());
                                myViewHolderList.get(id2).item_rightnow_price.setText("当前价: " + "\uffe5" + updateBean.get(id2).getPrice());
                                myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        public void notifyMostPrice() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    Auction_DetailRecentlyData data = recentlyData;
                    String id2 = temporaryf1_listdata.get(i).getId();
                    // the bids are those of the item that came back (currentid)
                    if (id2.equals(currentid) && myViewHolderList.containsKey(id2)) {
                        if (temporaryf1_listdata.get(i).getMid() != null && !temporaryf1_listdata.get(i).getMid().equals("")) {
                            // When the item's recorded bidder matches the newest bidder in
                            // recentlyData, the row shows that bid and the grey disabled "你已最高"
                            // button; a missing item mid leaves the row alone.
                            if (temporaryf1_listdata.get(i).getMid().equals(data.getList().get(0).getMid())) {
                                isMostMap.put(id2, true);
                                myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                                myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.GONE);
                                myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.VISIBLE);
                                myViewHolderList.get(id2).item_lastperiod_person.setText("ID: " + data.getList().get(0).getUsername());
                                myViewHolderList.get(id2).item_rightnow_price.setText("当前价: " + "\uffe5" + data.getList().get(0).getPrice());
                                myViewHolderList.get(id2).rightnow_openteam.setText("你已最高");
                                myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }

        public void notifyLastPeriod() {
            if (temporaryf1_listdata != null) {
                for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                    String id2 = temporaryf1_listdata.get(i).getId();
                    // Only the item named by the last result is redrawn: its price text goes back
                    // to 0 and its bid button is enabled again.
                    if (auctionResultData.getId().equals(id2) && myViewHolderList.containsKey(id2)) {
                        myViewHolderList.get(id2).item_rightnow_price.setText("当前价: " + "\uffe5" + 0);
                        myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                        // A pass-in (no winner) shows the failed banner; otherwise the last-winner
                        // label from resources is followed by the winner's name.
                        if (lastperiodBean.get(id2).ispass_in()) {
                            myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.GONE);
                        } else {
                            myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            String lastDes = getString(R.string.app_last_winner);
                            myViewHolderList.get(id2).item_lastperiod_person.setText(lastDes + lastperiodBean.get(id2).getUsername());
                        }
                    }
                }
            }
        }

        public void notifyTimeData() {
            if (temporaryf1_listdata != null) {
                // Both branches below apply the same per-item rules, whichever tab is selected.
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                        int time = listBean.getTime();
                        int start = listBean.getStart();
                        String id2 = listBean.getId();
                        if (myViewHolderList.containsKey(id2)) {
                            boolean isstart = isStartMap.get(id2);
                            boolean isMost = isMostMap.get(id2);
                            // An upcoming item gets the yellow disabled "即将开始" button with a start
                            // countdown, and when start reaches 0 it switches to the red bid
                            // button.
                            if (isstart) {
                                myViewHolderList.get(id2).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                myViewHolderList.get(id2).item_lastperiod_person.setText("   ");
                                myViewHolderList.get(id2).item_rightnow_price.setText("  ");
                                setCountDown(myViewHolderList.get(id2), start);
                                if (start == 0) {
                                    myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(id2, false);
                                }
                            } else {
                                // A started item counts down its end time: with time left the
                                // button is grey "你已最高" when the user leads and red otherwise; at
                                // 0 the digits show 00, the button reads "出价结束" and is disabled,
                                // and the leader flag is cleared.
                                setCountDown(myViewHolderList.get(id2), time);
                                if (time > 0) {
                                    if (!isMost) {
                                        myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(id2).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                if (time == 0) {
                                    myViewHolderList.get(id2).kill_millsecond.setText("00");
                                    myViewHolderList.get(id2).kill_minute.setText("00");
                                    myViewHolderList.get(id2).kill_second.setText("00");
                                    myViewHolderList.get(id2).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(id2, false);
                                }
                            }
                        }
                    }
                } else {
                    // Same rules as the my-auctions branch: upcoming items count down to their
                    // start, started items count down to their end.
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                        int time = listBean.getTime();
                        int start = listBean.getStart();
                        String id2 = listBean.getId();
                        if (myViewHolderList.containsKey(id2)) {
                            boolean isstart = isStartMap.get(id2);
                            boolean isMost = isMostMap.get(id2);
                            if (isstart) {
                                myViewHolderList.get(id2).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                myViewHolderList.get(id2).item_lastperiod_person.setText("   ");
                                myViewHolderList.get(id2).item_rightnow_price.setText("  ");
                                setCountDown(myViewHolderList.get(id2), start);
                                if (start == 0) {
                                    myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(id2).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(id2).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(id2).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(id2, false);
                                }
                            } else {
                                setCountDown(myViewHolderList.get(id2), time);
                                if (time > 0) {
                                    if (!isMost) {
                                        myViewHolderList.get(id2).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(id2).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(id2).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                if (time == 0) {
                                    myViewHolderList.get(id2).kill_millsecond.setText("00");
                                    myViewHolderList.get(id2).kill_minute.setText("00");
                                    myViewHolderList.get(id2).kill_second.setText("00");
                                    myViewHolderList.get(id2).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(id2).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(id2).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(id2, false);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Row views of an auction item; setCountDown writes hours into kill_minute, minutes into
     * kill_second and seconds into kill_millsecond, and days, hours and minutes into cd_day,
     * cd_hour and cd_minute.
     */
    static class ViewHolder {
        TextView kill_minute;
        TextView kill_second;
        TextView kill_millsecond;
        TextView item_rightnow_price;
        TextView rightnow_openteam;
        TextView item_lastperiod_person;
        TextView item_rightnow_default;
        TextView item_grid_detail_like_title;
        LinearLayout ll_count_down2;
        LinearLayout ll_count_down1;
        TextView cd_day;
        TextView cd_hour;
        TextView cd_minute;
        LinearLayout item_lastperiod_failed;
        LinearLayout item_lastperiod_ll;
        LinearLayout item_rightnow_ll;
        ImageView item_grid_aishang_img;
        int time_position;
    }


    /**
     * Shows a countdown of i seconds in one of two layouts inside the given holder.
     */
    private void setCountDown(ViewHolder holder, int i) {
        int day = 60 * 60 * 24;
        int hour = 60 * 60;
        int min = 60;
        // d is the number of days, computed before i is clamped; a negative i falls into the short
        // layout and is shown as 00:00:00.
        double d = i * 1.0 / day;
        if (i < 0) {
            i = 0;
        }
        // Only more than a full day uses the day layout: 90061 seconds shows 1天 1时 1分, while
        // exactly 86400 gives d = 1 and is shown as 24:00:00.
        if (d > 1) {
            holder.ll_count_down1.setVisibility(View.GONE);
            holder.ll_count_down2.setVisibility(View.VISIBLE);
            int dayNum = i / day;
            int hourNum = (i / hour) % 24;
            int minuteNum = (i / min) % 60;
            holder.cd_day.setText(dayNum + "天");
            holder.cd_hour.setText(hourNum + "时");
            holder.cd_minute.setText(minuteNum + "分");
        } else {
            holder.ll_count_down1.setVisibility(View.VISIBLE);
            holder.ll_count_down2.setVisibility(View.GONE);
            // Short layout as two-digit hours, minutes and seconds, for example 3725 seconds gives
            // 01, 02 and 05.
            String hour1 = String.format("%02d", i / 3600);
            String minute1 = String.format("%02d", (i % 3600) / 60);
            String second1 = String.format("%02d", i % 60);
            holder.kill_minute.setText(hour1);
            holder.kill_second.setText(minute1);
            holder.kill_millsecond.setText(second1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the headline thread's loop, removes the countdown runnable, and clears the lists
        // and cached holders.
        isRunning = false;
        handler1.removeCallbacks(mRunnable);
        handler2.removeCallbacks(mRunnable4);
        listdata.clear();
        myViewHolderList.clear();
        temporaryf1_listdata.clear();
        // removeCallbacksAndMessages(null) drops every pending runnable and message on both
        // handlers, including the repeating countdown and queued headline ticks.
        handler1.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * Click listener for a menu row; it is bound to one of griddata1 or griddata2, so the tapped
     * position is looked up in that list.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {

        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            MainTabData mainTabData = griddata.get(position);
            String href = mainTabData.getHref();
            MyLog.e("inest", "href=" + href);
            // The href selects the destination: "tab.auction" and "auctions" both switch
            // MainActivity to fragment 2, and several web pages and screens open only for
            // logged-in users.
            switch (href) {
                case "tab.auction":
                    ((MainActivity) getActivity()).ChangeMainFragment(2);
                    break;
                case "voucher":
                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                    startActivity(intent_voucher);
                    break;
                case "share":
                    if(LoginState.getInstance().isLogin(mcontext)){
                        toWeb(mainTabData.getName(), "https://www.shop.example/home/www/?/#/share");
                    }else{
                        // Logged-out users are sent to LoginActivity with plain startActivity, so
                        // onActivityResult case 2 does not run after this login.
                        startActivity(new Intent(mcontext,LoginActivity.class));
                    }
                    break;
                case "auctions":
                    ((MainActivity) getActivity()).ChangeMainFragment(2);
                    break;
                case "guide":
                    Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
                    intent_q.putExtra("web_url", "https://www.shop.example/home/www/#/guide");
                    intent_q.putExtra("title", mainTabData.getName());
                    startActivity(intent_q);
                    break;
                case "goods":

                    Intent intent_market = new Intent(mcontext, BaseObject.class);
                    intent_market.putExtra("title", "大市场");
                    startActivity(intent_market);
                    break;
                case "service":
                    Intent intent_service = new Intent(mcontext, BaseObject.class);
                    intent_service.putExtra("title", "客服中心");
                    startActivity(intent_service);
                    break;
                case "sign":
                    if (LoginState.getInstance().isLogin(mcontext)) {
                        startActivity(new Intent(getActivity(), ScoreSignInActivity.class));
                    } else {
                        startActivity(new Intent(mcontext, LoginActivity.class));
                    }
                    break;
                case "plate":
                    if(LoginState.getInstance().isLogin(mcontext)){
                        toWeb(mainTabData.getName(), "https://www.shop.example/home/www/#/plate");
                    }else{
                        startActivity(new Intent(mcontext,LoginActivity.class));
                    }
                    break;
                case "team":
                    if (LoginState.getInstance().isLogin(mcontext)) {
                         Intent intent_luckteam = new Intent(mcontext, BaseObject.class);
                    intent_luckteam.putExtra("title", "运气团");
                    startActivity(intent_luckteam);
                    } else {
                        startActivity(new Intent(mcontext, LoginActivity.class));
                    }
                    break;
                case "questions":
                    if(LoginState.getInstance().isLogin(mcontext)){
                        toWeb(mainTabData.getName(), "https://www.shop.example/home/www/#/questions");
                    }else{
                        startActivity(new Intent(mcontext,LoginActivity.class));
                    }
                    break;
                case "guess":
                    if(LoginState.getInstance().isLogin(mcontext)){
                        toWeb(mainTabData.getName(), "https://www.shop.example/home/www/#/guess");
                    }else{
                        startActivity(new Intent(mcontext,LoginActivity.class));
                    }
                    break;
                default:
                    // Any other href is opened as a web page only if it starts with "http";
                    // anything else does nothing.
                    if (href.startsWith("http")) {
                        toWeb(mainTabData.getName(), href);
                    }
                    break;
            }
        }
    }
}
