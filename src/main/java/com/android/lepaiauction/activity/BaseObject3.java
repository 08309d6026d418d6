/*
 * Hosts many different screens in one activity, picked by the "title" string extra of the
 * launching intent. onCreate reads that title and passes it to initTitle. On first creation only,
 * initUI places the matching fragment into R.id.frament and hands it more intent extras. The web
 * fragment passes its WebView back through SendMessageValue, so onKeyDown can step back through
 * web history before finishing. onMessageResponse sorts socket response text by keyword, keeps it
 * in responseText and forwards it as a numbered Message to mHandler, which setHandler can replace
 * so another component receives those messages.
 */
package com.android.lepaiauction.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.Fragment2;
import com.android.lepaiauction.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.lepaiauction.fragment.detail.Fragment_Detail_GoodsDetail_Comment;
import com.android.lepaiauction.fragment.detail.Fragment_Detail_GoodsDetail_DetailWeb;
import com.android.lepaiauction.fragment.detail.Fragment_DirectBuy_FirmOrder;
import com.android.lepaiauction.fragment.detail.Fragment_LuckTeam_TabList;
import com.android.lepaiauction.fragment.detail.Fragment_Order_Address;
import com.android.lepaiauction.fragment.detail.Fragment_Store_Info;
import com.android.lepaiauction.fragment.group.Fragment_BidHistory2;
import com.android.lepaiauction.fragment.group.Fragment_DirectBuy;
import com.android.lepaiauction.fragment.group.Fragment_HistoryTrendingChart;
import com.android.lepaiauction.fragment.group.Fragment_Main_Type_Result;
import com.android.lepaiauction.fragment.group.Fragment_Main_WebView;
import com.android.lepaiauction.fragment.group.Fragment_OrderToShare;
import com.android.lepaiauction.fragment.group.Fragment_VoucherPay;
import com.android.lepaiauction.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.lepaiauction.fragment.member.Fragment_FeedBack;
import com.android.lepaiauction.fragment.member.Fragment_Mine_AboutUs;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Address;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Coin_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CommonProblem;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Customer;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Express;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Fans;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Invitation;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Invitation_List;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Message;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Money;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Money_Cash;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Rank;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Rate;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Score_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_TeamDetail;
import com.android.lepaiauction.fragment.member.Fragment_Setting;
import com.android.lepaiauction.fragment.member.Fragment_Use_MerVoucher;
import com.android.lepaiauction.utils.MyLog;
import com.zhangke.websocket.Response;

/**
 * Implements Fragment_Main_WebView.CallBackValue so the web fragment shown for "客服" can hand its
 * WebView to this activity through SendMessageValue.
 */
public class BaseObject3 extends BaseActivity implements Fragment_Main_WebView.CallBackValue {

    /**
     * Receives the messages built in onMessageResponse. The default Handler has no callback, so
     * those messages are only acted on once setHandler installs one that handles them.
     */
    Handler mHandler = new Handler();
    /**
     * Last socket response text that matched a keyword in onMessageResponse; stays empty until the
     * first match and is overwritten by each later match.
     */
    public String responseText="";

    /**
     * Filled by ButterKnife.bind in onCreate; initUI hides it for "客服" and "团详情".
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * Filled by ButterKnife.bind; initUI hides it only for "团详情", together with the toolbar.
     */
    @BindView(R.id.baseobj_title)
    LinearLayout baseobj_title;


    /**
     * Set once in onCreate from the intent and read by initUI and onKeyDown; both call methods on
     * it, so a launch without a "title" extra throws NullPointerException.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // without it mainTopBg and baseobj_title stay null and the setVisibility calls in initUI
        // would throw.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initTitle(0, title);
        // On recreation the FragmentManager restores the fragment it already held, so building it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            initUI();
        }
    }

    private void initUI() {
        // Shared id passed to many of the cases below; getStringExtra gives null when the extra is
        // absent, and that null is passed on unchanged.
        final String need_id = getIntent().getStringExtra("need_id");
        FragmentManager fm = getSupportFragmentManager();
        // Switching on a null String throws NullPointerException, so title must be present. Each
        // case uses replace, which removes whatever sits in R.id.frament before adding the new
        // fragment; commit schedules the change rather than running it at once.
        switch (title) {
            case "最新成交":
                fm.beginTransaction().replace(R.id.frament, Fragment2.newInstance()).commit();
                break;
            case "商品详情":
                final String detail_goodsid = getIntent().getStringExtra("detail_goodsid");
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_DetailWeb.newInstance(detail_goodsid)).commit();
                break;
            case "出价记录":
                final String order_sn = getIntent().getStringExtra("order_sn");
                // A missing "DETAIL_SHOW" extra falls back to 0.
                int detail_show = getIntent().getIntExtra("DETAIL_SHOW", 0);
                fm.beginTransaction().replace(R.id.frament, Fragment_BidHistory2.newInstance(order_sn, detail_show)).commit();
                break;
            case "历史成交走势图":
                final String detail_htc = getIntent().getStringExtra("detail_htc");
                fm.beginTransaction().replace(R.id.frament, Fragment_HistoryTrendingChart.newInstance(detail_htc)).commit();
                break;
            case "品牌团":
                // Same fragment as "海淘团" below, told apart only by the int argument: 0 here, 1
                // there.
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(0)).commit();
                break;
            case "海淘团":
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(1)).commit();
                break;
            case "店铺详情":
                fm.beginTransaction().replace(R.id.frament, Fragment_Store_Info.newInstance(need_id)).commit();
                break;
            case "试用结果":
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_Type_Result.newInstance(need_id)).commit();
                break;
            case "用户评价":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "商品评价":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "收货地址":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Address.newInstance(need_id)).commit();
                break;
            case "使用商家券":
                fm.beginTransaction().replace(R.id.frament, Fragment_Use_MerVoucher.newInstance(need_id)).commit();
                break;
            case "提现":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money_Cash.newInstance(need_id)).commit();
                break;
            case "我的佣金":
                // "我的佣金" and "提现记录" share this fragment: 0 here, 1 for "提现记录".
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(0)).commit();
                break;
            case "设置":
                fm.beginTransaction().replace(R.id.frament, Fragment_Setting.newInstance()).commit();
                break;
            case "提现记录":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(1)).commit();
                break;
            case "大市场":
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy.newInstance()).commit();
                break;
            case "运气团":
                fm.beginTransaction().replace(R.id.frament, Fragment_LuckTeam_TabList.newInstance(0,"")).commit();
                break;
            case "确认订单":
                final String detailid = getIntent().getStringExtra("detailid");
                // A missing "qty" extra falls back to 1.
                int qty = getIntent().getIntExtra("qty", 1);
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy_FirmOrder.newInstance(detailid, qty)).commit();
                break;
            case "意见反馈":
                fm.beginTransaction().replace(R.id.frament, Fragment_FeedBack.newInstance()).commit();
                break;
            case "选择收货地址":
                fm.beginTransaction().replace(R.id.frament, Fragment_Order_Address.newInstance()).commit();
                break;
            case "我的消息":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Message.newInstance("")).commit();
                break;
            case "评价":
                String good_id = getIntent().getStringExtra("good_id");
                String id = getIntent().getStringExtra("id");
                String buy_num = getIntent().getStringExtra("buy_num");
                String thumb = getIntent().getStringExtra("thumb");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rate.newInstance(thumb, buy_num, good_id, id)).commit();
                break;
            case "物流详情":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Express.newInstance(need_id)).commit();
                break;
            case "客服":
                // Only the toolbar is hidden; the title bar stays. The fragment created here is
                // the one expected to call SendMessageValue, which lets onKeyDown go back in web
                // history.
                mainTopBg.setVisibility(View.GONE);
                String web_url = getIntent().getStringExtra("web_url");
                String web_content = getIntent().getStringExtra("web_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_WebView.newInstance(web_url, web_content)).commit();
                break;
            case "团详情":
                // Both the toolbar and the title bar are hidden, so the fragment fills the screen
                // alone.
                mainTopBg.setVisibility(View.GONE);
                baseobj_title.setVisibility(View.GONE);
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_TeamDetail.newInstance(need_id)).commit();
                break;
            case "拼团王":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rank.newInstance()).commit();
                break;
            // Adds no fragment, so R.id.frament stays empty, as it does for any title that no case
            // matches.
            case "我的抽奖":
                break;
            case "我的粉丝":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Fans.newInstance()).commit();
                break;
            case "关于我们":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_AboutUs.newInstance()).commit();
                break;
            case "积分明细":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Score_Detail.newInstance()).commit();
                break;
            case "客服中心":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Customer.newInstance()).commit();
                break;
            case "常见问题":
                // This local title shadows the title field: the fragment gets the "problem_title"
                // extra, not the activity's title.
                String title = getIntent().getStringExtra("problem_title");
                String content = getIntent().getStringExtra("problem_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_CommonProblem.newInstance(title, content)).commit();
                break;
            case "邀请好友":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation.newInstance()).commit();
                break;
            case "我的邀请":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation_List.newInstance()).commit();
                break;
            case "余额明细":
                String coin = getIntent().getStringExtra("coin_num");
                String free_coin = getIntent().getStringExtra("free_coin_num");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Coin_Detail.newInstance(coin,free_coin)).commit();
                break;
            case "晒单":
                String order_thumbs = getIntent().getStringExtra("order_thumbs");
                String order_title = getIntent().getStringExtra("order_title");
                String order_price = getIntent().getStringExtra("order_price");
                fm.beginTransaction().replace(R.id.frament,Fragment_OrderToShare.newInstance(need_id,order_thumbs,order_title,order_price)).commit();
                break;
            case "购劵支付":
                String singleprice = getIntent().getStringExtra("singleprice");
                String currentprice = getIntent().getStringExtra("currentprice");
                String currentnumber = getIntent().getStringExtra("currentnumber");
               String currentcoin = getIntent().getStringExtra("currentcoin");
                String currentsummary = getIntent().getStringExtra("currentsummary");
                String currenttitle = getIntent().getStringExtra("currenttitle");
                String currentthumb = getIntent().getStringExtra("currentthumb");
                String currentstime = getIntent().getStringExtra("currentstime");
                String currentetime = getIntent().getStringExtra("currentetime");
                // Arguments are positional, and currenttitle goes before currentsummary here
                // although they are read the other way round. Any change must follow the parameter
                // order of Fragment_VoucherPay.newInstance.
                fm.beginTransaction().replace(R.id.frament, Fragment_VoucherPay.newInstance(need_id,singleprice,currentprice,currentnumber,currentcoin,currenttitle,currentsummary,currentthumb,currentstime,currentetime)).commit();
                break;
            case "订单详情":
                int type = getIntent().getIntExtra("type", 0);
                // Only type 1 picks the direct-buy order detail; any other value, including the
                // default 0 when the extra is missing, picks Fragment_Mine_Detail.
                if (type==1) {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_DirectBuy_Order_Detail.newInstance(need_id)).commit();
                }else {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Detail.newInstance(need_id)).commit();
                }

                break;
            // Unknown titles add no fragment; the activity then shows only its title bar over an
            // empty container.
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Null until SendMessageValue runs; onKeyDown checks for null before using it.
     */
    private WebView web;

    /**
     * Calls title.equals directly, so it relies on the title being non-null, as set in onCreate.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history on the web page ("客服"), once the fragment has handed
        // its WebView over through SendMessageValue.
        if ((title.equals("") || title.equals("客服")) && (keyCode == KeyEvent.KEYCODE_BACK) && web != null && web.canGoBack()) {
            //这里重写返回键
            web.goBack();
            // Returning true consumes the key, so the activity stays open while the page goes
            // back.
            return true;
        } else {
            // Back that does not step back in web history finishes the activity; other keys take
            // the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Keeps only the most recent WebView; a later call replaces the earlier reference.
     */
    @Override
    public void SendMessageValue(WebView webview) {
        this.web = webview;
    }

    /**
     * Keywords are tested in a fixed order and only the first one found is sent. For example, text
     * containing both "join_log" and "auction_result" goes out only as 103 under key "join_log".
     * Text that matches no keyword is ignored and leaves responseText unchanged.
     */
    @Override
    public void onMessageResponse(Response message) {
        if (message.getResponseText().contains("get_auctions")) {
            responseText = message.getResponseText();
           // Only the get_auctions branch logs the text it received.
           MyLog.e("inest", "SocketauctionresponseText=" + responseText);
            Message msg = new Message();
            // The what codes run 101 to 106 in branch order. A receiving handler tells the kinds
            // apart by this code and reads the text from the Bundle under the same key as the
            // matched keyword.
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            // sendMessage queues the message on the handler's Looper, so the receiver runs on that
            // handler's thread rather than the caller's. The handler in use at the time of the
            // call receives it.
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("get_banner")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 102;
            Bundle bundle = new Bundle();
            bundle.putString("get_banner", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("join_log")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 103;
            Bundle bundle = new Bundle();
            bundle.putString("join_log", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("join_auction")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 104;
            Bundle bundle = new Bundle();
            bundle.putString("join_auction", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if (message.getResponseText().contains("auction_result")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 105;
            Bundle bundle = new Bundle();
            bundle.putString("auction_result", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (message.getResponseText().contains("get_menus")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 106;
            Bundle bundle = new Bundle();
            bundle.putString("get_menus", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Replaces the receiver for all later onMessageResponse calls; messages already queued still
     * go to the handler they were sent to.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }
}
