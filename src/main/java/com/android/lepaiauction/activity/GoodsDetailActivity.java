/*
 * Shows one auction item and runs its live bidding screen, in one of two modes chosen by the
 * "ischecking_det" extra. Value 2 loads a finished order over HTTP. Any other value asks the
 * socket service for the live auction once the base class reports the service bound. Socket
 * replies reach onMessageResponse, which parses them into shared model fields and hands off to
 * get_auction, join_auction, joinLogNewPrice or auction_result. get_auction fixes the start and
 * end instants and starts a 40 ms runnable whose messages to handler1 render the countdown, the
 * last three bidders and the bid button. The bid button's label doubles as its mode, so text set
 * in one place decides what the next tap does.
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
import com.android.lepaiauction.fragment.detail.Fragment_AuctioningRule;
import com.android.lepaiauction.fragment.group.Fragment_Orderts_History;
import com.android.lepaiauction.fragment.group.Fragment_PastedTurnover;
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

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * The same object as this activity, assigned in onCreate before ButterKnife binds. It serves
     * as the Context and supplies the support fragment manager for the banner code.
     */
    private FragmentActivity mcontext;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.detail_grid_sort_range)
    NestFullListView detail_grid_sort_range;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    private ArrayList<String> Banner = new ArrayList<>();
    private boolean isRunning = true;
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.cd_day)
    TextView cd_day;
    @BindView(R.id.cd_hour)
    TextView cd_hour;
    @BindView(R.id.cd_minute)
    TextView cd_minute;
    @BindView(R.id.cd_second)
    TextView cd_second;
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.begin_price)
    TextView begin_price;
    @BindView(R.id.addprice_range)
    TextView addprice_range;
    @BindView(R.id.brokerage)
    TextView brokerage;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.safe_price)
    TextView safe_price;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.top_price)
    TextView top_price;
    @BindView(R.id.ll_count_down1)
    LinearLayout ll_cd1;
    @BindView(R.id.ll_count_down2)
    LinearLayout ll_cd2;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    /**
     * Rebuilt from scratch by GetBanner or GetBanner1 and handed to the indicator. Each entry
     * carries only a thumb, with an empty link and path.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    /**
     * Backing list of the recent-bids list view. handler1 case 2 rebuilds it as the server rows
     * padded to three, and row 0 is treated as the current leader when the countdown hits zero.
     */
    private ArrayList<Auction_DetailRecentlyData.ListBean> bh_listdata = new ArrayList<>();
    /**
     * Backing list of the bid-range list view, refilled by handler1 case 3.
     */
    private ArrayList<Auction_JoinBackData.SortBean> br_listdata = new ArrayList<>();
    private ArrayList<Auction_pastedturnover.ListBean> br_listdata2 = new ArrayList<>();
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    private AuctionDetailSendData auctionDetailSendData = new AuctionDetailSendData();
    private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
    private Auction_DetailRecentlySendData recentlySendData = new Auction_DetailRecentlySendData();
    private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private AuctionResultData auctionResultData = new AuctionResultData();
    private Auction_detail auction_detail = new Auction_detail();
    private Gson gson = new Gson();
    /**
     * Remaining milliseconds until the end and until the start, copied from auction_detail on
     * every render in notifyTimeData.
     */
    private int time;
    private int start;
    /**
     * Millisecond countdown values written by get_auction, join_auction and mRunnable1.
     * notifyTimeData renders only while currenttime is not negative.
     */
    private int currenttime;
    private int currentstart;
    private String gsonstring = "";
    private String minute;
    private String second;
    private String millsecond;
    private String Brokerage;
    /**
     * A value of 2 means order view: data comes from the order-detail HTTP call, join_log socket
     * replies are not rendered, and the bid button opens the auction instead of bidding. Any other
     * value is the live socket view.
     */
    private int DETAIL_SHOW;
    /**
     * Default target of load-more while the past-deals tab is active.
     */
    private Handler mHandler = new Handler();
    private Handler mHandler1;
    private Handler mHandler2;
    private boolean isshareing_order = true;
    private boolean ispast_turnover;
    private boolean isauction_rule;
    @BindView(R.id.shareing_order_lt)
    RelativeLayout shareing_order_lt;
    @BindView(R.id.shareing_order_v)
    View shareing_order_v;
    @BindView(R.id.past_turnover_lt)
    RelativeLayout past_turnover_lt;
    @BindView(R.id.past_turnover_v)
    View past_turnover_v;
    @BindView(R.id.auction_rule_lt)
    RelativeLayout auction_rule_lt;
    @BindView(R.id.auction_rule_v)
    View auction_rule_v;
    @BindView(R.id.bid_auction)
    TextView bidauction;
    /**
     * True only from the point get_auction sees a positive start offset until the first render
     * where that offset reaches 0. While it is true, the button stays disabled and the start
     * countdown is shown.
     */
    private boolean isstart;
    /**
     * Bid count shown in have_consumered_money. It is seeded from the server's mid_count in
     * get_auction and raised by one on each bid tap, before the reply arrives.
     */
    private int count=0;
    @BindView(R.id.bid_range)
    LinearLayout bid_range;
    @BindView(R.id.bid_range_ll)
    LinearLayout bid_range_ll;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
    @BindView(R.id.ll_PastedTurnover)
    LinearLayout ll_PastedTurnover;
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    private float summary_price=0;
    /**
     * The detailid extra: an auction id in live view and an order id in order view. auction_id is
     * the auction's own id, taken from whichever load finished.
     */
    private String id;
    private String auction_id;
    private String token;
    private String top_fee;
    private String strStartTime;
    /**
     * In order view it comes from the order-detail reply. In live view it is rebuilt as "<auction
     * id>_<period>" wherever it is needed.
     */
    public String order_sn;
    /**
     * Safe price as a decimal string. An empty value is read as 0 in every comparison.
     */
    public String safePrice;
    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Set only by DealWithResult. Once true, countdown recomputation and rendering stop, and join
     * replies no longer update the screen.
     */
    private boolean isEnd=false;
    @BindView(R.id.ll_contact_aishang)
    LinearLayout ll_contact_aishang;
    /**
     * Absolute epoch milliseconds of the start and the end, each set 2000 ms past the server's
     * seconds value in get_auction. join_auction moves the end to now plus the new remaining time.
     */
    private long startTimeMillis=0;
    private long endTimeMillis=0;
    private int mid;
    /**
     * True when the current user's mid holds the latest bid, taken from join_log row 0 or from a
     * join reply. It switches the button label and gates the winner dialog.
     */
    private boolean isMost;
    /**
     * Tab index, set only by the three tab taps. get_auction reopens the pager on this index after
     * rebuilding the adapter.
     */
    private int currentviewpager=0;
    /**
     * Read from extras only in order view. An ishave value of 1 makes the recent-bids adapter
     * label row 0 as the winner.
     */
    int ishave=0;
    public String ishavesafePrice="0";
    private TextView history_trending_chart;
    /**
     * Shared by all three dialogs. Each show replaces it, and every confirm button dismisses
     * whatever it holds at click time.
     */
    AlertDialog dialog;
    @BindView(R.id.ll_safe_price)
    LinearLayout ll_safe_price;
    /**
     * Counts resumes in live view, so the first onResume, which follows onCreate, does not trigger
     * a refresh.
     */
    int isfirst=0;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.no_bidrange)
    TextView no_bidrange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set and ButterKnife bound before init, which
        // attaches adapters and listeners to bound views. When a login id is stored, mid and token
        // are read for later socket requests. Otherwise mid stays 0, which initData treats as no
        // user.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        mcontext=this;
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        DETAIL_SHOW=getIntent().getIntExtra("ischecking_det",0);
        if(!LoginState.getInstance().getid(mcontext).equals("")&&LoginState.getInstance().getid(mcontext)!=null){
            mid=Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token=LoginState.getInstance().getUserInfo(mcontext,2);
        }
        // These extras are read only in order view. In other modes ishave stays 0 and
        // ishavesafePrice stays "0".
        if (DETAIL_SHOW==2){
            ishave= getIntent().getIntExtra("ishave",0);
            ishavesafePrice= getIntent().getStringExtra("ishavesafePrice");
            MyLog.e("inest","ishave="+ishave);
        }
        init();
    }
    /**
     * Public so other code can supply the handlers that load-more posts to. Only mHandler has a
     * default value.
     */
    public void setHandler(Handler mHandle) {
        this.mHandler = mHandle;
    }
    public void setHandler1(Handler mHandle) {
        this.mHandler1= mHandle;
    }
    public void setHandler2(Handler mHandle) {
        this.mHandler2 = mHandle;
    }
    /**
     * Ends the load-more indicator. It is public for the code that handles the load-more messages.
     */
    public void notifyFinish() {
        refreshLayout.finishLoadmore();
    }
    /**
     * Only wires views; no data is loaded here. The adapters hold the list objects they were
     * given, so later code changes those lists and calls updateUI instead of setting new adapters.
     */
    private void init() {
        // In order view the button starts with the join-now label, so a tap opens the auction page
        // instead of placing a bid.
        if (DETAIL_SHOW==2){
            bidauction.setText("立即参与");
            bidauction.setBackgroundResource(R.drawable.red_bg_selector);
        }
        //底部锁定区间适配器
        detail_grid_sort_range.setAdapter(new NestFullListViewAdapter<Auction_JoinBackData.SortBean>(R.layout.item_detail_br_grid,br_listdata) {
            @Override
            public void onBind(int pos, Auction_JoinBackData.SortBean testBean, NestFullViewHolder holder) {
                holder.setVisible(R.id.item_grid_detail_like_ll, false);
                holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                if (pos == 0) {
                    holder.setText(R.id.username, testBean.getUsername());
                }
                holder.setText(R.id.count, "出价次数:" + testBean.getCount());
            }
        });
        detail_grid_sort.setAdapter(new NestFullListViewAdapter<Auction_DetailRecentlyData.ListBean>(R.layout.item_detail_bh_grid, bh_listdata) {
            @Override
            public void onBind(final int pos, Auction_DetailRecentlyData.ListBean testBean, NestFullViewHolder holder) {
                if (!testBean.getUsername().equals("")&&testBean.getUsername()!=null) {
                    holder.setVisible(R.id.item_grid_detail_like_ll, false);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, true);
                    if (DETAIL_SHOW==2){
                        if (safePrice!=null){
                            double firstPrice=Double.parseDouble(bh_listdata.get(0).getPrice());
                            double safe=TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                                if (pos==0&&ishave==1){
                                    holder.setText(R.id.getting_tv,"获得者");
                                }else {
                                    holder.setText(R.id.getting_tv,testBean.getGetting());
                                }
                        }else {
                            holder.setText(R.id.getting_tv,testBean.getGetting());
                        }
                    }else{
                        holder.setText(R.id.getting_tv,testBean.getGetting());
                    }
                    ObjectUtils.photoCircleUSERAVATAR(mcontext, testBean.getPhoto(), holder.getView(R.id.item_detail_bidhistoryimg1));
                    // Row 0 is the latest bid and gets the red background; all other rows get the
                    // gray one.
                    if (pos == 0) {
                        holder.setBackgroundRes(R.id.getting_ll,R.drawable.corner_red_bg2);
                    }else{
                        holder.setBackgroundRes(R.id.getting_ll,R.drawable.corner_gray_bg2);
                    }
                    holder.setText(R.id.username, testBean.getUsername());
                    holder.setText(R.id.city, testBean.getCity());
                    // c_time is in epoch seconds and is multiplied by 1000 as a long so the
                    // product cannot overflow int. For example, a c_time of 3661 formats as
                    // 01:01:01 when the device zone is UTC; no date is shown.
                    int c_time=Integer.parseInt(testBean.getC_time());
                    long millis=(long)c_time*1000;
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String timestr = sdf.format(millis);
                    holder.setText(R.id.time,timestr);
                    holder.setText(R.id.money, "¥"+testBean.getPrice());
                } else {
                    holder.setVisible(R.id.item_grid_detail_like_ll, true);
                    holder.setVisible(R.id.item_grid_detail_like_ll1, false);
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the three tab flags and underline views in step with swipes, matching what
                // the tab taps do, so load-more routes to the visible page. resetHeight is asked
                // to size the custom pager for the selected position.
                viewpager.resetHeight(position);
                switch (position){
                    case 0:
                        isshareing_order=true;
                        ispast_turnover=false;
                        isauction_rule=false;
                        shareing_order_v.setVisibility(View.VISIBLE);
                        past_turnover_v.setVisibility(View.INVISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        isshareing_order=false;
                        ispast_turnover=true;
                        isauction_rule=false;
                        shareing_order_v.setVisibility(View.INVISIBLE);
                        past_turnover_v.setVisibility(View.VISIBLE);
                        auction_rule_v.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        isshareing_order=false;
                        ispast_turnover=false;
                        isauction_rule=true;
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
        // Sizes the pager for page 0 before any page has been selected.
        viewpager.resetHeight(0);
        // Blocking descendant focus stops children from taking focus inside the scroll view.
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Pull-to-refresh is disabled; if onRefresh ever fires, it only closes the indicator after
        // one second. Load-more stays enabled.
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
                // Load-more is routed by the active tab: tab 0 to mHandler1 with what 1, tab 1 to
                // mHandler with what 2, and the rule tab to mHandler2 with what 3. mHandler1 and
                // mHandler2 stay null until setHandler1 and setHandler2 are called.
                if (isshareing_order) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler1.sendMessage(msg);
                } else {
                    if (ispast_turnover) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler2.sendMessage(msg);
                    }
                }
            }
        });
    }
    private void initData() {
        // Runs after the service is bound. Order view fetches over HTTP. Live view sends a
        // get_auction socket request with the numeric id and, when logged in, the user's mid. A
        // missing id returns before the tab listeners are attached, and a non-numeric id makes
        // parseInt throw.
        id = getIntent().getStringExtra("detailid");
        if (DETAIL_SHOW==2){
            GetOrder_Detail();
        }else {
            auctionDetailSendData.setType("get_auction");
            if (id==null){
                return;
            }
            auctionDetailSendData.setId(Integer.parseInt(id));
            if (mid!=0){
                auctionDetailSendData.setMid(mid);
            }
            gsonstring = gson.toJson(auctionDetailSendData);
            sendText(gsonstring);
        }
        // Each tab tap sets the same flags and underline views as onPageSelected, and also records
        // currentviewpager, which only taps change.
        shareing_order_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order=true;
                ispast_turnover=false;
                isauction_rule=false;
                shareing_order_v.setVisibility(View.VISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                currentviewpager=0;
                viewpager.setCurrentItem(0);
            }
        });
        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order=false;
                ispast_turnover=true;
                isauction_rule=false;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.VISIBLE);
                auction_rule_v.setVisibility(View.INVISIBLE);
                currentviewpager=1;
                viewpager.setCurrentItem(1);
            }
        });
        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshareing_order=false;
                ispast_turnover=false;
                isauction_rule=true;
                shareing_order_v.setVisibility(View.INVISIBLE);
                past_turnover_v.setVisibility(View.INVISIBLE);
                auction_rule_v.setVisibility(View.VISIBLE);
                currentviewpager=2;
                viewpager.setCurrentItem(2);
            }
        });
    }
    @OnClick({R.id.main_top_back,R.id.bid_auction,R.id.bid_history,R.id.contact_aishang,R.id.history_trending_ll,R.id.detail_goods_ll,R.id.safe_price_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.bid_auction:
                // The button is disabled on every click. It is re-enabled by join_auction, by the
                // countdown start, by DealWithResult, or at once when the login screen opens.
                bidauction.setEnabled(false);
                if (LoginState.getInstance().isLogin(mcontext)){
                    // The label text chooses the action. After an ended round the enter-latest
                    // label reopens this screen's id. In order view the join-now label opens the
                    // auction by auction_id. Any other label places a bid. Both navigation cases
                    // finish this screen.
                    if (bidauction.getText().toString().equals("进入最新一期")){
                        ObjectUtils.ToDetailActivity(mcontext,1,id,"");
                        finish();
                    }else  if (bidauction.getText().toString().equals("立即参与")){
                        ObjectUtils.ToDetailActivity(mcontext,1,auction_id,"");
                        finish();
                    }else {
                        // count rises before the server answers, and the join reply then displays
                        // it. The request carries id, mid and token, so a non-numeric id throws
                        // here.
                        count++;
                        auction_joinSendData.setType("join_auction");
                        auction_joinSendData.setId(Integer.parseInt(id));
                        auction_joinSendData.setMid(mid);
                        auction_joinSendData.setToken(token);
                        gsonstring = gson.toJson(auction_joinSendData);
                        sendText(gsonstring);
                        setHandler(mHandler);
                    }
                }else{
                    bidauction.setEnabled(true);
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;

            case R.id.bid_history:
                // BaseObject receives the title and order_sn. In order view it also gets
                // DETAIL_SHOW 2 and the order_sn from the order-detail reply.
                Intent intent_address1 = new Intent(mcontext, BaseObject.class);
                intent_address1.putExtra("title", "出价记录");
                if (DETAIL_SHOW==2){
                    intent_address1.putExtra("DETAIL_SHOW",2);
                }else {
                    // Outside order view, the order number is built from the loaded auction, so
                    // the tap does nothing until auction_detail has arrived.
                    if (auction_detail.getAuction()==null){
                        break;
                    }
                    order_sn=auction_detail.getAuction().getId()+"_"+auction_detail.getAuction().getPeriod();
                }
                intent_address1.putExtra("order_sn",order_sn);
                startActivity(intent_address1);
                break;
            case R.id.contact_aishang:
                // The agreement text is fetched again on every tap and shown only when the reply
                // is non-empty.
                getAgreeMentData();
                break;
            case R.id.history_trending_ll:
                // Opens a web page showing the chart for auction_id, which is null until a load
                // has set it.
                Intent intent_q=new Intent(mcontext,NewGuideActivity.class);
                intent_q.putExtra("web_url","https://www.auction-api.example/home/www/?/#/auction-charts/"+auction_id);
                intent_q.putExtra("title","历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_address2 = new Intent(mcontext, BaseObject.class);
                intent_address2.putExtra("title", "商品详情");
                intent_address2.putExtra("detail_goodsid", auction_id);
                startActivity(intent_address2);
                break;
            case R.id.safe_price_rule:
                showSafePriceRuleDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the safe-price rule as HTML, inserting the app's currency, free-bean and points names
     * from string resources. It then shows the text in a cancelable dialog.
     */
    private void showSafePriceRuleDialog() {
        final LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_signin_rule, null);
        TextView title = v.findViewById(R.id.rule_title);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content=v.findViewById(R.id.dialog_content);
        title.setText("保底价规则");
        String unit_coin= getString(R.string.app_mine_currencyname);
        String free_coin= getString(R.string.app_mine_zengdou);
        String unit_score= getString(R.string.app_mine_jifen);
        String priceRule="<div class=\"desc text-left\">\n" +
                "        <p>活动结束时，成交价 低于 保底价，则活动不成立；退还参与者全部"+unit_coin+"和"+free_coin+"。</p>\n" +
                "        <p>退还时，"+free_coin+"只退, 不送"+unit_score+", "+unit_coin+"数 乘以 [保底赠送"+unit_score+"比率] 赠送"+unit_score+"。</p>\n" +
                "        <p>例如：[保底赠送"+unit_score+"比率]为 2，参与者消费 10 "+unit_coin+"和 5 "+free_coin+"，则活动保底时，退还全部"+unit_coin+"和"+ free_coin+", 并赠送 20 "+unit_score+"。</p>\n" +
                "    </div>\n" +
                "</div>\n";
        content.setText(Html.fromHtml(priceRule));

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    private void GetOrder_Detail(){
        // HTTP path for order view: a GET with order_id set to the detailid extra and headers from
        // ObjectUtils. With no network it only shows a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://www.auction-api.example/api/auction/order_detail";
        MyLog.e("地址",address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap< String, String > map = new HashMap<String, String>();
            map.put("order_id",id);
            HttpUtils.get(address, header, map, order_detailCallback);
        } else {//网络未连接
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
    Auction_OrderDetailDataCallback order_detailCallback=new Auction_OrderDetailDataCallback(){
        @Override
        public void onError(Call call, Exception e, int id) {
            // GetDataNet receives the reset-network and progress views, with 2 on error and 1 on
            // success.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
        }
        @Override
        public void onResponse(Auction_OrderDetailData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
            // A non-zero code leaves the screen unfilled. On success the reply fills the same
            // labels get_auction fills in live view, then loads the bid ranking for order_sn, the
            // banner and the pager. auction_id is set before the pager adapter is created, because
            // the fragments receive auction_id when they are built.
            if (response.getCode()==0){
                Auction_OrderDetailData.DataBean data=response.getData();
                String price=data.getPrice();
                price=ObjectUtils.decimalFormat(price);
                rightnow_price.setText("￥"+price);
                String markprice=data.getMarket_price();
                // setFlags replaces all paint flags with strike-through alone, so the market price
                // is drawn crossed out.
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                market_price.setText("￥"+markprice);
                product_name.setText(data.getTitle());
                begin_price.setText("￥"+data.getStart_price());
                addprice_range.setText("￥"+data.getPer_price());
                String appDou = getString(R.string.app_mine_currencyname);
                brokerage.setText(data.getBrokerage()+appDou);
                auctioning_counttime.setText(data.getFirst_countdown()+"秒");
                reutrns_rate.setText(data.getReturns_rate()+" (1个"+appDou+"退"+data.getReturns_rate()+"个积分)");
                order_sn=data.getOrder_sn();
                getsortrang(order_sn);
                auction_id=data.getAuction_id();
                GetBanner1(data.getThumbs());
                safePrice=data.getSafe_price();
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
     * Handles the agreement block reply. Code 0 with text opens the rule dialog, and code 0 with
     * empty text does nothing. Any other code shows a toast, and errors are ignored.
     */
    Auction_detail_ruleCallback dataCallback = new Auction_detail_ruleCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Auction_detail_rule response, int id) {
            if (response.getCode()==0) {
                rule = response.getData();
                if (!TextUtils.isEmpty(rule)) {
                    showRuleDialog();
                }
            }else{
                ObjectUtils.toast(mcontext,"token过期,无法查看");
            }
        }
    };
    private void getAgreeMentData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address= "https://www.auction-api.example/api/home/block";
        MyLog.e("地址",address);
        if (networkConnected) {//网络已连接
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap< String, String > map = new HashMap<String, String>();
            map.put("mark", "agreement");
            HttpUtils.get(address, header, map, dataCallback);
        } else {//网络未连接
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
    private String rule;
    /**
     * Renders rule as HTML, so rule must already be set; dataCallback sets it just before calling
     * this.
     */
    private void showRuleDialog() {
        final LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.detail_signin_rule, null);
        TextView title = v.findViewById(R.id.rule_title);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView content=v.findViewById(R.id.dialog_content);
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
    //处理比赛结束后的数据
    private void DealWithResult(){
        // Runs when auction_result names this screen's id. It zeroes the short countdown and sets
        // isEnd, which stops countdown updates and join handling. Only when the result's time is
        // positive does it set the enter-latest label, which a later tap reads to reopen this
        // screen.
        ll_cd1.setVisibility(View.VISIBLE);
        ll_cd2.setVisibility(View.GONE);
        kill_millsecond.setText("00");
        kill_minute.setText("00");
        kill_second.setText("00");
        isEnd=true;
        if(auctionResultData.getTime()>0){
            if (auction_detail!=null){
                bidauction.setText("进入最新一期");
                bidauction.setEnabled(true);
                bidauction.setBackgroundResource(R.drawable.red_bg_selector);
            }else{
                bidauction.setText(getString(R.string.app_keyname)+"结束");
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
            }
        }
    }
    /**
     * Builds the live-view banner from the auction's thumbs list. Its only caller is get_auction,
     * which runs only with a non-null auction.
     */
    private void GetBanner(){
        Bannerlist.clear();
        if (auction_detail!=null){
            for (int i=0;i<auction_detail.getAuction().getThumbs().size();i++){
                Banner.Bannerdata data=new Banner.Bannerdata();
                data.setThumb(auction_detail.getAuction().getThumbs().get(i));
                data.setLink("");
                data.setPath("");
                Bannerlist.add(data);
            }
            if (Bannerlist!=null){
                // autoScroll receives the support fragment manager, the banner pager and 1; then
                // the list is set and the indicator is told to redraw. GetBanner1 repeats these
                // steps for the array from the order reply.
                viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(),bannerpager_fragment,1);
                viewPagerIndicator1.setViewPager(Bannerlist);
                viewPagerIndicator1.setNotifyDataSetChanged();
            }
        }
    }
    /**
     * banners must be non-null; an empty array gives an empty banner.
     */
    private void GetBanner1(String[] banners){
        Bannerlist.clear();
        for (int i=0;i<banners.length;i++){
            Banner.Bannerdata data=new Banner.Bannerdata();
            data.setThumb(banners[i]);
            data.setLink("");
            data.setPath("");
            Bannerlist.add(data);
        }
        if (Bannerlist!=null){
            viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(),bannerpager_fragment,1);
            viewPagerIndicator1.setViewPager(Bannerlist);
            viewPagerIndicator1.setNotifyDataSetChanged();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The banner indicator is marked visible while the screen is started and not visible after
        // a pause. onResume does not set it again, so it stays false until the next onStart.
        viewPagerIndicator1.setVisible(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }
    /**
     * Reused across ticks: the first tick creates it, and later ticks take one from
     * Message.obtain.
     */
    private Message message;
    // 每40毫秒刷新一次倒计时
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            // Recomputes both values from the wall clock rather than subtracting 40 ms, so late
            // ticks do not drift. For example, an endTimeMillis 10,000 ms after now gives a
            // currenttime of 10000, and once the end has passed the value clamps at 0. Both values
            // are written into auction_detail, where notifyTimeData reads them.
            if (currenttime >= 0 && (!isEnd)) {
                long currentTimeMillis = System.currentTimeMillis();
                long intervalStart = startTimeMillis - currentTimeMillis;
                if (intervalStart > 0) {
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
            if (message==null){
                message=new Message();
            }else { message = Message.obtain();}
            message.what = 0;
            handler1.sendMessage(message);
            // This reschedules itself every 40 ms. The loop ends only through removeCallbacks,
            // when the countdown reaches 0 in notifyTimeData, in refresh() or in onDestroy. After
            // isEnd it keeps ticking but stops recomputing.
            handler1.postDelayed(mRunnable1,40);
        }
    };
   /**
    * Created on the main thread during construction, so its cases run on the UI thread. Case 0
    * renders the countdown, case 2 rebuilds the recent-bid rows from recentlyData, and case 3
    * rebuilds the bid-range rows from auction_joinBackData.
    */
   private Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    notifyTimeData();
                    break;
                case 2:
                    // The latest row decides isMost by comparing its mid with the user's mid as
                    // text; mid is 0 when logged out. joinLogNewPrice sends case 2 only with a
                    // non-empty list, so row 0 exists on that path.
                    if (recentlyData.getList().get(0).getMid().equals(mid+"")){
                        isMost=true;
                    }else{
                        isMost=false;
                    }
                    bh_listdata.clear();
                    if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
                        for (int a = 0; a < recentlyData.getList().size(); a++) {
                            Auction_DetailRecentlyData.ListBean listBean = recentlyData.getList().get(a);
                            String price=listBean.getPrice();
                            price=ObjectUtils.decimalFormat(price);
                            // Row 0 gets the lead label and every other row the missed label.
                            // Prices pass through ObjectUtils.decimalFormat, and 3 is the first
                            // constructor argument in every row.
                            if (a==0){
                            bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "抢先", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(),
                                    listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));}
                                else{
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(),
                                        listBean.getType(), listBean.getIp(), listBean.getCity(), listBean.getC_time(), price));
                            }
                        }
                        //参与历史小于3人时补充人数
                        if (recentlyData.getList().size()<3){
                            // For example, two server rows give two real rows plus one blank row,
                            // which the adapter shows as a placeholder.
                            for (int a=recentlyData.getList().size();a<3;a++){
                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "",
                                        "", "", "", ""));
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
                    br_listdata.clear();
                    // The loop copies sortlength entries from the join reply's sort list. When
                    // sortlength is 0, the empty-range label is shown instead.
                    if (sortlength>0){
                        for (int j=0;j<sortlength;j++){
                            br_listdata.add(new Auction_JoinBackData.SortBean(3, auction_joinBackData.getSort().get(j).getMid(),auction_joinBackData.getSort().get(j).getPhoto(),
                                    auction_joinBackData.getSort().get(j).getUsername(), auction_joinBackData.getSort().get(j).getCount()));
                        }
                        detail_grid_sort_range.updateUI();
                        no_bidrange.setVisibility(View.INVISIBLE);
                        detail_grid_sort_range.setVisibility(View.VISIBLE);
                    }else{
                        no_bidrange.setVisibility(View.VISIBLE);
                        detail_grid_sort_range.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };
    public void notifyTimeData() {
        String appDou = getString(R.string.app_mine_currencyname);
        // Renders the state computed by mRunnable1. Before the start the button is gray and
        // disabled while the start offset counts down. When the offset reaches 0, the bid label
        // appears, the button is enabled and isstart clears, so later ticks take the running
        // branch. Brokerage appears twice in the label, as the price in the app currency or in
        // free beans.
        if (currenttime >= 0 && (!isEnd)) {
            time = auction_detail.getAuction().getTime();
            start = auction_detail.getAuction().getStart();
            Brokerage = auction_detail.getAuction().getBrokerage();
            if (isstart) {
                bidauction.setEnabled(false);
                bidauction.setBackgroundResource(R.drawable.gray_bg);
                ll_cd1.setBackgroundResource(R.mipmap.auctiondetailbg_notstart);
                setCountDown(start);
                if (start == 0) {
                    bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage + "赠豆一次)");
                    bidauction.setEnabled(true);
                    bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                    isstart = false;
                }
            } else {
                // While the auction runs, the label follows isMost on every tick. Enabling the
                // button is left to join_auction and the start transition.
                setCountDown(time);
                ll_cd1.setBackgroundResource(0);
                if (isMost) {
                    bidauction.setText("你已最高");
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                } else {
                    bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage+ "赠豆一次)");
                    bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                }
                // At zero the leader row is marked as winner only if its price reaches the safe
                // price, so a price equal to safePrice wins. An empty safePrice counts as 0.
                if (time == 0) {
                    if (bh_listdata!= null&&bh_listdata.size()>0){
                        double price=Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe=TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                            if (price>=safe){
                                bh_listdata.get(0).setGetting("获得者");
                            }else{
                                bh_listdata.get(0).setGetting("未抢到");
                            }
                        detail_grid_sort.updateUI();
                    }
                    // The winner dialog appears only for the user holding the top bid, and only
                    // when that price reaches the safe price. The button is then disabled and the
                    // pending tick removed, so this branch runs once.
                    bidauction.setText("出价结束,计算中....");
                    if (!bh_listdata.isEmpty()&&bh_listdata.size()>0) {
                        double price=Double.parseDouble(bh_listdata.get(0).getPrice());
                        double safe=TextUtils.isEmpty(safePrice) ? 0 : Double.parseDouble(safePrice);
                        if (isMost&&price>=safe) {
                            NotifyDialog(auction_detail.getAuction().getTitle());
                        }}
                    bidauction.setEnabled(false);
                    bidauction.setBackgroundResource(R.drawable.gray_bg);
                    handler1.removeCallbacks(mRunnable1);
                }
            }
        }
    }

    /**
     * Uses two layouts. Above one hour it shows day, hour, minute and second; otherwise it shows
     * minutes, seconds and a two-digit fraction. Example: 3,725,000 ms gives a ratio of 1.03, so
     * the long form shows hour 1, minute 2, second 5 and an empty day, since days show only above
     * one whole day. Example: 65,432 ms gives 01, 05 and 432/40*4 = 40. The fraction steps by 4,
     * from 00 to 96. Exactly 3,600,000 ms is not above one hour and shows 60, 00, 00.
     */
    private void setCountDown(int time) {
        //ms表现形式
        int day=86400000;//24 * 60 * 60 * 1000
        int hour=3600000;//60 * 60 * 1000
        int min=60000;//60 * 1000
        int sec=1000;//1 * 1000
        double days=(time * 1.0) / day;
        if ((time * 1.0) / hour > 1) {
            ll_cd1.setVisibility(View.GONE);
            ll_cd2.setVisibility(View.VISIBLE);
            int dayNum = time / day;
            int hourNum = time / hour % 24;
            int minuteNum = time / min % 60;
            int secondNum = time / sec % 60;
            if (days > 1) {
                 cd_day.setText(dayNum + "天");
            }else {
                cd_day.setText("");
            }
                cd_hour.setText(hourNum + "时");
            cd_minute.setText(minuteNum + "分");

            cd_second.setText(secondNum + "秒");

        } else {
            ll_cd1.setVisibility(View.VISIBLE);
            ll_cd2.setVisibility(View.GONE);
            minute = String.format("%02d", time / 1000 / 60);
            second = String.format("%02d", time / 1000 % 60);
            millsecond = String.format("%02d", time % 1000 / 40 * 4);
            kill_millsecond.setText(millsecond);
            kill_minute.setText(minute);
            kill_second.setText(second);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen explicitly, and the event is still passed to the superclass.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    private int sortlength;
    //排名
    private void getsortrang(String order_sn) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap< String, String > map = new HashMap<String, String>();
        map.put("page","1");
        map.put("size","3");
        if (order_sn!=null){
        map.put("order_sn",order_sn);}
        if (networkConnected) {
            HttpUtils.get("https://www.auction-api.example/api/auction/joinlog",
                    map, new Auction_pastedturnoverCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Auction_pastedturnover response, int id) {
                    if (response.getCode()==0){
                        br_listdata=new ArrayList<>();
                        if (response.getList()!=null&&response.getList().size()>0) {
                            for (int i = 0; i < response.getList().size(); i++) {

                                Auction_pastedturnover.ListBean listBean = response.getList().get(i);

                                bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", listBean.getMid(), listBean.getUsername(), listBean.getPhoto(),
                                        listBean.getType(), listBean.getMobile(), listBean.getCity(), listBean.getC_time(), listBean.getPrice()));
                            }
                            //参与历史小于3人时补充人数
                            if (response.getList().size()<3){
                                for (int a=response.getList().size();a<3;a++){
                                    bh_listdata.add(new Auction_DetailRecentlyData.ListBean(3, "没抢到", "", "", "", "",
                                            "", "", "", ""));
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
     * Refreshed from ObjectUtils in onCreate and before each HTTP call.
     */
    private boolean networkConnected;
    public String responseText="";
    /**
     * Handles the same reply kinds as onMessageResponse, but reads the text from a Bundle keyed by
     * type name: 103 join_log, 104 join_auction, 105 auction_result and 107 get_auction. Unlike
     * onMessageResponse, 103 renders join_log in every mode.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 103:
                    String join_log = msg.getData().getString("join_log");
                    recentlyData = new Gson().fromJson(join_log, Auction_DetailRecentlyData.class);
                    joinLogNewPrice();
                    break;
                case 104:
                    String join_auction = msg.getData().getString("join_auction");
                    auction_joinBackData = new Gson().fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();
                    break;
                case 105:
                    String auction_result = msg.getData().getString("auction_result");
                    auctionResultData = new Gson().fromJson(auction_result, AuctionResultData.class);
                    auction_result();
                    break;
                case 107:
                    String get_auction = msg.getData().getString("get_auction");
                    auction_detail = new Gson().fromJson(get_auction, Auction_detail.class);
                    if (auction_detail.getAuction()!=null){
                        get_auction();
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    break;
            }
        }
    };
    @Override
    public void onMessageResponse(Response message) {
        // Dispatches by substring of the raw text, so the order of the tests matters.
        // "get_auctions" must be tested before "get_auction", which it contains, and a text naming
        // several types is handled by the first match only. Only get_auctions is forwarded to
        // mHandler, as what 101 with the text in a Bundle; get_banner and get_menus are only
        // stored.
        if (message.getResponseText().contains("get_auctions")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("get_banner")) {
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("join_log")) {
            responseText = message.getResponseText();
            recentlyData = new Gson().fromJson(responseText, Auction_DetailRecentlyData.class);
            // In order view, join_log replies are parsed but not rendered.
            if (DETAIL_SHOW!=2){
        joinLogNewPrice();}

        } else if (message.getResponseText().contains("join_auction")) {
            responseText = message.getResponseText();
            auction_joinBackData = new Gson().fromJson(responseText, Auction_JoinBackData.class);
            join_auction();
        } else if (message.getResponseText().contains("auction_result")) {
            responseText = message.getResponseText();
            auctionResultData = new Gson().fromJson(responseText, AuctionResultData.class);
            auction_result();
        } else if (message.getResponseText().contains("get_menus")) {
            responseText = message.getResponseText();
        } else if (message.getResponseText().contains("get_auction")) {
            responseText = message.getResponseText();
            auction_detail = new Gson().fromJson(responseText, Auction_detail.class);
            if (auction_detail.getAuction()!=null){
                get_auction();
            }
            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }
    public void join_auction() {
        // Handles a bid reply; a positive numeric code shows the server message. Only replies
        // whose id matches the loaded auction and that arrive before the end update the screen. A
        // positive time restarts the end: 10 s puts endTimeMillis 10,000 ms after now and zeroes
        // the start offset. The bid count is then shown and a fresh join_log for the top three is
        // requested.
        String code = auction_joinBackData.getCode();
        if (code != null&&!code.equals("")) {
            int joincode = Integer.parseInt(code);
            if (joincode > 0) {
                ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
            }
        }
        if (auction_detail.getAuction() !=null&&auction_joinBackData.getId() == Integer.parseInt(auction_detail.getAuction().getId()) && (!isEnd)) {
            if (auction_joinBackData.getTime() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                currenttime = auction_joinBackData.getTime() * 1000;
                endTimeMillis = currenttime+currentTimeMillis;
                auction_detail.getAuction().setTime(currenttime);
                auction_detail.getAuction().setStart(0);
            }
                summary_price+=1;
                have_consumered_money.setText(count+"");
            recentlySendData.setType("join_log");
            String order_sn=auction_detail.getAuction().getId()+"_"+auction_detail.getAuction().getPeriod();
            recentlySendData.setOrder_sn(order_sn);
            recentlySendData.setPage(1);
            recentlySendData.setPer_page(3);
            gsonstring = gson.toJson(recentlySendData);
            sendText(gsonstring);
            setHandler(mHandler);
            // If the reply's mid belongs to someone else, the user may bid again. If it is the
            // user's own mid, the button stays disabled while they lead.
            if (auction_joinBackData.getMid()!=mid) {
                isMost = false;
                bidauction.setEnabled(true);
            }else{
                isMost=true;
                bidauction.setEnabled(false);
            }
            // A positive price restores the bid label and shows the price with one decimal, so
            // 12.36 is shown as 12.4. Unlike get_auction, no currency sign is prefixed.
            float price = auction_joinBackData.getPrice();
            if (price > 0) {
                String appDou = getString(R.string.app_mine_currencyname);
                bidauction.setText("出价(" + Brokerage + appDou + "或" + Brokerage +"赠豆一次)");
                bidauction.setBackgroundResource(R.drawable.red_bg_selector);
                final DecimalFormat decimalFormat = new DecimalFormat("#####0.0");//格式化小数
                final String strPrice = decimalFormat.format(price);//返回的是String类型的
                rightnow_price.setText(strPrice);
            }
            if (auction_joinBackData.getSort() != null) {
            }
        }
    }
    public void get_auction() {
        // Fills the labels from auction_detail and starts the countdown. time and start arrive in
        // seconds and are stored back in milliseconds, and a positive start sets isstart. The
        // start-time label stays until notifyTimeData replaces it, either at the start or in the
        // running branch. The absolute instants add 2000 ms to the server's epoch seconds: an
        // expire of 1000 gives an endTimeMillis of 1,002,000.
        count=auction_detail.getAuction().getMid_count();
        have_consumered_money.setText(count+"");
        String price=auction_detail.getAuction().getPrice();
        price=ObjectUtils.decimalFormat(price);
        rightnow_price.setText("￥"+price);
        String markprice=auction_detail.getAuction().getMarket_price();
        market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        market_price.setText("￥"+markprice);
        product_name.setText(auction_detail.getAuction().getTitle());
        begin_price.setText("￥"+auction_detail.getAuction().getStart_price());
        addprice_range.setText("￥"+auction_detail.getAuction().getPer_price());
        String appDou = getString(R.string.app_mine_currencyname);
        safePrice=auction_detail.getAuction().getSafe_price();
        ishavesafePrice=auction_detail.getAuction().getSafe_price();

        brokerage.setText(auction_detail.getAuction().getBrokerage()+appDou);
        auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown()+"秒");
        reutrns_rate.setText(auction_detail.getAuction().getReturns_rate()+" (1个"+appDou+"退"+auction_detail.getAuction().getReturns_rate()+"个积分)");
        safePrice=auction_detail.getAuction().getSafe_price();
        // The safe-price row is hidden when the value is empty or exactly the text "0"; a value
        // such as "0.00" is still shown.
        if (!TextUtils.isEmpty(safePrice)&&(!safePrice.equals("0"))){
            safe_price.setText("￥"+safePrice);
        }else{
            ll_safe_price.setVisibility(View.GONE);
        }
        currenttime = auction_detail.getAuction().getTime()*1000;
        currentstart = auction_detail.getAuction().getStart()*1000;
        if (currentstart>0){
            isstart=true;
        }
        auction_detail.getAuction().setTime(currenttime);
        auction_detail.getAuction().setStart(currentstart);
        String active_time=auction_detail.getAuction().getActive_time();
        strStartTime=ObjectUtils.getStrTime(active_time,"yyyy-MM-dd HH:mm:ss");
        bidauction.setText(strStartTime+" 开始");
        startTimeMillis = Long.parseLong(active_time)*1000+2000;
        endTimeMillis=(Long.parseLong(auction_detail.getAuction().getExpire()))*1000+2000;
        auction_id=auction_detail.getAuction().getId();
        // Posting the runnable starts the 40 ms loop. The join_log request for the top three
        // follows, then the pager, created after auction_id is set because the fragments receive
        // it, and then the banner.
        handler1.post(mRunnable1);
        //参与历史结构体
        recentlySendData.setType("join_log");
        String order_sn=auction_detail.getAuction().getId()+"_"+auction_detail.getAuction().getPeriod();
        recentlySendData.setOrder_sn(order_sn);
        recentlySendData.setPage(1);
        recentlySendData.setPer_page(3);
        gsonstring = gson.toJson(recentlySendData);
        sendText(gsonstring);
        setHandler(mHandler);
        pagerAdapter = new GroupFragmentPagerAdapters(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentviewpager);
        GetBanner();
    }

    public void auction_result() {

        // Compares the result's id string with the detailid extra; only an exact match ends this
        // screen's auction.
        if(auctionResultData!=null&&auctionResultData.getId().equals(id)) {
            DealWithResult();
        }
    }

    //最新消费者和时间更新
    public void joinLogNewPrice(){
            // Posts what 2 to handler1 only for a non-empty list, so the rows are rebuilt on the
            // main thread and an empty reply leaves the old rows in place.
            if (recentlyData.getList() != null && recentlyData.getList().size() > 0) {
            Message message=new Message();
            message.what=2;
            handler1.sendMessage(message);
           }
        }
    //提示恭喜
    public void NotifyDialog(String notify_title){
        // The title is passed through Html.fromHtml and joined into the text as plain text. When
        // logged in, confirm opens MainTab with tabsort_id 2 and tabsort_type 4; otherwise it
        // opens the login screen. Both buttons dismiss the dialog.
        final LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
        TextView content=v.findViewById(R.id.dialog_content);
        content.setText("恭喜您，获得"+ Html.fromHtml(notify_title)+"\n马上领取吗？");
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (LoginState.getInstance().isLogin(mcontext)){
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 2);
                    intent.putExtra("tabsort_type",4);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

            }
        });
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }
    @Override
    public void onServiceBindSuccess() {
        // Data loading waits for this callback, so the socket sends in initData happen after the
        // bind. initData runs each time the base class reports a bind.
        super.onServiceBindSuccess();
        //更新商品信息
            initData();
    }

   @Override
    protected void onResume() {
        // Outside order view, every resume after the first restarts the screen through refresh, so
        // returning from login, history or other screens reloads the auction.
        super.onResume();
        if (DETAIL_SHOW!=2){
            if (isfirst!=0) {
                refresh();
            }
            isfirst++;
        }
    }

    /**
     * Three fixed pages: 0 is history, 1 is past deals and 2 is rules. Each fragment is built with
     * the pager, its position and auction_id as it stands at creation, which is why both load
     * paths set auction_id before creating this adapter.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters (FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            BaseLazyFragment fragment;
            if (position==2){
                Fragment_AuctioningRule auctioningRule = new Fragment_AuctioningRule();
                fragment=auctioningRule;
                auctioningRule.setPager(viewpager, position,auction_id);
            }
            else if (position==0){
                Fragment_Orderts_History Orderts_History = new Fragment_Orderts_History();
                Orderts_History.setPager(viewpager, position,auction_id);
                fragment=Orderts_History;
            } else {
                Fragment_PastedTurnover pastedTurnover = new Fragment_PastedTurnover();
                pastedTurnover.setPager(viewpager, position,auction_id);
                fragment=pastedTurnover;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop; without this line the runnable would keep posting to handler1
        // after the screen is gone.
        super.onDestroy();
        handler1.removeCallbacks(mRunnable1);
    }

    public void refresh(){
        // Restarts this screen for the same id in live mode (ischecking_det 1), so order-view
        // extras are not carried over. The old instance finishes and removes its pending tick
        // before the new one starts.
        finish();
        handler1.removeCallbacks(mRunnable1);
        Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", 1);
        intent.putExtra("detailid", id);
        intent.putExtra("common_id", "");
        startActivity(intent);
    }
}
