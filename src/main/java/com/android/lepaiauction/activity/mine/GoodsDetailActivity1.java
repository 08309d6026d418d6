/*
 * Shows one auction and lets the user bid over the websocket service. Once the service binds,
 * onServiceBindSuccess sends a get_auction request for the detailid extra. onMessageResponse fills
 * the price and rule views from that reply, and on each join_auction message for this id it
 * updates the price and the bid button. Below, a two-page pager holds past turnover and rules; the
 * refresh layout's load-more is relayed as a message to the handler registered through setHandler
 * or setHandler2, and notifyFinish stops the spinner. Tapping bid disables the button and sends
 * join_auction; it stays disabled until another member's bid on this auction arrives.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.detail.Fragment_AuctioningRule1;
import com.android.lepaiauction.fragment.group.Fragment_PastedTurnover1;
import com.android.lepaiauction.model.auction.AuctionDetailSendData;
import com.android.lepaiauction.model.auction.Auction_JoinBackData;
import com.android.lepaiauction.model.auction.Auction_JoinSendData;
import com.android.lepaiauction.model.auction.Auction_detail;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.CustomViewpager;
import com.android.lepaiauction.view.RY_Scrollview;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.zhangke.websocket.Response;

/**
 * The simpler twin of GoodsDetailActivity (extra "detailid"): the auction's figures from
 * get_auction, bidding, and two pages, past turnover (load-more what 2 to setHandler) and the rule
 * (what 3 to setHandler2). It has no share-order page.
 */
public class GoodsDetailActivity1 extends BaseActivity {
    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.scollview)
    RY_Scrollview scrollview;
    @BindView(R.id.bid_auction)
    TextView bidauction;
    @BindView(R.id.rightnow_price)
    TextView rightnow_price;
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
    @BindView(R.id.auctioning_counttime)
    TextView auctioning_counttime;
    @BindView(R.id.reutrns_rate)
    TextView reutrns_rate;
    @BindView(R.id.kill_minute)
    TextView kill_minute;
    @BindView(R.id.kill_second)
    TextView kill_second;
    @BindView(R.id.kill_millsecond)
    TextView kill_millsecond;
    @BindView(R.id.no_bidhistory)
    TextView no_bidhistory;
    @BindView(R.id.bid_history)
    LinearLayout bid_history;
    @BindView(R.id.detail_grid_sort)
    NestFullListView detail_grid_sort;
    @BindView(R.id.have_consumered_money)
    TextView have_consumered_money;
    @BindView(R.id.detail_goods_ll)
    LinearLayout detail_goods_ll;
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
    /**
     * Safe price text from the last get_auction reply; public, and "0" until one arrives.
     */
    public String ishavesafePrice = "0";
    /**
     * Placeholders until replaced through setHandler and setHandler2; a plain Handler ignores the
     * load-more messages sent before then.
     */
    private Handler mHandler = new Handler();
    private Handler mHandler2 = new Handler();
    /**
     * Empty until get_auction is parsed, so getAuction() is null before then; the bid-history tap
     * checks this.
     */
    private Auction_detail auction_detail = new Auction_detail();
    private Gson gson = new Gson();
    private String id;
    /**
     * Member id from LoginState, or 0 when the stored id is empty; 0 leaves mid out of the
     * get_auction request.
     */
    private int mid;
    /**
     * Login token for join_auction; null when logged out, but bidding then goes to login instead.
     */
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_goods);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("detailid");
        // Parsing expects a numeric stored id; the token is read only alongside it.
        if (!LoginState.getInstance().getid(this).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(this));
            token = LoginState.getInstance().getUserInfo(this, 2);
        }
        shareing_order_lt.setVisibility(View.GONE);
        // Pull-to-refresh is off; only load-more at the bottom is used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Page 0 (turnover) gets what 2 on mHandler, and page 1 (rule) gets what 3 on
                // mHandler2.
                if (viewpager.getCurrentItem() == 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler2.sendEmptyMessage(3);
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // resetHeight is called with the new page so the pager takes that page's height;
                // the two underline views follow the selection.
                viewpager.resetHeight(position);
                past_turnover_v.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                auction_rule_v.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        past_turnover_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(0);
            }
        });
        auction_rule_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1);
            }
        });
        // FragmentPagerAdapter calls getItem only when a page fragment is first created; each page
        // gets the pager, its position and the auction id.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    Fragment_PastedTurnover1 pastedTurnover = new Fragment_PastedTurnover1();
                    pastedTurnover.setPager(viewpager, position, id);
                    return pastedTurnover;
                }
                Fragment_AuctioningRule1 rule = new Fragment_AuctioningRule1();
                rule.setPager(viewpager, position, id);
                return rule;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Sizes the pager for the first page before any page change event.
        viewpager.resetHeight(0);
    }

    public void setHandler(Handler handler) {
        // Replaces the receiver of page 0's load-more messages; the latest call wins.
        mHandler = handler;
    }

    public void setHandler2(Handler handler) {
        mHandler2 = handler;
    }

    public void notifyFinish() {
        // Ends the load-more animation; it is not called from this class.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onServiceBindSuccess() {
        super.onServiceBindSuccess();
        AuctionDetailSendData send = new AuctionDetailSendData();
        send.setType("get_auction");
        // detailid must be a numeric string, or parseInt throws NumberFormatException here and
        // again when bidding.
        send.setId(Integer.parseInt(id));
        // mid is added only for a logged-in user.
        if (mid != 0) {
            send.setMid(mid);
        }
        sendText(gson.toJson(send));
    }

    @Override
    public void onMessageResponse(Response message) {
        String text = message.getResponseText();
        // Routed in the order the sibling pages use; get_auction comes last, as it is a prefix of
        // get_auctions.
        if (text.contains("get_auctions") || text.contains("get_banner") || text.contains("join_log")) {
            return;
        } else if (text.contains("join_auction")) {
            Auction_JoinBackData back = gson.fromJson(text, Auction_JoinBackData.class);
            // A non-empty code above 0 is shown as a toast with its message; an empty code or "0"
            // shows nothing.
            if (back.getCode() != null && !back.getCode().equals("") && Integer.parseInt(back.getCode()) > 0) {
                ObjectUtils.toast(this, back.getMsg());
            }
            // The id is compared as a string, so back.getId() 15 matches the extra "15" but not
            // "015".
            if ((back.getId() + "").equals(id)) {
                // Enabled for others' bids and disabled when this user leads: with mid 42, a
                // message with mid 42 keeps the button off, and one with mid 7 turns it on again.
                bidauction.setEnabled(back.getMid() != mid);
                // A price of 0 or less is ignored, so the shown price keeps its last value.
                if (back.getPrice() > 0) {
                    rightnow_price.setText("￥" + ObjectUtils.decimalFormat(back.getPrice() + ""));
                }
            }
        } else if (!text.contains("auction_result") && !text.contains("get_menus") && text.contains("get_auction")) {
            auction_detail = gson.fromJson(text, Auction_detail.class);
            // Currency name from resources, appended to brokerage and used in the return-rate and
            // bid labels.
            String appDou = getString(R.string.app_mine_currencyname);
            rightnow_price.setText("￥" + ObjectUtils.decimalFormat(auction_detail.getAuction().getPrice()));
            market_price.setText("￥" + auction_detail.getAuction().getMarket_price());
            product_name.setText(auction_detail.getAuction().getTitle());
            begin_price.setText("￥" + auction_detail.getAuction().getStart_price());
            addprice_range.setText("￥" + auction_detail.getAuction().getPer_price());
            brokerage.setText(auction_detail.getAuction().getBrokerage() + appDou);
            auctioning_counttime.setText(auction_detail.getAuction().getFirst_countdown() + "秒");
            // With returns_rate 2 this reads "2 (1个<currency>退2个积分)".
            reutrns_rate.setText(auction_detail.getAuction().getReturns_rate() + " (1个" + appDou + "退" + auction_detail.getAuction().getReturns_rate() + "个积分)");
            have_consumered_money.setText(auction_detail.getAuction().getMid_count() + "");
            String fee = auction_detail.getAuction().getBrokerage();
            // With brokerage 1 the label reads "出价(1<currency>或1赠豆一次)".
            bidauction.setText("出价(" + fee + appDou + "或" + fee + "赠豆一次)");
            ishavesafePrice = auction_detail.getAuction().getSafe_price();
        }
    }

    @OnClick({R.id.main_top_back, R.id.bid_auction, R.id.bid_history, R.id.contact_aishang, R.id.history_trending_ll, R.id.detail_goods_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.bid_auction:
                if (LoginState.getInstance().isLogin(this)) {
                    // Disabled before sending so repeat taps cannot send a second join_auction;
                    // only a join_auction message for this auction from another member enables it
                    // again.
                    bidauction.setEnabled(false);
                    Auction_JoinSendData join = new Auction_JoinSendData();
                    join.setType("join_auction");
                    join.setId(Integer.parseInt(id));
                    join.setMid(mid);
                    join.setToken(token);
                    sendText(gson.toJson(join));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.bid_history:
                // Needs a parsed get_auction; before that the tap does nothing.
                if (auction_detail.getAuction() != null) {
                    Intent intent = new Intent(this, BaseObject.class);
                    intent.putExtra("title", "出价记录");
                    // order_sn joins id and period, e.g. id "15" and period 3 give "15_3".
                    intent.putExtra("order_sn", id + "_" + auction_detail.getAuction().getPeriod());
                    startActivity(intent);
                }
                break;
            case R.id.history_trending_ll:
                Intent intent_q = new Intent(this, NewGuideActivity.class);
                // The chart page's address ends with the auction id.
                intent_q.putExtra("web_url", "https://www.auction-api.example/home/www/?/#/auction-charts/" + id);
                intent_q.putExtra("title", "历史成交走势图");
                startActivity(intent_q);
                break;
            case R.id.detail_goods_ll:
                Intent intent_d = new Intent(this, BaseObject.class);
                intent_d.putExtra("title", "商品详情");
                intent_d.putExtra("detail_goodsid", id);
                startActivity(intent_d);
                break;
            default:
                break;
        }
    }
}
