/*
 * Hosts one of many screens inside a single activity: onCreate reads the "title" string extra from
 * the launching Intent, and initUI matches it exactly against a fixed set of titles to pick a
 * fragment for the R.id.frament container, passing on any further extras that screen needs.
 * onKeyDown reuses the title so that, on the web-page screen, back walks the WebView history the
 * fragment hands over through SendMessageValue. Separately, onMessageResponse sorts websocket
 * responses by keywords in their text and posts each match as a Message coded 101 to 106 to
 * mHandler, which other code can replace through setHandler.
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
import com.zhangke.websocket.Response;

/*
 * 管理所有fragment页面: 根据传入的title选择要显示的fragment
 *
 * */
public class BaseObject2 extends BaseActivity implements Fragment_Main_WebView.CallBackValue
{
    /**
     * Filled in by ButterKnife.bind in onCreate from the activity_object layout; the field must
     * not be private, because the generated binding class assigns it directly.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * Bound the same way as mainTopBg; only the team-detail screen hides it.
     */
    @BindView(R.id.baseobj_title)
    LinearLayout baseobj_title;
    /**
     * Set only through SendMessageValue; it is read only by onKeyDown on the web page.
     */
    private WebView web;
    /**
     * Read once in onCreate and used by both initUI and onKeyDown, so it must be non-null:
     * switching on a null String or calling equals on it throws NullPointerException.
     */
    private String title;
    /**
     * A plain Handler tied to the looper of the thread that builds the activity; its handleMessage
     * does nothing, so messages posted here are dropped until setHandler installs a handler that
     * reads them.
     */
    Handler mHandler = new Handler();
    /**
     * Holds the text of the last response that matched a keyword in onMessageResponse; it stays
     * empty until the first match and is not changed by responses that match nothing.
     */
    public String responseText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object);
        // Must run after setContentView, because the required lookups search the layout just set
        // and throw when a bound view is missing.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        initTitle(0, title);
        // On recreation the FragmentManager restores the fragment that was already shown, so
        // initUI runs only on first creation to avoid replacing it with a new instance.
        if(savedInstanceState == null)
        {
            initUI();
        }
    }

    private void initUI()
    {
        // Shared id extra passed as is to most screens; it is null when the launcher did not set
        // it, and each fragment receives that null unchanged.
        final String need_id = getIntent().getStringExtra("need_id");
        FragmentManager fm = getSupportFragmentManager();
        // Matches the title exactly, so any title that is not listed leaves the container empty;
        // each case commits a replace transaction, so at most one fragment ends up in
        // R.id.frament.
        switch (title)
        {
            case "\u610f\u89c1\u53cd\u9988":
                fm.beginTransaction().replace(R.id.frament, Fragment_FeedBack.newInstance()).commit();
                break;
            case "\u8bbe\u7f6e":
                fm.beginTransaction().replace(R.id.frament, Fragment_Setting.newInstance()).commit();
                break;
            case "\u4f7f\u7528\u5546\u5bb6\u5238":
                fm.beginTransaction().replace(R.id.frament, Fragment_Use_MerVoucher.newInstance(need_id)).commit();
                break;
            case "\u6652\u5355":
                String order_thumbs = getIntent().getStringExtra("order_thumbs");
                String order_title = getIntent().getStringExtra("order_title");
                String order_price = getIntent().getStringExtra("order_price");
                fm.beginTransaction().replace(R.id.frament, Fragment_OrderToShare.newInstance(need_id, order_thumbs, order_title, order_price)).commit();
                break;
            case "\u8d2d\u52b5\u652f\u4ed8":
                String singleprice = getIntent().getStringExtra("singleprice");
                String currentprice = getIntent().getStringExtra("currentprice");
                String currentnumber = getIntent().getStringExtra("currentnumber");
                String currentcoin = getIntent().getStringExtra("currentcoin");
                String currentsummary = getIntent().getStringExtra("currentsummary");
                String currenttitle = getIntent().getStringExtra("currenttitle");
                String currentthumb = getIntent().getStringExtra("currentthumb");
                String currentstime = getIntent().getStringExtra("currentstime");
                String currentetime = getIntent().getStringExtra("currentetime");
                fm.beginTransaction().replace(R.id.frament, Fragment_VoucherPay.newInstance(need_id, singleprice, currentprice, currentnumber, currentcoin, currenttitle, currentsummary, currentthumb, currentstime, currentetime)).commit();
                break;
            case "\u51fa\u4ef7\u8bb0\u5f55":
                String order_sn = getIntent().getStringExtra("order_sn");
                // Defaults to 0 when the extra is absent before it is handed to the bid history
                // fragment.
                int detail_show = getIntent().getIntExtra("DETAIL_SHOW",0);
                fm.beginTransaction().replace(R.id.frament, Fragment_BidHistory2.newInstance(order_sn,detail_show)).commit();
                break;
            case "\u5386\u53f2\u6210\u4ea4\u8d70\u52bf\u56fe":
                String detail_htc = getIntent().getStringExtra("detail_htc");
                fm.beginTransaction().replace(R.id.frament, Fragment_HistoryTrendingChart.newInstance(detail_htc)).commit();
                break;
            case "\u5546\u54c1\u8be6\u60c5":
                String detail_goodsid = getIntent().getStringExtra("detail_goodsid");
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_DetailWeb.newInstance(detail_goodsid)).commit();
                break;
            case "\u5ba2\u670d":     //使用这个fragment加载html网页
                // The web-page screen hides the toolbar, but the title layout stays visible.
                mainTopBg.setVisibility(View.GONE);
                String web_url = getIntent().getStringExtra("web_url");
                String web_content = getIntent().getStringExtra("web_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_WebView.newInstance(web_url, web_content)).commit();
                break;
            case "\u6700\u65b0\u6210\u4ea4":
                fm.beginTransaction().replace(R.id.frament, Fragment2.newInstance()).commit();
                break;
            case "\u54c1\u724c\u56e2":
                // Two titles share this fragment and differ only in the int passed: 0 here and 1
                // in the next case.
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(0)).commit();
                break;
            case "\u6d77\u6dd8\u56e2":
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(1)).commit();
                break;
            case "\u5e97\u94fa\u8be6\u60c5":
                fm.beginTransaction().replace(R.id.frament, Fragment_Store_Info.newInstance(need_id)).commit();
                break;
            case "\u8bd5\u7528\u7ed3\u679c":
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_Type_Result.newInstance(need_id)).commit();
                break;
            case "\u7528\u6237\u8bc4\u4ef7":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "\u5927\u5e02\u573a":
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy.newInstance()).commit();
                break;
            case "\u8fd0\u6c14\u56e2":
                // Opens the tab list with 0 and an empty string instead of reading any extra.
                fm.beginTransaction().replace(R.id.frament, Fragment_LuckTeam_TabList.newInstance(0,"")).commit();
                break;
            case "\u786e\u8ba4\u8ba2\u5355":
                String detailid = getIntent().getStringExtra("detailid");
                // Falls back to a quantity of 1 when the extra is missing, so the order screen
                // never receives 0 by default.
                int qty = getIntent().getIntExtra("qty",1);
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy_FirmOrder.newInstance(detailid, qty)).commit();
                break;
            case "\u9009\u62e9\u6536\u8d27\u5730\u5740":
                fm.beginTransaction().replace(R.id.frament, Fragment_Order_Address.newInstance()).commit();
                break;
            case "\u5546\u54c1\u8bc4\u4ef7":
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(need_id)).commit();
                break;
            case "\u6536\u8d27\u5730\u5740":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Address.newInstance(need_id)).commit();
                break;
            case "\u6211\u7684\u4f63\u91d1":
                // Two titles share Fragment_Mine_Money: this one passes 0 and the next passes 1.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(0)).commit();
                break;
            case "\u63d0\u73b0\u8bb0\u5f55":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(1)).commit();
                break;
            case "\u63d0\u73b0":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money_Cash.newInstance(need_id)).commit();
                break;
            case "\u6211\u7684\u6d88\u606f":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Message.newInstance("")).commit();
                break;
            case "\u8bc4\u4ef7":
                String good_id = getIntent().getStringExtra("good_id");
                String id = getIntent().getStringExtra("id");
                String buy_num = getIntent().getStringExtra("buy_num");
                String thumb = getIntent().getStringExtra("thumb");
                // The extras are read in one order and passed in another (thumb, buy_num, good_id,
                // id), so the argument order here must match newInstance's parameters.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rate.newInstance(thumb,buy_num,good_id, id)).commit();
                break;
            case "\u7269\u6d41\u8be6\u60c5":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Express.newInstance(need_id)).commit();
                break;
            case "\u8ba2\u5355\u8be6\u60c5":
                // Only an explicit type of 1 opens the direct-buy order detail; an absent extra
                // defaults to 0 and, like any other value, takes the other branch, so type 2 also
                // opens Fragment_Mine_Detail.
                int type = getIntent().getIntExtra("type",0);
                if(type == 1)
                {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_DirectBuy_Order_Detail.newInstance(need_id)).commit();
                }
                else
                {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Detail.newInstance(need_id)).commit();
                }
                break;
            case "\u56e2\u8be6\u60c5":
                // The team-detail screen hides both the toolbar and the title layout, so the
                // fragment fills the screen.
                mainTopBg.setVisibility(View.GONE);
                baseobj_title.setVisibility(View.GONE);
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_TeamDetail.newInstance(need_id)).commit();
                break;
            case "\u62fc\u56e2\u738b":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rank.newInstance()).commit();
                break;
            case "\u6211\u7684\u7c89\u4e1d":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Fans.newInstance()).commit();
                break;
            case "\u5173\u4e8e\u6211\u4eec":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_AboutUs.newInstance()).commit();
                break;
            case "\u79ef\u5206\u660e\u7ec6":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Score_Detail.newInstance()).commit();
                break;
            case "\u5ba2\u670d\u4e2d\u5fc3":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Customer.newInstance()).commit();
                break;
            case "\u5e38\u89c1\u95ee\u9898":
                String problem_title = getIntent().getStringExtra("problem_title");
                String problem_content = getIntent().getStringExtra("problem_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_CommonProblem.newInstance(problem_title, problem_content)).commit();
                break;
            case "\u9080\u8bf7\u597d\u53cb":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation.newInstance()).commit();
                break;
            case "\u6211\u7684\u9080\u8bf7":
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation_List.newInstance()).commit();
                break;
            case "\u4f59\u989d\u660e\u7ec6":
                String coin = getIntent().getStringExtra("coin_num");
                String free_coin = getIntent().getStringExtra("free_coin_num");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Coin_Detail.newInstance(coin, free_coin)).commit();
                break;
            // This title shares the default branch, so no fragment is added and the container
            // stays empty.
            case "\u6211\u7684\u62bd\u5956":
            default:
                break;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only on the web page ("\u5ba2\u670d") does back step through the WebView's history, once
        // the fragment has handed it over. Once that history is exhausted, back falls through to
        // finish.
        if (title.equals("") || title.equals("\u5ba2\u670d"))
        {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && web != null && web.canGoBack())
            {
                web.goBack();
                return true;
            }
        }
        // Only back finishes the activity; other keys take the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // finish() only schedules the activity to close, so the call still continues to the
            // superclass below and returns its result.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the web-view fragment through its CallBackValue interface; until then web stays
     * null, and onKeyDown skips history navigation and finishes on back.
     */
    @Override
    public void SendMessageValue(WebView webview)
    {
        web = webview;
    }

    @Override
    public void onMessageResponse(Response message)
    {
        // The checks run in order and the first keyword found wins; for example, a text that
        // contains both "join_log" and "join_auction" is sent only as code 103, and a text with
        // none of the six keywords sends nothing.
        if(message.getResponseText().contains("get_auctions"))
        {
            // Each branch stores the full text, both in responseText and in the Bundle under a key
            // equal to the matched keyword, so the receiving handler must read the key that
            // matches msg.what.
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            // Messages go to whichever handler mHandler holds when the response arrives; they are
            // delivered on that handler's looper thread, not necessarily the thread that called
            // onMessageResponse.
            mHandler.sendMessage(msg);
        }
        else if(message.getResponseText().contains("get_banner"))
        {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 102;
            Bundle bundle = new Bundle();
            bundle.putString("get_banner", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        else if(message.getResponseText().contains("join_log"))
        {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 103;
            Bundle bundle = new Bundle();
            bundle.putString("join_log", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        else if(message.getResponseText().contains("join_auction"))
        {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 104;
            Bundle bundle = new Bundle();
            bundle.putString("join_auction", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        else if(message.getResponseText().contains("auction_result"))
        {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 105;
            Bundle bundle = new Bundle();
            bundle.putString("auction_result", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        else if(message.getResponseText().contains("get_menus"))
        {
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
     * Replaces the message target for later responses only; messages already sent stay with the
     * previous handler.
     */
    public void setHandler(Handler handler)
    {
        this.mHandler = handler;
    }
}
