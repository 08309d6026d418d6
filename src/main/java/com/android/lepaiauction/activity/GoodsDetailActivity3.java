/*
 * Shows one auction item and keeps it live. It loads the item by asking the socket for
 * get_auction, or, when the ischecking_det extra is 2, by first fetching an order detail over HTTP
 * and then asking the socket. Socket replies arrive in onMessageResponse, or as forwarded messages
 * in mhandler. Those parse the reply into shared model fields and call get_auction, join_auction,
 * joinLogNewPrice or auction_result. get_auction turns the server's second counts into wall-clock
 * start and end times and starts mRunnable1, which every 40 ms drives handler1 and notifyTimeData
 * to redraw the countdown and the bid button. Bid history rows live in bh_listdata, and a
 * three-page pager below passes its load-more requests out through registered handlers.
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
import com.android.lepaiauction.fragment.detail.Fragment_AuctioningRule3;
import com.android.lepaiauction.fragment.group.Fragment_Orderts_History3s;
import com.android.lepaiauction.fragment.group.Fragment_PastedTurnover3;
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

/**
 * The bid button's label also serves as state: onClick picks between reopening the page, opening
 * the latest issue and sending a bid by comparing the label with the texts set by DealWithResult
 * and by the mode 2 path.
 */
public class GoodsDetailActivity3 extends BaseActivity {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    //轮播图
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    private ArrayList<String> Banner = new ArrayList<>();
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.brokerage)
    TextView brokerage;
    /**
     * Logged-in member id parsed in onCreate. It stays 0 when nobody is logged in, and get_auction
     * requests carry it only when it is non-zero. join_auction compares it with the bidder's id to
     * set isMost.
     */
    private int mid;
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;
    private boolean isRunning = true;
    /**
     * Issue key of the form "<auction id>_<period>", used for join_log requests and passed to the
     * bid history screen. In mode 2 it comes from the order detail reply.
     */
    public String order_sn;
    //轮播图和商品描述放进类
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    /**
     * Rows shown by detail_grid_sort. handler1 rebuilds it to exactly three entries, padding with
     * blank rows whose empty username makes the adapter show its placeholder layout.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * Rows shown by detail_grid_sort_range; handler1 case 3 refills it from the ranking in
     * auction_joinBackData.
     */
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata = new ArrayList<>();
    private ArrayList<Auction_pastedturnover.ListBean> br_listdata2 = new ArrayList<>();
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private FragmentActivity mcontext;

    /**
     * These request objects are reused: each send sets the type and fields on the same instance,
     * then serialises it with gson into gsonstring before sendText.
     */
    private AuctionDetailSendData auctionDetailSendData = new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    /**
     * Latest join_log reply. It is replaced on each socket message and read by handler1 case 2.
     */
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    /**
     * Latest get_auction reply. Its Auction object is also the countdown's working store:
     * get_auction, mRunnable1 and join_auction overwrite its time and start with millisecond
     * values, which notifyTimeData reads back.
     */
    private Auction_detail auction_detail = new Auction_detail();
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * Receives message 101 and load-more message 2, and can be replaced from outside through
     * setHandler.
     */
    private Handler mHandler = new Handler();
    private boolean networkConnected;
    private int start;
    private String Brokerage;
    private int time;
    /**
     * Mode taken from the ischecking_det extra, default 0. Value 2 selects the order-detail path:
     * the bid button reads "立即参与", no countdown is started and several label updates are skipped.
     */
    private int DETAIL_SHOW;
    /**
     * Auction id string from the detailid extra. In mode 2 the same value is sent as the order id
     * of the HTTP request.
     */
    private String id;

    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    // viewpager中的组件
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    private GroupFragmentPagerAdapters pagerAdapter;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.bid_auction)
    TextView bidauction;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.cd_day)
    TextView cd_day;
    @BindView(R.id.cd_hour)
    TextView cd_hour;
    @BindView(R.id.cd_minute)
    TextView cd_minute;
    @BindView(R.id.cd_second)
    TextView cd_second;
    @BindView(R.id.ll_PastedTurnover)
    LinearLayout ll_PastedTurnover;
    @BindView(R.id.ll_contact_aishang)
    LinearLayout ll_contact_aishang;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.ll_safe_price)
    LinearLayout ll_safe_price;
    AlertDialog dialog;
    @BindView(R.id.bid_range)
    LinearLayout bid_range;
    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.ll_count_down1)
    LinearLayout ll_cd1;
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.ll_count_down2)
    LinearLayout ll_cd2;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    /**
     * Exactly one of these three flags is true, matching the selected pager page. onLoadMore uses
     * them to choose which handler gets the load-more message.
     */
    private boolean isshareing_order = true;
    private String rule;
    private boolean ispast_turnover;
    private boolean isauction_rule;
    public String safePrice;
    private Message message;
    /**
     * Page last chosen by tapping a tab; get_auction reselects it after rebuilding the pager
     * adapter.
     */
    private int currentviewpager = 0;
    private float summary_price = 0;
    public String responseText = "";
    /**
     * Milliseconds left until the auction ends, as last computed by mRunnable1 (clamped at 0) or
     * set by join_auction after a bid.
     */
    private int currenttime;
    /**
     * Milliseconds left until the auction starts, clamped at 0 by mRunnable1.
     */
    private int currentstart;
    /**
     * Set by DealWithResult. Once true, mRunnable1 stops recomputing times, notifyTimeData does
     * nothing and join_auction ignores further bids.
     */
    private boolean isEnd = false;
    private String token;
    /**
     * Wall-clock instants in milliseconds that the countdown measures against. get_auction sets
     * both from server seconds, and join_auction moves the end time on each bid.
     */
    private long startTimeMillis = 0;
    private long endTimeMillis = 0;
    /**
     * Id of the issue on screen, as a string. It is used for the chart link, the goods detail
     * screen, the pager fragments and the "立即参与" jump.
     */
    private String auction_id;
    private String top_fee;
    /**
     * Bid count shown in have_consumered_money. get_auction seeds it from the server's mid_count,
     * and each bid tap raises it by one.
     */
    private int count = 0;
    /**
     * Read from the intent only in mode 2. A value of 1 labels the first bid history row as the
     * winner.
     */
    int ishave = 0;
    /**
     * Counts onResume calls so that the first resume, right after onCreate, does not trigger
     * refresh.
     */
    int isfirst = 0;
    /**
     * True while the auction has not started. get_auction sets it when the start count is
     * positive, and notifyTimeData clears it when the start reaches 0.
     */
    private boolean isstart;
    private Handler mHandler1;
    private Handler mHandler2;
    @BindView(R.id.top_price)
    TextView top_price;
    private String second;
    private String minute;
    private String millsecond;
    /**
     * True when the current member placed the latest, highest bid. It is set from the join_log
     * list or the join_auction reply.
     */
    private boolean isMost;
    private TextView history_trending_chart;
    public String ishavesafePrice = "0";
    private String strStartTime;

    /**
     * Login data is read before init and initData because the first request and the bid code use
     * mid and token. For a stored id "42", mid becomes 42 and the token is read from user info
     * slot 2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext = this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        DETAIL_SHOW = getIntent().getIntExtra("ischecking_det", 0);
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        if (DETAIL_SHOW == 2) {
            ishave = getIntent().getIntExtra("ishave", 0);
        }
        init();
        initData();
    }

    /**
     * Replaces the handler that gets message 101 and load-more message 2. join_auction,
     * get_auction and the order callback pass in the current mHandler, which leaves it unchanged.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Registers the handler that receives load-more message 1 when page 0 is selected. onLoadMore
     * sends to it directly, so it must be set before a load-more on that page.
     */
    public void setHandler1(Handler handler) {
        mHandler1 = handler;
    }

    /**
     * Registers the handler that receives load-more message 3 when page 2 is selected; like
     * mHandler1 it must be set before that page loads more.
     */
    public void setHandler2(Handler handler) {
        mHandler2 = handler;
    }

    /**
     * onLoadMore never ends the load-more animation itself, so this must be called once the
     * requested page has loaded.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Only wires views: both nested list adapters, the pager's tab sync and the pull layout. No
     * data arrives until initData sends the first request.
     */
    private void init() {
        //即将开始
        if (DETAIL_SHOW == 2) {
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.red_bg_selector);
        }
//        大家都在抢适配器
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid, br_listdata) {
            @Override
            public void onBind(int position, Auction_JoinBackData.SortBean testBean, NestFullViewHolder holder) {
                MyLog.e("inest", "detail_grid_sort_range.set");
                holder.setVisible(R.id.item_grid_detail_like_ll, false);
                holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                if (position == 0){
                    holder.setText(R.id.username, testBean.getUsername());
                }
                holder.setText(R.id.count,"出价次数:"+testBean.getCount());
            }
        });
//      出价记录的适配器
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {
            @Override
            public void onBind(int position, Auction_DetailRecentlyData.ListBean testBean, NestFullViewHolder holder) {
                // Blank padding rows added by handler1 have an empty username and get the
                // placeholder layout instead of the bid details.
                String user = testBean.getUsername();
                if (user.equals("") || user == null) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);
                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    // In mode 2 with a known safe price, the first row is labelled "获得者" only when
                    // the ishave extra was 1. Otherwise each row keeps its own getting label.
                    if (DETAIL_SHOW == 2 && safePrice != null) {
                        double firstPrice = Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                        if (position == 0 && ishave == 1) {
                            holder.setText(R.id.getting_tv, "获得者");
                        } else {
                            holder.setText(R.id.getting_tv, testBean.getGetting());
                        }
                    } else {
                        holder.setText(R.id.getting_tv, testBean.getGetting());
                    }
                    ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                    // Row 0 holds the latest bid and gets the red badge; older rows get gray.
                    if (position == 0) {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_red_bg2);
                    } else {
                        holder.setBackgroundRes(R.id.getting_ll, R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, testBean.getUsername());
                    holder.setText(R.id.city, testBean.getCity());
                    // c_time is in Unix seconds and is scaled to milliseconds, then printed as a
                    // time of day in the device's default time zone. So 3661 shows 01:01:01 only
                    // on a UTC device.
                    int c_time = Integer.parseInt(testBean.getC_time());
                    long millis = c_time * 1000L;
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String timestr = sdf.format(millis);
                    holder.setText(R.id.time, timestr);
                    holder.setText(R.id.money, "¥" + testBean.getPrice());
                }
            }
        });
        // Swipes keep the three tab flags and underline views in step with the pager, just as the
        // tab click listeners in initData do.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // CustomViewpager.resetHeight receives the newly selected page on every change,
                // and page 0 at setup.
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
        viewpager.resetHeight(0);
        // FOCUS_BLOCK_DESCENDANTS keeps child views, such as the nested lists, from taking focus
        // inside the scroll view.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        /**
         * TwinklingRefreshLayout
         */
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // onRefresh only closes the header after one second and loads no data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more goes to the page that is showing: message 1 to mHandler1 for page 0, 2
                // to mHandler for page 1, and 3 to mHandler2 for page 2. Loading the data and
                // calling notifyFinish happen wherever those messages are handled.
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
     * Sends the first data request for the current mode, then wires the three tab buttons.
     */
    private void initData() {
        id = getIntent().getStringExtra("detailid");
        // 请求商品详情信息，根据全局的mid，id
        if (DETAIL_SHOW == 2) {
            MyLog.e("inest", "onResumeDETAIL_SHOW=2  " + id);
            GetOrder_Detail();
        } else {
            // Outside mode 2, the get_auction request is posted on mhandler with a two-second
            // delay. Nothing is sent if the detailid extra is missing, and mid is included only
            // for a logged-in user.
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    auctionDetailSendData.setType("get_auction");
                    if (id != null) {
                        auctionDetailSendData.setId(Integer.parseInt(id));
                        if (mid != 0) {
                            auctionDetailSendData.setMid(mid);
                        }
                        gsonstring = gson.toJson(auctionDetailSendData);
                        sendText(gsonstring);
                        MyLog.e("inest", "onResumeDETAIL_SHOW!=2   2");
                    }
                }
            }, 2000);
        }

        /**
         * viewpager控制事件
         */
        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            // Tab taps set the same flags as onPageSelected and also store currentviewpager, so a
            // later adapter rebuild in get_auction returns to this page.
            @Override
            public void onClick(View v) {
                isshareing_order = true;
                ispast_turnover = false;
                isauction_rule = false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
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
                currentviewpager = 2;
                viewpager.setCurrentItem(2);
            }
        });
    }

    /**
     * Fetches the order detail for id over HTTP with the shared request headers; the reply goes to
     * order_detailCallback. Without a network it only shows a toast.
     */
    private void GetOrder_Detail() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/auction/order_detail";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", id);
            HttpUtils.get(address, header, params, order_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Handles the clicks bound by ButterKnife. Most cases read state filled in by earlier server
     * replies, such as id, auction_id, order_sn and the button label.
     */
    @OnClick({R.id.main_top_back, R.id.bid_auction, R.id.bid_history, R.id.contact_aishang, R.id.history_trending_ll, R.id.detail_goods_ll, R.id.safe_price_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                GoodsDetailActivity3.this.finish();
                break;
            case R.id.bid_auction:
                // The button is disabled before any action so that repeated taps don't send
                // duplicate join_auction requests. It is enabled again by join_auction,
                // notifyTimeData, DealWithResult, or at once when the login screen opens.
                bidauction.setEnabled(false);
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // The label decides the action. "进入最新一期" (set by DealWithResult) reopens the
                    // detail for id, "立即参与" (set in mode 2) opens auction_id, and any other label
                    // sends a bid. Both jumps close this screen.
                    if (bidauction.getText().toString().equals("进入最新一期")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, id, "");
                        GoodsDetailActivity3.this.finish();
                    } else if (bidauction.getText().toString().equals("立即参与")) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, auction_id, "");
                        GoodsDetailActivity3.this.finish();
                    } else {
                        // count is raised before any reply comes back, so have_consumered_money
                        // shows the new value once join_auction runs.
                        count++;
                        auction_joinSendData.setType("join_auction");
                        // The bid uses id from the intent, not auction_id, and carries the member
                        // id and token read in onCreate.
                        auction_joinSendData.setId(Integer.parseInt(id));
                        auction_joinSendData.setMid(mid);
                        auction_joinSendData.setToken(token);
                        gsonstring = gson.toJson(auction_joinSendData);
                        sendText(gsonstring);
                        setHandler(mHandler);
                    }
                } else {
                    bidauction.setEnabled(true);
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bid_history:
                //判断即将开始跳转的和全部记录
                Intent intent_address1 = new Intent(mcontext, BaseObject3.class);
                intent_address1.putExtra("title", "出价记录");
                if (DETAIL_SHOW == 2) {
                    intent_address1.putExtra("DETAIL_SHOW", 2);
                } else {
                    // order_sn has the form "<id>_<period>", so id 12 in period 5 gives "12_5". In
                    // upcoming mode it comes from the order detail response instead. The tap does
                    // nothing until the auction has arrived.
                    if (auction_detail.getAuction() == null) {
                        break;
                    }
                    order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                }
                intent_address1.putExtra("order_sn", order_sn);
                startActivity(intent_address1);
                break;
            case R.id.contact_aishang:
                // The agreement text is fetched on every tap. The dialog opens from dataCallback
                // only if the reply carries text.
                getAgreeMentData();
                break;
            case R.id.history_trending_ll:
                // The price chart is a web page opened in NewGuideActivity, with auction_id
                // appended to its path.
                Intent intent_q = new Intent(mcontext, NewGuideActivity.class);
                intent_q.putExtra("web_url", "https://www.auction.example/home/www/?/#/auction-charts/"+auction_id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_address2 = new Intent(mcontext, BaseObject3.class);
                intent_address2.putExtra("title", "商品详情");
                intent_address2.putExtra("detail_goodsid", auction_id);
                startActivity(intent_address2);
                break;
            case R.id.safe_price_rule:
                showSafePriceRuleDialog();
                break;
        }
    }

    /**
     * 保底价规则弹窗
     */
    private void showSafePriceRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_signin_rule, null);
        TextView title = v.findViewById(R.id.rule_title);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content = v.findViewById(R.id.dialog_content);
        title.setText("保底价规则");
        String unit_coin = getString(R.string.app_mine_currencyname);
        String free_coin = getString(R.string.app_mine_zengdou);
        String unit_score = getString(R.string.app_mine_jifen);
        String priceRule = "<div class=\"desc text-left\">\n" +
                "        <p>活动结束时，成交价 低于 保底价，则活动不成立；退还参与者全部" + unit_coin + "和" + free_coin + "。</p>\n" +
                "        <p>退还时，" + free_coin + "只退, 不送" + unit_score + ", " + unit_coin + "数 乘以 [保底赠送" + unit_score + "比率] 赠送" + unit_score + "。</p>\n" +
                "        <p>例如：[保底赠送" + unit_score + "比率]为 2，参与者消费 10 " + unit_coin + "和 5 " + free_coin + "，则活动保底时，退还全部" + unit_coin + "和" + free_coin + ", 并赠送 20 " + unit_score + "。</p>\n" +
                "    </div>\n" +
                "</div>\n";
        content.setText(Html.fromHtml(priceRule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is one field shared by all three dialogs. The button dismisses whichever
                // dialog the field holds at the moment of the tap, which is this one unless
                // another dialog was shown since.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * 获取协议的信息
     */
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/home/block";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> params = new HashMap<>();
            params.put("mark", "agreement");
            HttpUtils.get(address, header, params, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Handles the order detail reply in mode 2. On success it asks the socket for the auction by
     * the order's auction_id, fills the price and rule labels, loads bid rows through getsortrang,
     * shows the order's thumbnails and creates the pager.
     */
    Auction_OrderDetailDataCallback order_detailCallback = new Auction_OrderDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // GetDataNet gets state 2 on failure here and state 1 on success, for the retry and
            // progress views.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

        }

        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Only code 0 counts as success; any other code leaves the page unchanged apart from
            // the progress state.
            if (response.getCode() == 0) {
                String auctionId = response.getData().getAuction_id();
                auctionDetailSendData.setType("get_auction");
                if (auctionId != null) {
                    auctionDetailSendData.setId(Integer.parseInt(auctionId));
                    if (mid != 0) {
                        auctionDetailSendData.setMid(mid);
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
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                market_price.setText("￥" + markprice);
                product_name.setText(data.getTitle());
                begin_price.setText("￥" + data.getStart_price());
                addprice_range.setText("￥" + data.getPer_price());
                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(data.getBrokerage() + appDou);
                auctioning_counttime.setText(data.getFirst_countdown() + "秒");
                // With returns_rate 2 the text reads "2 (1个" followed by the currency name and
                // "退2个积分)".
                reutrns_rate.setText(data.getReturns_rate() + " (1个" + appDou + "退" + data.getReturns_rate() + "个积分)");
                order_sn = data.getOrder_sn();
                // order_sn is stored here, so a later tap on bid_history in mode 2 hands this same
                // key to the history screen.
                getsortrang(order_sn);
                auction_id = data.getAuction_id();
                //轮播图
                GetBanner1(data.getThumbs());
                // safePrice is set after the socket request has gone out, so a get_auction reply
                // may also set it; whichever runs later wins.
                safePrice = data.getSafe_price();
                pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);
                recentlySendData.setType("join_log");
                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
            }
        }
    };
    /**
     * Shows the agreement only when the code is 0 and the text is non-empty. Any other code gives
     * the token-expired toast, and failures are ignored.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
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

    // 处理转发来的socket数据
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103: {
                    String join_log = msg.getData().getString("join_log");
                    recentlyData = new Gson().fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                }
                case 104: {
                    String join_auction = msg.getData().getString("join_auction");
                    auction_joinBackData = new Gson().fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();
                    break;
                }
                case 105: {
                    String auction_result = msg.getData().getString("auction_result");
                    auctionResultData = new Gson().fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
                }
                case 107: {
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

    /**
     * 用户服务协议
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * 倒计时结束进行的处理
     */
    private void DealWithResult() {
        ll_cd1.setVisibility(View.VISIBLE);
        ll_cd2.setVisibility(View.GONE);
        kill_millsecond.setText("00");
        kill_minute.setText("00");
        kill_second.setText("00");
        isEnd = true;
        // The button changes only when the result carries a positive time. While an auction detail
        // is held it becomes "进入最新一期", which onClick turns into a jump; the ended label is used
        // only when none is held.
        if (auctionResultData.getTime() > 0) {
            if (auction_detail != null) {
                bidauction.setText("进入最新一期");
                bidauction.setEnabled(true);
                bidauction.setBackgroundResource(R.drawable.red_bg_selector);
            } else {
                //活动结束
                bidauction.setText(getString(R.string.app_keyname) + "结束");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
            }
        }
    }

    /**
     * Rebuilds the carousel from the auction's thumbnail URLs, each with an empty link and path,
     * then restarts the indicator on bannerpager_fragment. It reads the Auction directly, which
     * get_auction has already checked is present.
     */
    private void GetBanner() {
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
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }

    /**
     * Does the same as GetBanner, but takes the thumbnails from the order detail reply in mode 2.
     */
    private void GetBanner1(String[] thumbs) {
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
        // The carousel indicator is made visible on start and hidden again in onPause.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    /**
     * One countdown tick. It recomputes the start and end remaining times from the wall clock,
     * writes them into the auction in milliseconds and asks handler1 to redraw. For example,
     * endTimeMillis 1,000,010,000 with the clock at 1,000,000,000 gives currenttime 10,000, which
     * setCountDown shows as minute 00, second 10 and hundredths 00.
     */
    private Runnable mRunnable1 = new Runnable() {
        public void run() {
            MyLog.e("inest", "onResumeDETAIL_SHOW!=2   4");
            // Recomputing stops once isEnd is set or currenttime is negative, but the redraw
            // message is still sent.
            if (currenttime >= 0 && !isEnd) {
                long currentTimeMillis = System.currentTimeMillis();
                long intervalStart = startTimeMillis - currentTimeMillis;
                if (intervalStart > 0) {
                    // Both differences are cast to int, so they hold at most Integer.MAX_VALUE
                    // milliseconds, about 24.8 days.
                    currentstart = (int) intervalStart;
                } else {
                    currentstart = 0;
                }
                auction_detail.getAuction().setStart(currentstart);
                long intervalEnd = endTimeMillis - currentTimeMillis;
                if (intervalEnd > 0) {
                    currenttime = (int) intervalEnd;
                } else {
                    currenttime = 0;
                }
                auction_detail.getAuction().setTime(currenttime);
            }
            // The first tick creates a Message and later ticks take one from the pool with
            // Message.obtain, since a Message already sent to a handler cannot be sent again.
            if (message == null) {
                message = new Message();
            } else {
                message = Message.obtain();
            }
            message.what = 0;
            handler1.sendMessage(message);
            // The runnable reposts itself every 40 ms, which is 25 updates a second. This interval
            // and the divide-by-40 in setCountDown must be changed together. The loop stops only
            // through removeCallbacks, when time reaches 0 in notifyTimeData, in refresh or in
            // onDestroy.
            handler1.postDelayed(mRunnable1, 40);
        }
    };
    //handler1用来处理倒计时
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    notifyTimeData();
                    break;
                case 2:
                    //参赛记录
                    if (recentlyData.getList().get(0).getMid().equals(mid + "")) {
                        isMost = true;
                    } else {
                        isMost = false;
                    }
                    bh_listdata.clear();
                    if (recentlyData.getList()!=null&&recentlyData.getList().size()>0){
                        for (int j = 0; j < recentlyData.getList().size(); j++) {
                            Auction_DetailRecentlyData.ListBean listBean = recentlyData.getList().get(j);
                            String price = listBean.getPrice();
                            price = ObjectUtils.decimalFormat(price);
                            // Two bids give the rows "抢先" and "没抢到" plus one blank padding row,
                            // three rows in all.
                            if (j == 0) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                            } else {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                            }
                        }
                        if (recentlyData.getList().size() < 3) {
                            for (int j = recentlyData.getList().size(); j < 3; j++) {
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "", "", "", "", ""));
                            }
                        }
                        detail_grid_sort.updateUI();
                        no_bidhistory.setVisibility(View.INVISIBLE);
                        detail_grid_sort.setVisibility(View.VISIBLE);
                    }else {
                        no_bidhistory.setVisibility(View.VISIBLE);
                        detail_grid_sort.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    // Copies the first sortlength entries of the ranking from the last
                    // join_auction reply.
                    br_listdata.clear();
                    if (sortlength>0){
                        for (int i = 0; i < sortlength; i++) {
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(i).getMid(), auction_joinBackData.getSort().get(i).getPhoto(), auction_joinBackData.getSort().get(i).getUsername(),auction_joinBackData.getSort().get(i).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);
                    }else {
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    // 手机端刷新倒计时
    public void notifyTimeData() {
        String appDou = getString(R.string.app_mine_currencyname);
        if (currenttime >= 0 && !isEnd) {
            time = auction_detail.getAuction().getTime();
            start = auction_detail.getAuction().getStart();
            Brokerage = auction_detail.getAuction().getBrokerage();
            if (isstart) {
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
                ll_cd1.setBackgroundResource(R.mipmap.auctiondetailbg_notstart);
                setCountDown(start);
                // When start reaches 0 outside mode 2, the button shows the bid label with the fee
                // (brokerage 1 gives "出价(1" followed by the currency name and "或1赠豆一次)"). isstart
                // is then cleared, so later ticks take the running branch.
                if (start == 0 && DETAIL_SHOW != 2) {
                    bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                    isstart = false;
                }
            } else {
                setCountDown(time);
                ll_cd1.setBackgroundResource(0);
                //最高价
                if (isMost) {
                    bidauction.setText("你已最高");
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                } else {
                    //即将开始
                    if (DETAIL_SHOW != 2) {
                        bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                        bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                    }
                }
                //参赛记录
                //需要将活动价和保底价比较
                if (time == 0) {
                    // At time 0 the first row wins only when its price reaches the safe price,
                    // with an empty safe price counted as 0. For example, a top bid of 12.5 is
                    // labelled "获得者" with safe price "10" and "未抢到" with safe price "15".
                    if (bh_listdata != null && bh_listdata.size() > 0) {
                        double price = Double.parseDouble(bh_listdata.get(0).getPrice());
                        // 没有保底价时按0处理
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                        if (price >= safe) {
                            bh_listdata.get(0).setGetting("获得者");
                        } else {
                            bh_listdata.get(0).setGetting("未抢到");
                        }
                        detail_grid_sort.updateUI();
                    }
                    bidauction.setText("出价结束,计算中....");
                    if (!bh_listdata.isEmpty()&&bh_listdata.size()>0){
                        double price = Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe = TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                        // The congratulation dialog opens only for the leading user whose price
                        // met the safe price.
                        if (isMost && price >= safe) {
                            NotifyDialog(auction_detail.getAuction().getTitle());
                        }
                    }
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                    // This stops the loop even though the current tick has already reposted
                    // itself. mRunnable1 queues its next run before this message is handled, so
                    // removeCallbacks finds that run and removes it.
                    handler1.removeCallbacks(mRunnable1);
                }
            }
        }
    }

    /**
     * Formats a remaining time in milliseconds into one of two layouts. For example, 90,061,000 ms
     * in the long layout gives days 1.04, so "1天", then 25 hours mod 24 as "1时", "1分" and "1秒".
     */
    private void setCountDown(int time) {
        //毫秒
        int dayMillis = 86400000;
        int hourMillis = 3600000;
        int minuteMillis = 60000;
        int secondMillis = 1000;
        double days = time * 1.00/ dayMillis;
        double hours = time * 1.00/ hourMillis;
        // More than one hour left switches to the day/hour/minute/second layout. One hour or less
        // uses the minute/second/millisecond layout. Exactly 3,600,000 ms gives hours == 1, so that
        // value shows "60" minutes in the short layout.
        if (hours > 1) {
            ll_cd1.setVisibility(View.GONE);
            ll_cd2.setVisibility(View.VISIBLE);
            // 毫秒
            int day = time / dayMillis;
            int hour = (time / hourMillis) % 24;
            int minute = (time / minuteMillis) % 60;
            int second = (time / secondMillis) % 60;
            // The day label appears only when more than one full day remains. Below that it is
            // blank, and hours run from 0 to 23.
            if (days > 1) {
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
            minute = String.format("%02d", (time / 1000 / 60));//毫秒
            second = String.format("%02d", time / 1000 % 60);
            // The last two digits count 40 ms steps shown as hundredths, so they run 00, 04, … 96.
            // For example, 125,600 ms gives minute "02", second "05" and 600/40*4 = "60".
            millsecond = String.format("%02d", (time % 1000) / 40 * 4);
            kill_millsecond.setText(millsecond);
            kill_minute.setText(minute);
            kill_second.setText(second);
        }
    }

    /**
     * 监听手机事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoodsDetailActivity3.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Read by handler1 case 3: a positive value copies that many ranking rows, and zero shows
     * no_bidrange instead.
     */
    private int sortlength;

    /**
     * Loads the first three bid log rows for an issue over HTTP (page 1, size 3, with order_sn
     * only when non-null). It appends them to bh_listdata as "没抢到" rows, padded to three. Errors
     * are ignored, and an empty list leaves the views unchanged.
     */
    private void getsortrang(String order_sn) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> params = new HashMap<>();
        //每次加载3个
        params.put("page", "1");
        params.put("size", "3");
        if (order_sn != null) {
            params.put("order_sn", order_sn);
        }
        MyLog.e("inest", "getsortrang=" + order_sn);
        if (networkConnected) {
            HttpUtils.get("https://www.auction.example/api/auction/joinlog", params, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    if (response.getCode() == 0) {
                        br_listdata = new ArrayList<>();
                        if (response.getList()!=null&&response.getList().size()>0){
                            for (int i = 0; i < response.getList().size(); i++) {
                                Auction_pastedturnover.ListBean listBean = response.getList().get(i);
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(), listBean.getType(), listBean.getMobile(), listBean.getCity(), listBean.getC_time(), listBean.getPrice()));
                            }
                            if (response.getList().size() < 3) {
                                for (int j = response.getList().size(); j < 3; j++) {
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
     * Routes each socket text reply by substring, and the first matching branch wins. That is why
     * "get_auctions" is tested before "get_auction": any text containing the first also contains
     * the second.
     */
    @Override
    public void onMessageResponse(Response message) {
        if (message.getResponseText().contains("get_auctions")) {
            //首页获取推荐数据
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            // The list reply is passed on to mHandler as message 101, with the raw text in the
            // bundle.
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("get_banner")) {
            //首页获取轮播图数据
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("join_log")) {
            //参赛记录改变价格
            responseText = message.getResponseText();
            recentlyData = new Gson().fromJson(responseText, Auction_DetailRecentlyData.class);
            // In mode 2, join_log replies are parsed but not shown.
            if (DETAIL_SHOW != 2) {
                joinLogNewPrice();
            }
        } else if (message.getResponseText().contains("join_auction")) {
            //大家都在抢
            responseText = message.getResponseText();
            auction_joinBackData = new Gson().fromJson(responseText, Auction_JoinBackData.class);
            join_auction();
        } else if (message.getResponseText().contains("auction_result")) {
            responseText = message.getResponseText();
            auctionResultData = new Gson().fromJson(responseText, AuctionResultData.class);
            auction_result();
        } else if (message.getResponseText().contains("get_menus")) {
            // get_banner and get_menus replies are only kept in responseText, and this page uses
            // them no further.
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("get_auction")) {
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

    //接收后台传送的接口
    public void join_auction() {
        String code = auction_joinBackData.getCode();
        if (code != null && !code.equals("")) {
            if (Integer.parseInt(code) > 0) {
                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
            }
        }
        if (auction_detail.getAuction() != null && auction_joinBackData.getId() == Integer.parseInt(auction_detail.getAuction().getId())) {
            // 处理出价
            if (!isEnd) {
                if (auction_joinBackData.getTime() > 0) {
                    //将剩余时间乘以1000得到毫秒数，然后加上现在的毫秒值得到结束时间
                    long currentTimeMillis = System.currentTimeMillis();
                    // If getTime() returns 10, currenttime becomes 10,000 and the end moves to now
                    // plus 10 seconds; start is set to 0.
                    currenttime = auction_joinBackData.getTime()*1000;
                    endTimeMillis = currenttime + currentTimeMillis;
                    auction_detail.getAuction().setTime(currenttime);
                    auction_detail.getAuction().setStart(0);
                }
                summary_price = summary_price + 1;
                have_consumered_money.setText(count + "");
                // A fresh join_log request follows every bid so the history rows show the new
                // leader. The order_sn here is a local variable, so the order_sn field keeps its
                // value.
                recentlySendData.setType("join_log");
                String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
                recentlySendData.setOrder_sn(order_sn);
                recentlySendData.setPage(1);
                recentlySendData.setPer_page(3);
                gsonstring = gson.toJson(recentlySendData);
                sendText(gsonstring);
                setHandler(mHandler);
                // The button is enabled again only when someone else placed this bid. The user's
                // own bid keeps it disabled while they lead.
                if (auction_joinBackData.getMid() != mid) {
                    isMost = false;
                    bidauction.setEnabled(true);
                } else {
                    isMost = true;
                    bidauction.setEnabled(false);
                }
                float price = auction_joinBackData.getPrice();//出价的新的价格
                if (price > 0) {
                    if (DETAIL_SHOW != 2) {
                        String appDou = getString(R.string.app_mine_currencyname);
                        bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                        bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                        // The new price is shown with one decimal, so 8 becomes "8.0" and 12.3
                        // stays "12.3".
                        DecimalFormat decimalFormat = new DecimalFormat("#####0.0");
                        String strPrice = decimalFormat.format(price);
                        rightnow_price.setText(strPrice);
                    }
                }
                if (auction_joinBackData.getSort() != null) {
                }
            }
        }
    }

    //接收后台传送的活动详情
    public void get_auction() {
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
            market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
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
            // An empty or "0" safe price hides the safe price row.
            if (TextUtils.isEmpty(safePrice) || safePrice.equals("0")) {
                ll_safe_price.setVisibility(View.GONE);
            } else {
                safe_price.setText("￥" + safePrice);
            }
            // Time 30 with start 0 gives currenttime 30,000 and leaves isstart false, so the
            // countdown begins in its running branch.
            currenttime = auction_detail.getAuction().getTime()*1000;
            currentstart = auction_detail.getAuction().getStart()*1000;
            if (currentstart > 0){
                isstart = true;
            }
            auction_detail.getAuction().setTime(currenttime);
            auction_detail.getAuction().setStart(currentstart);
            //即将开始的时间
            String active_time = auction_detail.getAuction().getActive_time();
            strStartTime = ObjectUtils.getStrTime(active_time, "yyyy-MM-dd HH:mm:ss");
            // The button keeps this start-time label while isstart is true, because the pre-start
            // branch of notifyTimeData changes only its color until start hits 0.
            bidauction.setText(strStartTime + " 开始");
            // active_time and expire are Unix seconds. Each is turned into milliseconds plus
            // 2,000, so expire 100 gives 102,000 and the local countdown ends two seconds after
            // the server time.
            startTimeMillis = Long.parseLong(active_time) * 1000 + 2000;
            endTimeMillis = Long.parseLong(auction_detail.getAuction().getExpire()) * 1000 + 2000;
            auction_id = auction_detail.getAuction().getId();
            //开始倒计时
            handler1.post(mRunnable1);
            MyLog.e("inest", "onResumeDETAIL_SHOW!=2   2");
            recentlySendData.setType("join_log");
            String order_sn = auction_detail.getAuction().getId() + "_" + auction_detail.getAuction().getPeriod();
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(1);
            recentlySendData.setPer_page(3);
            gsonstring = gson.toJson(recentlySendData);
            sendText(gsonstring);
            setHandler(mHandler);
            // A new adapter is created on each reply so the fragments get the current auction_id;
            // currentviewpager restores the last tab tapped.
            pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(currentviewpager);
            GetBanner();
        }
    }

    //接收后台传送的得奖
    public void auction_result() {
        if (auctionResultData != null && auctionResultData.getId().equals(id)) {
            //处理结果
            DealWithResult();
        }
    }

    //新一期开始倒计时后台传送过来的接口数据
    public void joinLogNewPrice() {
        if (recentlyData.getList()!=null&&recentlyData.getList().size()>0){
            Message message = new Message();
            message.what = 2;
            handler1.sendMessage(message);
        }
    }

    /**
     * Congratulates the winner, using the title with its HTML stripped by Html.fromHtml.
     * Confirming opens MainTab with tabsort_id 2 and tabsort_type 4 for a logged-in user, or the
     * login screen otherwise; cancel only closes the dialog.
     */
    public void NotifyDialog(String notify_title) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
        TextView content = v.findViewById(R.id.dialog_content);
        content.setText("恭喜您，获得" + Html.fromHtml(notify_title).toString() + "\n马上领取吗？");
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
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });

        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Stops the countdown loop, which would otherwise keep reposting to handler1 after the
        // activity is gone.
        super.onDestroy();
        handler1.removeCallbacks(mRunnable1);
    }

    /**
     * Finishes this instance, stops its countdown and starts a new one with the same mode, the
     * same detailid and an empty common_id. The ishave extra is not carried over, and onResume
     * calls this only outside mode 2.
     */
    public void refresh() {
        GoodsDetailActivity3.this.finish();
        handler1.removeCallbacks(mRunnable1);
        Intent mainintent = new Intent(mcontext, GoodsDetailActivity3.class);
        mainintent.putExtra("ischecking_det", DETAIL_SHOW);
        mainintent.putExtra("detailid", id);
        mainintent.putExtra("common_id", "");
        startActivity(mainintent);
    }

    // 详情页下方viewpager的adapter
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment_AuctioningRule3 auctioningRule;
            Fragment_PastedTurnover3 pastedTurnover;
            Fragment_Orderts_History3s Orderts_History;
            BaseLazyFragment fragment = null;
            // The default label sits before case 2, but Java matches by value, so 2 gets the rules
            // page and only 1, or any other position, falls through to the past turnover page.
            switch (position) {
                case 0:
                    Orderts_History = new Fragment_Orderts_History3s();
                    Orderts_History.setPager(viewpager, position, auction_id);
                    fragment = Orderts_History;
                    break;
                default:
                    pastedTurnover = new Fragment_PastedTurnover3();
                    pastedTurnover.setPager(viewpager, position, auction_id);
                    fragment = pastedTurnover;
                    break;
                case 2:
                    //拍卖细则
                    auctioningRule = new Fragment_AuctioningRule3();
                    auctioningRule.setPager(viewpager, position, auction_id);
                    fragment = auctioningRule;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay 3 to match the three tabs and the cases in onPageSelected.
            return 3;
        }
    }

}
