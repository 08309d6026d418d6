/*
 * Shows one auction item's detail screen: banner, prices, a live countdown, the three latest bids,
 * a bid ranking and three tabbed fragments. Data arrives as websocket texts and HTTP callbacks.
 * The "ischecking_det" extra picks the mode. With 2, "detailid" is an order id: order_detail is
 * fetched over HTTP and its auction id is then requested over the socket. Otherwise get_auction is
 * sent over the socket two seconds after start. onMessageResponse routes each socket text by
 * substring to get_auction, join_auction, join_log or auction_result. These write shared fields
 * such as auction_detail, recentlyData, isMost and isEnd. After get_auction, mRunnable1 reposts
 * itself every 40 ms through handler1 to recompute the remaining milliseconds and redraw the
 * countdown and bid button. The bid button's text doubles as its state: onClick reads it to choose
 * between opening another detail screen and sending join_auction.
 */
package com.android.lepaiauction.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.NewGuideActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.fragment.detail.Fragment_AuctioningRule2;
import com.android.lepaiauction.fragment.group.Fragment_Orderts_History2;
import com.android.lepaiauction.fragment.group.Fragment_PastedTurnover2;
import com.android.lepaiauction.model.auction.AuctionDetailSendData;
import com.android.lepaiauction.model.auction.AuctionResultData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlyData;
import com.android.lepaiauction.model.auction.Auction_DetailRecentlySendData;
import com.android.lepaiauction.model.auction.Auction_JoinBackData;
import com.android.lepaiauction.model.auction.Auction_JoinSendData;
import com.android.lepaiauction.model.auction.Auction_OrderDetailData;
import com.android.lepaiauction.model.auction.Auction_OrderDetailDataCallback;
import com.android.lepaiauction.model.auction.Auction_detail;
import com.android.lepaiauction.model.auction.Auction_detail_rule;
import com.android.lepaiauction.model.auction.Auction_detail_ruleCallback;
import com.android.lepaiauction.model.auction.Auction_pastedturnover;
import com.android.lepaiauction.model.auction.Auction_pastedturnoverCallback;
import com.android.lepaiauction.model.detail.Banner;
import com.android.lepaiauction.model.group.MainList;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.CustomViewpager;
import com.android.lepaiauction.view.RY_Scrollview;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GoodsDetailActivity2 extends BaseActivity
{
    /**
     * Read from the "ishave" extra only in order mode. A value of 2 shows the past-turnover block
     * and hides the contact row. A value of 1 makes the first bid row read "获得者".
     */
    int ishave = 0;
    private boolean networkConnected;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    private ArrayList<String> Banner = new ArrayList<>();
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;

    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;

    @BindView(R.id.ll_count_down1)
    LinearLayout ll_cd1;

    @BindView(R.id.ll_count_down2)
    LinearLayout ll_cd2;

    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;

    @BindView(R.id.kill_minute)
    TextView kill_minute;

    @BindView(R.id.kill_second)
    TextView kill_second;

    @BindView(R.id.cd_day)
    TextView cd_day;

    @BindView(R.id.cd_hour)
    TextView cd_hour;

    @BindView(R.id.cd_minute)
    TextView cd_minute;

    @BindView(R.id.cd_second)
    TextView cd_second;

    @BindView(R.id.bid_auction)
    TextView bidauction;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.top_price)
    TextView top_price;
    @BindView(R.id.brokerage)
    TextView brokerage;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    private TextView history_trending_chart;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.ll_PastedTurnover)
    LinearLayout ll_PastedTurnover;
    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    @BindView(R.id.bid_range)
    LinearLayout bid_range;
    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.ll_safe_price)
    LinearLayout ll_safe_price;

    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.ll_contact_aishang)
    LinearLayout ll_contact_aishang;
    /**
     * Neither handler is created here; they are supplied through setHandler1 and setHandler2. They
     * only receive the load-more messages with what 1 and 3.
     */
    private Handler mHandler1;
    private Handler mHandler2;
    /**
     * Bannerlist is rebuilt by GetBanner or GetBanner1 before it goes to the indicator.
     * bh_listdata and br_listdata are the lists handed to the two NestFullListView adapters in
     * init. Those adapters keep the instances they were given, so rows are changed with clear and
     * add and then shown by updateUI.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata = new ArrayList<>();
    private ArrayList<Auction_pastedturnover.ListBean> br_listdata2 = new ArrayList<>();
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private FragmentActivity mcontext;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    /**
     * The send objects are reused and reserialised by gson for each socket request. The received
     * objects are replaced each time a matching socket message is parsed.
     */
    private AuctionDetailSendData auctionDetailSendData = new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    private Auction_detail auction_detail = new Auction_detail();
    private Gson gson = new Gson();
    private String gsonstring = "";
    private boolean isRunning = true;
    /**
     * Receives the get_auctions update as what 101 and the past-turnover load-more as what 2.
     * setHandler can replace it.
     */
    private Handler mHandler = new Handler();
    /**
     * Tracks which of the three tabs is shown; the tab clicks and onPageSelected keep exactly one
     * of these true. onLoadMore reads them to pick the handler.
     */
    private boolean isshareing_order = true;
    private boolean ispast_turnover;
    private boolean isauction_rule;
    /**
     * Stays 0 when no login id is stored, and get_auction is then sent without a mid.
     */
    private int mid;//自己的买家ID
    /**
     * Starts at the server's per-user bid count from get_auction, rises by one on each bid tap,
     * and is shown in have_consumered_money.
     */
    private int count = 0;
    private float summary_price = 0;
    /**
     * Set from the mid of the newest bid in handler1 case 2, and from the mid in each join_auction
     * reply.
     */
    private boolean isMost; //自己是否为最高出价
    /**
     * Only DealWithResult sets this. Once it is true, mRunnable1 stops recomputing times,
     * notifyTimeData draws nothing, and join_auction returns early.
     */
    private boolean isEnd = false; //是否结束
    /**
     * Absolute wall-clock millisecond stamps for the start and end of bidding. get_auction derives
     * them from server seconds, and join_auction moves the end forward.
     */
    private long startTimeMillis = 0L;
    private long endTimeMillis = 0L;
    private int currentviewpager = 0;
    /**
     * Milliseconds left until start and end, recomputed on each 40 ms tick and never below 0.
     */
    private int currentstart;
    private int currenttime;
    private int sortlength;
    private String token, minute, second, millsecond;
    AlertDialog dialog;
    /**
     * Per-tick copies of the remaining start and end milliseconds, taken from auction_detail,
     * which mRunnable1 keeps updated.
     */
    private int time;
    private int start;
    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Counts onResume calls in normal mode. The first call is skipped, and every later one
     * relaunches the screen through refresh.
     */
    int isfirst = 0;
    private String strStartTime;
    /**
     * True when get_auction reports time left before the start. notifyTimeData clears it when that
     * countdown reaches 0 outside order mode.
     */
    private boolean isstart;
    /**
     * The value 2 marks order mode, where the screen shows a finished order and the bid button
     * opens the auction instead of bidding.
     */
    private int DETAIL_SHOW; //控制立即参与是否显示
    private String top_fee;
    private String rule;
    public String order_sn; //订单号
    private String Brokerage;  //手续费
    /**
     * Kept as server text. Comparisons treat an empty value as 0, so then any top price meets it.
     */
    public String safePrice;//保底价
    public String ishavesafePrice = "0"; //活动界面点击过来的 是否有保底价

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext = this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Defaults to 0 when the extra is missing, which gives normal bidding mode.
        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);
        // mid and token are filled only when a non-empty login id is stored; otherwise mid keeps 0
        // and token stays null.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        if (DETAIL_SHOW == 2) {
            ishave = getIntent().getIntExtra("ishave", 0);  //是否有保底价
        }
        // init attaches the adapters and listeners before initData starts any request, so
        // responses always find them in place.
        init();
        initData();
    }

    /**
     * Replaces the handler that receives the past-turnover load-more (what 2) and the get_auctions
     * update (what 101).
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Supplies the handler that receives the share-order tab's load-more message, what 1.
     */
    public void setHandler1(Handler handler) {
        this.mHandler1 = handler;
    }

    /**
     * Supplies the handler that receives the rule tab's load-more message, what 3.
     */
    public void setHandler2(Handler handler) {
        this.mHandler2 = handler;
    }

    /**
     * Ends the refresh layout's load-more animation. Callers use it once they have handled the
     * load-more message sent from onLoadMore.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    private void init() {
        // In order mode the button reads "立即参与". onClick matches that exact text to open the live
        // auction instead of bidding.
        if (DETAIL_SHOW == 2) {
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.red_bg_selector);
        }
        // Only ishave 2 swaps the contact row for the past-turnover block; any other value keeps
        // the contact row.
        if(ishave==2) {
            findViewById(R.id.ll_PastedTurnover).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_contact_aishang).setVisibility(View.GONE);
        }else {
            findViewById(R.id.ll_contact_aishang).setVisibility(View.VISIBLE);
        }
        // Bid-ranking rows. Every row shows avatar and bid count, but only the first row has its
        // username set here.
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid, br_listdata) {
            @Override
            public void onBind(int position, Auction_JoinBackData.SortBean testBean, NestFullViewHolder holder) {
                MyLog.e("inest", "detail_grid_sort_range.set");
                holder.setVisible(R.id.item_grid_detail_like_ll, false);
                holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                if (position == 0)
                    holder.setText(R.id.username, testBean.getUsername());
                holder.setText(R.id.count, "出价次数:" + testBean.getCount());
            }
        });
        // Latest-bid rows. Rows with an empty username are the placeholders added to pad the list
        // to three, and they show the alternate layout instead.
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {
            @Override
            public void onBind(int position, Auction_DetailRecentlyData.ListBean testBean, NestFullViewHolder holder) {
                if (!testBean.getUsername().equals("") && testBean.getUsername() != null) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);

                    if (DETAIL_SHOW == 2 && safePrice != null) {
                        double firstPrice = Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                        // In order mode with a known safe price, the first row is labelled "获得者"
                        // when ishave is 1. Every other row keeps the label carried by its bean.
                        if (position == 0 && ishave == 1) {
                            holder.setText(R.id.getting_tv, "获得者");
                        } else {
                            holder.setText(R.id.getting_tv, testBean.getGetting());
                        }
                    } else {
                        holder.setText(R.id.getting_tv, testBean.getGetting());
                    }
                    ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                    // The first row is the newest, highest bid and gets the red background; the
                    // others are grey.
                    if (position == 0) {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);
                    } else {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, testBean.getUsername());
                    holder.setText(R.id.city, testBean.getCity());

                    // c_time is Unix seconds. Casting to long before multiplying by 1000 keeps,
                    // for example, 1,700,000,000 seconds from exceeding int range as milliseconds.
                    // The result is printed as HH:mm:ss in the device's default time zone.
                    int time = Integer.parseInt(testBean.getC_time());
                    long millis = (long) time * 1000;

                    SimpleDateFormat format = new SimpleDateFormat(
                            "HH:mm:ss");
                    String text = format.format(millis);
                    holder.setText(R.id.time, text);
                    holder.setText(R.id.money, "¥" + testBean.getPrice());
                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);
                }
            }
        });
        // Keeps the tab flags and underline views in step when the user swipes pages. Tab clicks
        // set the same values directly.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called with the newly selected position before the flags change.
                viewpager.resetHeight(position);

                switch (position) {
                    case 0:
                        isshareing_order = true;
                        ispast_turnover = false;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.VISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        isshareing_order = false;
                        ispast_turnover = true;
                        isauction_rule = false;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.VISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        isshareing_order = false;
                        ispast_turnover = false;
                        isauction_rule = true;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applied to page 0 once, because onPageSelected does not fire for the initial page.
        viewpager.resetHeight(0);
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//阻止子控件获取焦点
        // Pull-to-refresh is disabled, so only load-more is reachable. onRefresh would just finish
        // after one second.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more is forwarded by tab. The share-order tab goes to mHandler1, past
                // turnover to mHandler, and the rule tab to mHandler2.
                if (isshareing_order) {
                    MyLog.e("inest", "msg.what=1");
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler1.sendMessage(msg);
                } else if (ispast_turnover) {
                    MyLog.e("inest", "msg.what=2");
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                } else {
                    MyLog.e("inest", "msg.what=3");
                    Message msg = new Message();
                    msg.what = 3;
                    mHandler2.sendMessage(msg);
                }
            }
        });
    }

    /**
     * auction_id is filled from the order in order mode and from the loaded detail in normal mode.
     * The tabs, chart and goods-detail screens all use it.
     */
    private String id, auction_id; //拍卖ID 这里的ID  分别是 历史记录和拍卖活动出来的是不一样的  拍卖ID  历史使用 请注意区别

    private void initData() {
        // "detailid" is an order id in order mode and an auction id otherwise.
        id = getIntent().getStringExtra("detailid");
        if (DETAIL_SHOW == 2) {
            MyLog.e("inest", "onResumeDETAIL_SHOW=2  " + id);
            //有订单号  那就是历史做出的订单了
            GetOrder_Detail();
        } else {
            //获取商品详情  get_auction
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 2000 ms after start on mhandler. If "detailid" is missing nothing is
                    // sent and no detail ever arrives. A non-numeric id throws in parseInt.
                    auctionDetailSendData.setType("get_auction");   //type
                    if (id != null) {
                        auctionDetailSendData.setId(Integer.parseInt(id)); //id
                        if (mid != 0) {
                            auctionDetailSendData.setMid(mid);   //mid  get_auction
                        }
                        gsonstring = gson.toJson(auctionDetailSendData);
                        sendText(gsonstring);
                        MyLog.e("inest", "onResumeDETAIL_SHOW!=2   2");
                    }
                }
            }, 2000);
        }
        // Each tab click sets the same flags as onPageSelected. It also records currentviewpager,
        // so get_auction can rebuild the pager on the same tab.
        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = true;
                ispast_turnover = false;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                //重新获取高度
                currentviewpager = 0;
                viewpager.setCurrentItem(0);
            }
        });
        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = false;
                ispast_turnover = true;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.VISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                //重新获取高度
                currentviewpager = 1;
                viewpager.setCurrentItem(1);
            }
        });
        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshareing_order = false;
                ispast_turnover = false;
                isauction_rule = true;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.VISIBLE);
                //重新获取高度
                currentviewpager = 2;
                viewpager.setCurrentItem(2);
            }
        });
    }

    /*
    * 获取订单详情
    * */
    private void GetOrder_Detail() {
        // Connectivity is checked on every call. When offline only a toast is shown and no request
        // is made.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/auction/order_detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            // In order mode id holds the order id, sent here as order_id.
            map.put("order_id", id);
            HttpUtils.get(address, header, map, order_detailCallback);
        } else
            ObjectUtils.toast(mcontext, "网络连接出现异常");
    }

    /*
    * 订单详情接口回调
    * */
    Auction_OrderDetailDataCallback order_detailCallback = new Auction_OrderDetailDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // The reload view and progress view are switched with state 2 on failure; the success
            // path passes 1.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0) {
                // The order carries its auction id, and the live auction is requested with it over
                // the socket. In order mode get_auction then only copies the safe price and sets
                // the label, so the texts below come from the order.
                String auctionId = response.getData().getAuction_id();//auction_id
                auctionDetailSendData.setType("get_auction");   //type
                if (auctionId != null) {
                    auctionDetailSendData.setId(Integer.parseInt(auctionId)); //id
                    if (mid != 0) {
                        auctionDetailSendData.setMid(mid);   //mid  get_auction
                    }
                    gsonstring = gson.toJson(auctionDetailSendData);
                    sendText(gsonstring);
                    setHandler(mHandler);
                }
                Auction_OrderDetailData.DataBean data = response.getData();
                String price = data.getPrice();
                price = ObjectUtils.decimalFormat(price);
                rightnow_price.setText("￥" + price);
                String markprice = data.getMarket_price();
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
                market_price.setText("￥" + markprice);
                product_name.setText(data.getTitle());
                begin_price.setText("￥" + data.getStart_price());
                addprice_range.setText("￥" + data.getPer_price());
                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(data.getBrokerage() + appDou);
                auctioning_counttime.setText(data.getFirst_countdown() + "秒");
                // With a rate of 2 this reads "2 (1个…退2个积分)", where the currency name comes from a
                // string resource.
                reutrns_rate.setText(data.getReturns_rate() + " (1个" + appDou + "退" + data.getReturns_rate() + "个积分)");
                order_sn = data.getOrder_sn();
                // Loads the order's three latest bids over HTTP; in order mode these replace the
                // socket join_log updates.
                getsortrang(order_sn);
                auction_id = data.getAuction_id();
                GetBanner1(data.getThumbs());
                safePrice = data.getSafe_price();
                // The adapter is created after auction_id is set, because getItem passes
                // auction_id to each fragment it builds.
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);

                recentlySendData.setType("join_log");   //最新出价
                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
            }
        }
    };


    @OnClick({R.id.main_top_back, R.id.bid_auction, R.id.bid_history, R.id.contact_aishang, R.id.history_trending_ll, R.id.detail_goods_ll, R.id.safe_price_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.contact_aishang: //用户协议
                getAgreeMentData();
                break;
            // The button is disabled first so repeated taps do not send duplicate requests, and
            // enabled again when the login screen opens. Its action depends on its current text,
            // so these strings must match the texts set elsewhere.
            case R.id.bid_auction:  //立即参与
                bidauction.setEnabled(false);
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // This text is set only by DealWithResult after the auction ends. It opens the
                    // detail for id and closes this screen.
                    if (bidauction.getText().toString().equals("进入最新一期")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                        finish();
                    } else if (bidauction.getText().toString().equals("立即参与")) {
                        // Order-mode label: opens the live auction by auction_id and closes this
                        // screen.
                        ObjectUtils.ToDetailActivity(mcontext, 1, auction_id, "");
                        finish();
                    } else {
                        // Any other label means a bid. count rises before the server answers, and
                        // join_auction later re-enables the button only when someone else holds
                        // the top bid.
                        count++;
                        auction_joinSendData.setType("join_auction");   //参与拍卖handler_join_auction
                        auction_joinSendData.setId(Integer.parseInt(id)); //商品id
                        auction_joinSendData.setMid(mid);
                        auction_joinSendData.setToken(token);
                        gsonstring = gson.toJson(auction_joinSendData);
                        sendText(gsonstring);
                        setHandler(mHandler);
                    }
                } else {
                    //没有登录
                    bidauction.setEnabled(true);
                    this.startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bid_history: //历史成交记录
                Intent intent_address1 = new Intent(mcontext, BaseObject3.class);
                intent_address1.putExtra("title", "出价记录");
                if (DETAIL_SHOW == 2) {
                    intent_address1.putExtra("DETAIL_SHOW", 2);
                } else {
                    // Outside order mode the order number is built from the loaded auction detail;
                    // the tap does nothing until it has arrived.
                    if (auction_detail.getAuction() == null) {
                        break;
                    }
                    // Built as auction id, "_", period. For example, id 15 and period 3 give
                    // "15_3", the same form used for the join_log request.
                    order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                }
                intent_address1.putExtra("order_sn", order_sn);
                startActivity(intent_address1);
                break;
            case R.id.history_trending_ll:  //历史走势图
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                // The chart page address ends with auction_id, which is set once the order or the
                // detail has loaded.
                intent_q.putExtra("web_url", "https://www.auction.example/home/www/?/#/auction-charts/" + auction_id);
                intent_q.putExtra("title", "历史成交走势图");
                this.startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_address2 = new Intent(mcontext, BaseObject3.class);
                intent_address2.putExtra("title", "商品详情");
                // The goods page receives the auction id, not the order id.
                intent_address2.putExtra("detail_goodsid", auction_id);
                startActivity(intent_address2);
                break;
            case R.id.safe_price_rule:
                showSafePriceRuleDialog();
                break;
        }
    }

    /*
    * 展示保底价规则
    * */
    private void showSafePriceRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_signin_rule, null);
        TextView title = v.findViewById(R.id.rule_title);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content = v.findViewById(R.id.dialog_content);

        title.setText("保底价规则");

        // The unit names come from string resources, so the rule text follows whatever the app
        // calls its currency, free currency and points.
        String unit_coin = getString(R.string.app_mine_currencyname);    //豆
        String free_coin = getString(R.string.app_mine_zengdou);     //赠豆
        String unit_score = getString(R.string.app_mine_jifen);       //积分
        // The text is rendered by Html.fromHtml, which keeps the paragraphs as line breaks. Its
        // example: with a ratio of 2, spending 10 currency and 5 free currency returns both and
        // grants 10 × 2 = 20 points, since free currency earns none.
        String priceRule = "<div class=\"desc text-left\">\n" +
                "        <p>活动结束时，成交价 低于 保底价，则活动不成立；退还参与者全部" + unit_coin + "和" + free_coin + "。</p>\n" +
                "        <p>退还时，" + free_coin + "只退, 不送" + unit_score + ", " + unit_coin + "数 乘以 [保底赠送" + unit_score + "比率] 赠送" + unit_score + "。</p>\n" +
                "        <p>例如：[保底赠送" + unit_score + "比率]为 2，参与者消费 10 " + unit_coin + "和 5 " + free_coin + "，则活动保底时，退还全部" + unit_coin + "和" + free_coin + ", 并赠送 20 " + unit_score + "。</p>\n" +
                "    </div>\n" +
                "</div>\n";
        content.setText(Html.fromHtml(priceRule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three dialogs share the dialog field, so this dismisses the most recently
                // shown one.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }

    /*用户协议*/
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            // The "agreement" mark selects which content block the endpoint returns.
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, dataCallback);
        } else
            ObjectUtils.toast(mcontext, "网络连接出现异常");
    }

    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {

        // Failures are ignored and no dialog appears.
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            // A non-zero code shows a token-expired toast. An empty body with code 0 shows
            // nothing.
            if (response.getCode() == 0) {
                rule = response.getData();
                if (!TextUtils.isEmpty(rule)) {
                    showRuleDialog();
                }
            } else {
                ObjectUtils.toast(mcontext, "token过期,无法查看");
            }
        }

    };

    /**
     * 用户协议页面
     */
    private void showRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.detail_signin_rule, null);
        TextView title = v.findViewById(R.id.rule_title);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content = v.findViewById(R.id.dialog_content);
        title.setText("用户协议");
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }

    /**
     * 处理拍卖结果
     */
    private void DealWithResult() {
        // Forces the short countdown layout to zeros and sets isEnd. From then on the tick loop
        // keeps firing but no longer redraws, so the zeros stay.
        ll_cd1.setVisibility(View.VISIBLE);
        ll_cd2.setVisibility(View.GONE);
        kill_millsecond.setText("00");
        kill_minute.setText("00");
        kill_second.setText("00");
        isEnd = true;
        // The button changes only when the result reports a time above 0. With a loaded detail it
        // offers "进入最新一期", which onClick matches to open the next round.
        if (auctionResultData.getTime() > 0) {
            if (auction_detail != null) {
                bidauction.setText("进入最新一期");
                bidauction.setEnabled(true);
                bidauction.setBackgroundResource(R.drawable.red_bg_selector);
            } else {
                bidauction.setText(getString(R.string.app_keyname) + "结束");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
            }
        }
    }


    /**
     * Copies each thumbnail into a banner entry with empty link and path. Callers reach it only
     * after checking that getAuction() is non-null.
     */
    private void GetBanner() {
        //轮播图
        Bannerlist.clear();
        if (auction_detail != null) {
            for (int i = 0; i < auction_detail.getAuction().getThumbs().size(); i++) {
                Banner.Bannerdata data = new Banner.Bannerdata();
                data.setThumb(auction_detail.getAuction().getThumbs().get(i));
                data.setLink("");
                data.setPath("");
                Bannerlist.add(data);
            }
            if (Bannerlist != null) {
                // Auto-scroll is attached before the data is set, and the indicator is then told
                // to redraw.
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }

    /**
     * Same banner build as GetBanner, but fed the order's thumbnail array in order mode.
     */
    private void GetBanner1(String[] thumbs) {
        //轮播图
        Bannerlist.clear();
        for (int i = 0; i < thumbs.length; i++) {
            Banner.Bannerdata data = new Banner.Bannerdata();
            data.setThumb(thumbs[i]);
            data.setLink("");
            data.setPath("");
            Bannerlist.add(data);
        }
        if (Bannerlist != null) {
            viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
            viewPagerIndicator1.setViewPager(Bannerlist);
            viewPagerIndicator1.setNotifyDataSetChanged();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The indicator is marked visible while the screen is started and hidden again in onPause.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }


    /**
     * Runs on handler1 for each what 0 tick. It draws from time and start, the remaining
     * milliseconds that mRunnable1 wrote into auction_detail just before.
     */
    public void notifyTimeData() {
        String appDou = getString(R.string.app_mine_currencyname);
        if (currenttime >= 0 && !isEnd) {
            time = auction_detail.getAuction().getTime();
            start = auction_detail.getAuction().getStart();
            Brokerage = auction_detail.getAuction().getBrokerage();

            // Before bidding opens, the button is grey and disabled while the start countdown
            // shows. When start reaches 0 outside order mode the bid label appears, the button is
            // enabled and isstart is cleared. For example, brokerage "1" reads "出价(1…或1赠豆一次)".
            if (isstart) {
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
                ll_cd1.setBackgroundResource(R.mipmap.auctiondetailbg_notstart);
                setCountDown(start);
                if (start == 0 && DETAIL_SHOW != 2) {
                    bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                    isstart = false;
                }
            } else {
                // Once bidding is open, the end countdown shows and the background is cleared. The
                // label says "你已最高" while the user holds the top bid.
                setCountDown(time);
                ll_cd1.setBackgroundResource(0);
                if (isMost) {
                    bidauction.setText("你已最高");
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                } else {
                    if (DETAIL_SHOW != 2) {
                        bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                        bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                    }
                }
                // At time 0 the top bid is compared with the safe price. An empty safePrice counts
                // as 0.
                if (time == 0) {
                    //出价结束计算中，比对保底价
                    if (bh_listdata != null && bh_listdata.size() > 0) {
                        // The newest bid decides the winner label. For example, price 120.0
                        // against safe price "100" gives "获得者", and 80.0 gives "未抢到".
                        double price = Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice); //保底价
                        //判断是否达到保底价
                        if (price >= safe) {
                            bh_listdata.get(0).setGetting("获得者");
                        } else {
                            bh_listdata.get(0).setGetting("未抢到");
                        }
                        detail_grid_sort.updateUI();
                    }
                    bidauction.setText("出价结束,计算中....");
                    if (!bh_listdata.isEmpty() && bh_listdata.size() > 0) {
                        double price = Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice); //保底价
                        //判断是否达到保底价
                        if (isMost && price >= safe) {
                            NotifyDialog(auction_detail.getAuction().getTitle());
                        }
                    }
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                    // Removes the pending tick so the loop stops and this end block is not
                    // repeated; only a new get_auction posts mRunnable1 again.
                    handler1.removeCallbacks(mRunnable1);
                }
            }
        }
    }



    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            // Each run turns the absolute start and end stamps into milliseconds remaining, clamps
            // them at 0 and stores them in auction_detail. It then signals handler1 and reposts
            // itself 40 ms later. For example, 12,345 ms left becomes currenttime 12345.
            MyLog.e("inest", "onResumeDETAIL_SHOW!=2   4");
            if (currenttime >= 0 && !isEnd) {
                long currentTimeMillis = System.currentTimeMillis();
                long intervalStart = startTimeMillis - currentTimeMillis;
                if (intervalStart > 0) {
                    currentstart = (int) intervalStart;
                } else {
                    currentstart = 0;
                }
                auction_detail.getAuction().setStart(currentstart);
                long interval = endTimeMillis - currentTimeMillis;
                if (interval > 0) {
                    currenttime = (int) interval;
                } else {
                    currenttime = 0;
                }
                auction_detail.getAuction().setTime(currenttime);
            }
            // A sent Message belongs to the queue, so each tick needs its own. After the first,
            // one is taken from the global pool with obtain.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 0;
            handler1.sendMessage(message);
            //每40ms刷新一次
            handler1.postDelayed(mRunnable1, 40);
        }
    };

    private Message message;
    /**
     * Created with no Looper argument while the activity is constructed, so its messages run on
     * the main thread. what 0 redraws the countdown, 2 rebuilds the latest-bid list and 3 rebuilds
     * the ranking.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 更新时间
                    notifyTimeData();
                    break;
                case 2: //最新出价记录
                    // The newest bid's mid is compared as text, so mid 42 matches "42".
                    if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                        isMost = true;
                    } else {
                        isMost = false;
                    }
                    bh_listdata.clear();
                    if (recentlyData.getList() == null || recentlyData.getList().size() <= 0) {
                        no_bidhistory.setVisibility(View.VISIBLE);
                        detail_grid_sort.setVisibility(View.INVISIBLE);
                    } else {
                        // The first bid is labelled "抢先" and the rest "没抢到", and each price is
                        // reformatted by decimalFormat.
                        for (int i = 0; i < recentlyData.getList().size(); i++) {
                            Auction_DetailRecentlyData.ListBean listBean = recentlyData.getList().get(i);
                            String price = listBean.getPrice();
                            price = ObjectUtils.decimalFormat(price);
                            if (i == 0)
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                            else
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                        }
                        // Padding keeps three rows. For example, one real bid gets two empty rows,
                        // which the adapter shows as placeholders.
                        if (recentlyData.getList().size() < 3) {
                            for (int i = recentlyData.getList().size(); i < 3; i++) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                            }
                        }
                        detail_grid_sort.updateUI();

                        no_bidhistory.setVisibility(View.INVISIBLE);
                        detail_grid_sort.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3: //出价排行
                    br_listdata.clear();
                    // Copies sortlength ranking entries from the last join_auction reply. When
                    // sortlength is 0, the "no ranking" text shows instead.
                    if (sortlength > 0) {
                        for (int i = 0; i < sortlength; i++) {
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(i).getMid(), auction_joinBackData.getSort().get(i).getPhoto(), auction_joinBackData.getSort().get(i).getUsername(), auction_joinBackData.getSort().get(i).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);
                    } else {
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    }

                    break;
            }
        }
    };

    /**
     * 设置倒计时显示
     *
     * @param time
     */
    private void setCountDown(int time) {

        // Units in milliseconds; DAY is 86,400,000, which fits in an int.
        final int DAY = 24 * 60 * 60 * 1000;
        final int HOUR = 60 * 60 * 1000;
        final int MINUTE = 60 * 1000;
        final int SECOND = 1000;

        double dday = time * 1.0 / DAY;
        double dhour = time * 1.0 / HOUR;

        // Above one hour, the long day/hour/minute/second layout is used; exactly one hour still
        // uses the short one. For example, 90,061,000 ms shows "1天1时1分1秒".
        if (dhour > 1) {
            ll_cd1.setVisibility(View.GONE);
            ll_cd2.setVisibility(View.VISIBLE);
            int day = time / (DAY);
            int hour = time / (HOUR) % 24;
            int minute = (time / (MINUTE)) % 60;
            int second = (time / SECOND) % 60;
            // The day field is blank unless more than a full day remains.
            if (dday > 1) {
                cd_day.setText(day + "天");
            } else {
                cd_day.setText("");
            }
            cd_hour.setText(hour + "时");
            cd_minute.setText(minute + "分");
            cd_second.setText(second + "秒");
        } else {
            ll_cd1.setVisibility(View.VISIBLE);
            ll_cd2.setVisibility(View.GONE);
            // For example, 12,345 ms shows "00", "12" and "32".
            minute = String.format("%02d", time / 1000 / 60);
            second = String.format("%02d", time / 1000 % 60);
            // The leftover milliseconds are divided by 40 and multiplied by 4, giving two digits
            // in steps of 4 from 00 to 96 that match the 40 ms tick. For example, 999 gives 96.
            millsecond = String.format("%02d", time % 1000 / 40 * 4);
            kill_millsecond.setText(millsecond);
            kill_minute.setText(minute);
            kill_second.setText(second);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen here and is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Requests page 1 of size 3, filtered by order_sn when it is not null.
     */
    private void getsortrang(String order_sn) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "3");
        if (order_sn != null) {
            map.put("order_sn", order_sn);
        }
        MyLog.e("inest", "getsortrang=" + order_sn);
        if (networkConnected) {
            HttpUtils.get("https://www.auction.example/api/auction/joinlog", map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    // Rows are appended to bh_listdata without clearing it, all labelled "没抢到" and
                    // padded to three. Nothing changes when the reply is empty or its code is
                    // non-zero.
                    if (response.getCode() == 0) {
                        br_listdata = new ArrayList<>();
                        if (response.getList() != null && response.getList().size() > 0) {
                            for (int i = 0; i < response.getList().size(); i++) {
                                Auction_pastedturnover.ListBean listBean = response.getList().get(i);
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getMobile(), listBean.getCity(), listBean.getC_time(), listBean.getPrice()));
                            }
                            if (response.getList().size() < 3) {
                                for (int i = response.getList().size(); i < 3; i++) {
                                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                                }
                            }
                            detail_grid_sort.updateUI();
                            no_bidhistory.setVisibility(View.INVISIBLE);
                            detail_grid_sort.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }

    }

    /**
     * Holds the raw text of the last socket message that matched a known type.
     */
    public String responseText = "";

    /**
     * Parses JSON carried in a Message bundle under the type name and calls the same handlers as
     * onMessageResponse. initData also uses it for the two-second delayed get_auction send.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103: { //最新出价
                    String join_log = msg.getData().getString("join_log");
                    recentlyData = new Gson().fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                }
                case 104: { //参与竞拍
                    String join_auction = msg.getData().getString("join_auction");
                    auction_joinBackData = new Gson().fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();
                    break;
                }
                case 105: { //拍卖结果
                    String auction_result = msg.getData().getString("auction_result");
                    auctionResultData = new Gson().fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
                }
                case 107: { //商品详情
                    String get_auction = msg.getData().getString("get_auction");
                    MyLog.e("inest", "SocketauctionResultData" + get_auction);
                    auction_detail = new Gson().fromJson(get_auction, Auction_detail.class);
                    get_auction();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    break;
                }
            }
        }
    };

    @Override
    public void onMessageResponse(Response message) {
        // The texts are matched by substring in order. "get_auctions" is tested before
        // "get_auction", which it contains, so list updates never reach the detail branch. The
        // detail check comes last.
        if (message.getResponseText().contains("get_auctions")) {//更新商品
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            // The raw text is passed on, unparsed, to mHandler as what 101.
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("get_banner")) {//获取主页轮播图
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("join_log")) {    //最新出价
            responseText = message.getResponseText();
            recentlyData = new Gson().fromJson(responseText, Auction_DetailRecentlyData.class);
            // In order mode, socket bid updates are parsed but not shown, because the bid list
            // comes from getsortrang.
            if (DETAIL_SHOW != 2) {
                joinLogNewPrice();//更新 竞拍记录
            }
        } else if (message.getResponseText().contains("join_auction")) {   //参与竞拍
            responseText = message.getResponseText();
            auction_joinBackData = new Gson().fromJson(responseText, Auction_JoinBackData.class);
            join_auction();
        } else if (message.getResponseText().contains("auction_result")) {    //拍卖结果
            responseText = message.getResponseText();
            auctionResultData = new Gson().fromJson(responseText, AuctionResultData.class);
            auction_result();
        } else if (message.getResponseText().contains("get_menus")) {//获取底部导航栏
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("get_auction")) {   //商品详情
            responseText = message.getResponseText();
            auction_detail = new Gson().fromJson(responseText, Auction_detail.class);
            get_auction();
            MyLog.e("inest", "onResumeDETAIL_SHOW!=2   3");
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }


    public void join_auction() {
        // A positive code shows the server's message, but processing continues.
        String code=auction_joinBackData.getCode();
        if(code!=null&&!code.equals("")&&Integer.parseInt(code)>0) {
            ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
        }
        // Replies are dropped until a detail has loaded and whenever they belong to another
        // auction. For example, reply id 15 must match detail id "15".
        if (auction_detail.getAuction() == null || auction_joinBackData.getId() != Integer.parseInt(auction_detail.getAuction().getId())) {
            return;
        }
        if (isEnd) {   //拍卖结束
            return;
        }
        // A positive time restarts the end countdown from now. For example, 10 seconds sets
        // currenttime to 10,000 and the end stamp to now plus 10,000. start is zeroed because
        // bidding has begun.
        if (auction_joinBackData.getTime() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            currenttime = auction_joinBackData.getTime() * 1000;
            endTimeMillis = currenttime + currentTimeMillis;
            auction_detail.getAuction().setTime(currenttime);
            auction_detail.getAuction().setStart(0);
        }
        summary_price += 1;
        have_consumered_money.setText("" + count);
        // After each bid, the three newest bids are requested for order "id_period", and the reply
        // arrives as join_log.
        recentlySendData.setType("join_log");   //最新出价
        String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
        recentlySendData.setOrder_sn(order_sn);
        recentlySendData.setPage(1);
        recentlySendData.setPer_page(3);
        gsonstring = gson.toJson(recentlySendData);
        sendText(gsonstring);
        setHandler(mHandler);
        //如果不是最高的话，那么可以继续出价
        if (auction_joinBackData.getMid() != mid) {
            isMost = false;
            bidauction.setEnabled(true);
        } else {
            isMost = true;
            bidauction.setEnabled(false);
        }
        // A positive price outside order mode restores the bid label and shows the price with one
        // decimal. For example, 12.34 becomes "12.3", and this text has no currency sign.
        float price = auction_joinBackData.getPrice();// 当前价格  否则为 0
        if (price > 0 && DETAIL_SHOW != 2) {
            String appDou = getString(R.string.app_mine_currencyname);
            bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
            bidauction.setBackgroundResource(R.drawable.red_bg_selector);
            DecimalFormat decimalFormat = new DecimalFormat("#####0.0");//保留一位小数
            String strPrice = decimalFormat.format(price);//format 返回的是字符串
            rightnow_price.setText(strPrice);
        }
        if (auction_joinBackData.getSort() != null) {
        }
    }

    public void get_auction() {
        // In order mode the texts come from the order, so only the safe price and the "立即参与" label
        // are taken from the socket detail.
        if (DETAIL_SHOW == 2) {
            if (auction_detail != null && auction_detail.getAuction() != null) {
                safePrice = auction_detail.getAuction().getSafe_price();
                ishavesafePrice = auction_detail.getAuction().getSafe_price();
                bidauction.setText("立即参与");
            } else {
                ll_safe_price.setVisibility(View.GONE);
            }
        } else if (auction_detail.getAuction() != null) {
            count = auction_detail.getAuction().getMid_count();
            have_consumered_money.setText("" + count);
            String price = auction_detail.getAuction().getPrice();
            price = ObjectUtils.decimalFormat(price);
            rightnow_price.setText("￥" + price);
            String markprice = auction_detail.getAuction().getMarket_price();
            market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
            market_price.setText("￥" + markprice);
            product_name.setText(auction_detail.getAuction().getTitle());
            begin_price.setText("￥" + auction_detail.getAuction().getStart_price());
            addprice_range.setText("￥" + auction_detail.getAuction().getPer_price());
            String appDou = getString(R.string.app_mine_currencyname);
            safePrice = auction_detail.getAuction().getSafe_price();
            brokerage.setText(auction_detail.getAuction().getBrokerage() + appDou);
            auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown() + "秒");
            reutrns_rate.setText(auction_detail.getAuction().getReturns_rate() + " (1个" + appDou + "退" + auction_detail.getAuction().getReturns_rate() + "个积分)");
            safePrice = auction_detail.getAuction().getSafe_price();
            MyLog.e("inest", "DETAIL_SHOW!=2safePrice=" + safePrice);
            // The safe-price row is hidden when the value is empty or exactly "0".
            if (TextUtils.isEmpty(safePrice) || safePrice.equals("0")) {
                ll_safe_price.setVisibility(View.GONE);
            } else {
                safe_price.setText("￥" + safePrice);
            }
            // The server sends seconds, and they are stored back in milliseconds. For example, 30
            // becomes 30000, the unit that setCountDown and the tick loop expect.
            currenttime = auction_detail.getAuction().getTime() * 1000;
            currentstart = auction_detail.getAuction().getStart() * 1000;
            if (currentstart > 0) {
                isstart = true;
            }
            auction_detail.getAuction().setTime(currenttime);
            auction_detail.getAuction().setStart(currentstart);
            String active_time = auction_detail.getAuction().getActive_time();
            // active_time is Unix seconds. For example, "1700000000" gives startTimeMillis
            // 1,700,000,002,000 with the 2000 ms added.
            strStartTime = ObjectUtils.getStrTime(active_time, "yyyy-MM-dd HH:mm:ss");
            bidauction.setText(strStartTime + " 开始");
            //秒转毫秒，并加 2000ms
            startTimeMillis = Long.parseLong(active_time) * 1000 + 2000;
            endTimeMillis = Long.parseLong(auction_detail.getAuction().getExpire()) * 1000 + 2000;

            auction_id = auction_detail.getAuction().getId(); //拍卖ID 这里的ID  分别是 历史记录和拍卖活动出来的是不一样的  拍卖ID  历史使用 请注意区别
            // Starts the 40 ms tick loop that keeps the countdown and button current.
            handler1.post(mRunnable1);
            MyLog.e("inest", "onResumeDETAIL_SHOW!=2   2");
            recentlySendData.setType("join_log");   //最新出价
            String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(1);
            recentlySendData.setPer_page(3);
            gsonstring = gson.toJson(recentlySendData);
            sendText(gsonstring);
            setHandler(mHandler);
            // The pager is rebuilt after auction_id is set, so the fragments receive it.
            // currentviewpager keeps the user's tab.
            pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(currentviewpager);
            GetBanner();
        }
    }


    public void auction_result() {    //拍卖结果
        // Only a result whose id matches the "detailid" extra ends this screen.
        if (auctionResultData != null) {
            if (auctionResultData.getId().equals(id))
                DealWithResult();
        }
    }


    public void joinLogNewPrice() {
        // Empty or missing bid lists are ignored. Otherwise the rebuild is handed to handler1 as
        // what 2, so it runs on the main thread.
        if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            Message message = new Message();
            message.what = 2;
            handler1.sendMessage(message);
        }
    }

    public void NotifyDialog(String notify_title) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
        TextView content = v.findViewById(R.id.dialog_content);
        // Joining a Spanned into a String uses its plain text, so any HTML in the title shows as
        // text without markup.
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n" + "马上领取吗？");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When logged in, the confirm button opens the main tabs with tab extras 2 and 4;
                // otherwise it opens the login screen.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                } else {
                    //没有登录
                    GoodsDetailActivity2.this.startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }


    /**
     * --Fragment adapter class
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {

        /**
         * Built on the activity's support FragmentManager whenever order or detail data arrives.
         */
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseLazyFragment fragment;
            // Position 0 is the order history, 1 the past turnovers and 2 the rules, matching the
            // tab order. Each fragment receives the pager, its position and the current
            // auction_id.
            if (position == 2) {
                //规则
                Fragment_AuctioningRule2 auctioningRule = new Fragment_AuctioningRule2();
                auctioningRule.setPager(viewpager, position, auction_id);
                fragment = auctioningRule;
            } else if (position == 0) {//交易历史记录
                Fragment_Orderts_History2 Orderts_History = new Fragment_Orderts_History2();
                Orderts_History.setPager(viewpager, position, auction_id);
                fragment = Orderts_History;
            } else {//拍卖中的结果
                Fragment_PastedTurnover2 pastedTurnover = new Fragment_PastedTurnover2();
                pastedTurnover.setPager(viewpager, position, auction_id);
                fragment = pastedTurnover;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, matching the three tab headers and the cases in onPageSelected.
            return 3;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In normal mode, returning to the screen (for example after login) reloads everything by
        // relaunching it. Order mode does nothing here.
        if (DETAIL_SHOW != 2) {
            if (isfirst != 0) {
                refresh();
            }
            isfirst++;
        } else {
            MyLog.e("inest", "onResumeDETAIL_SHOW=2");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the loop does not run on after the screen is gone.
        handler1.removeCallbacks(mRunnable1);
    }

    /**
     * Closes this instance, stops its tick, and starts a fresh one with the same mode and id, so
     * all fields start over. "common_id" is passed as an empty string.
     */
    public void refresh() {
        finish();
        handler1.removeCallbacks(mRunnable1);
        Intent intent = new Intent(mcontext, GoodsDetailActivity2.class);
        intent.putExtra("ischecking_det", DETAIL_SHOW);
        intent.putExtra("detailid", id);
        intent.putExtra("common_id", "");
        startActivity(intent);
    }
}
