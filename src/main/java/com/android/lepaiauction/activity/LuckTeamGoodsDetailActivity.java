/*
 * Shows the detail screen for one group-buy product whose id arrives as the "detailid" intent
 * extra. onCreate binds the views with ButterKnife, and initData passes the id to GetOrder_Detail,
 * which sends a single GET when the network is up. On a reply with code 0, luck_detailCallback
 * stores the reply in mInfo and fills the banner, prices, rule WebView, countdown and share
 * fields. mInfo is the state the tab switcher reads, so no lower fragment appears before that
 * reply. A Handler driven by a self-reposting Runnable ticks the remaining seconds down once a
 * second, and onClick routes taps to ordering, login, the home screen, sharing and the two tabs.
 */
package com.android.lepaiauction.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.LuckTeamPayOrderActivity;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.lepaiauction.fragment.detail.Fragment_DirectBuy_GoodsDetail_DetailWeb;
import com.android.lepaiauction.model.detail.Banner;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailData;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.dialog.MainMsg;
import com.android.lepaiauction.view.group.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class LuckTeamGoodsDetailActivity extends BaseActivity {
    /**
     * Re-read in GetOrder_Detail before each request; when it is false, no request is sent and
     * only a toast is shown.
     */
    private boolean networkConnected;
    public RelativeLayout progress;
    public LinearLayout clickResetnetwork;
    /**
     * The activity itself, set in onCreate and used wherever a Context or FragmentActivity is
     * needed.
     */
    private FragmentActivity mcontext;
    private Fragment_DirectBuy_GoodsDetail_DetailWeb fragment1;
    /**
     * Product id read from the "detailid" extra in initData and sent as the "id" query parameter.
     */
    private String id;

    @BindView(R.id.bannerpager_fragment)
    ViewPager bannerpager_fragment;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_title_after)
    TextView detail_title_after;
    @BindView(R.id.detail_title_before)
    TextView detail_title_before;
    @BindView(R.id.detail_tuan)
    TextView detail_tuan;
    /**
     * These share fields stay null until a reply with code 0 fills them, so a share tap before
     * that passes nulls to TransparentActivity.
     */
    private String shareurl;
    private String sharethumb;
    private String sharecontent;
    private String shareprice;
    private String sharename;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.detail_kaituan_pintuan_num)
    TextView detail_kaituan_pintuan_num;
    @BindView(R.id.line_tab_goods_detail)
    View lineTabDetail;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;

    @BindView(R.id.tv_luckteam_day)
    TextView tv_luckteam_day;
    @BindView(R.id.tv_luckteam_hour)
    TextView tv_luckteam_hour;
    @BindView(R.id.tv_luckteam_munite)
    TextView tv_luckteam_munite;
    @BindView(R.id.tv_luckteam_second)
    TextView tv_luckteam_second;
    @BindView(R.id.detail_kaituan_pintuan_prcie)
    TextView detail_kaituan_pintuan_prcie;
    @BindView(R.id.web_rule_luckteam)
    WebView web_rule_luckteam;
    @BindView(R.id.detail_kaituan_pintuan_ll)
    LinearLayout detailKaituanPintuanLl;
    /**
     * Both are set only from a reply with code 0 and forwarded as extras to
     * LuckTeamPayOrderActivity; detailId is the numeric product id turned into a string.
     */
    String detailId;
    String totalprice;
    /**
     * Last reply with code 0; it is null until then, which setTabSelect checks.
     */
    private LuckTeamGoodsDetailData mInfo;
    /**
     * Remaining seconds of the countdown, copied from the reply and decremented by one on every
     * handler tick.
     */
    int time;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods_luckteam);
        mcontext = this;
        // Binding must follow setContentView so that ButterKnife finds the views of this layout.
        ButterKnife.bind(this);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        progress = findViewById(R.id.progress);
        clickResetnetwork = findViewById(R.id.click_resetnetwork);
        init();
        initData();
    }

    private void init() {

    }

    private void initData() {
        id = getIntent().getStringExtra("detailid");
        MyLog.e("inest", "id=" + id);
        GetOrder_Detail();

    }

    /**
     * Rebuilt from the reply's thumbs on every reply with code 0; it is cleared first so that a
     * repeated reply does not append duplicate banners.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();

    private void GetOrder_Detail() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.luckteam-shop.example/api/goods/show";
        if (networkConnected) {
            ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            // The reply is parsed into LuckTeamGoodsDetailData and delivered later to
            // luck_detailCallback; this method does not wait for it.
            HttpUtils.get(address, map, luck_detailCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    LuckTeamGoodsDetailDataCallback luck_detailCallback = new LuckTeamGoodsDetailDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // Passes mode 2 to GetDataNet to switch the progress and retry views on failure; mode
            // 1 is passed after a reply is shown.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(LuckTeamGoodsDetailData response, int id) {
            // Only code 0 updates the screen; any other code returns without touching the views or
            // the progress state.
            if (response.getCode() == 0) {
                // mInfo must be set before the setTabSelect(0) call below, because setTabSelect
                // returns early while mInfo is null; that call puts the detail-web fragment in
                // place.
                mInfo = response;
                //设置详情数据

                setTabSelect(0);

                MyLog.e("inest", "response.getData().getContent()=" + response.getData().getContent());
                Bannerlist.clear();
                // Each thumb becomes one banner entry holding only its image source; link and path
                // are blank strings.
                for (int i = 0; i < response.getData().getThumbs().size(); i++) {
                    Banner.Bannerdata data = new Banner.Bannerdata();
                    data.setThumb(response.getData().getThumbs().get(i).getSrc());
                    data.setLink("");
                    data.setPath("");
                    Bannerlist.add(data);
                }
                if (Bannerlist != null) {
                    viewPagerIndicator1.autoScroll(mcontext.getSupportFragmentManager(), bannerpager_fragment, 1);
                    viewPagerIndicator1.setViewPager(Bannerlist);
                    viewPagerIndicator1.setNotifyDataSetChanged();

                }

                detailTitle.setText(response.getData().getName());
                // The span from index 0 to 1 covers only the ￥ character and sets it to 13 dip
                // (true means dip, not pixels); for example, price "99" becomes "￥99" with only
                // the sign resized.
                SpannableString priceText = new SpannableString("￥" + response.getData().getPrice());
                priceText.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The original price is drawn struck through, next to the team price shown in
                // detail_title_after.
                detail_title_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                detail_title_before.setText(priceText);
                detail_title_after.setText("￥" + response.getData().getTeam_price());
                detail_tuan.setText("已团" + response.getData().getSell() + "件");
                detail_kaituan_pintuan_num.setText("·" + response.getData().getTeam_num() + "人团");
                detail_kaituan_pintuan_prcie.setText("￥" + response.getData().getTeam_price());
                // The team price, not the original price, is what the order screen receives as
                // totalPrice.
                totalprice = response.getData().getTeam_price();
                initRule(response.getData().getRule());
                // The handler counts down from this field, so it is assigned before updateEndTime
                // starts the ticks.
                time = mInfo.getData().getTime();
                updateEndTime(response.getData().getTime());
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                detailId = response.getData().getId() + "";
                // The share link is a fixed team-detail page path with the product id appended.
                shareurl = "https://www.luckteam-shop.example/home/www/#/team-detail/" + response.getData().getId();
                sharethumb = response.getData().getThumb();
                sharecontent = response.getData().getContent();
                shareprice = response.getData().getTeam_price();
                sharename = response.getData().getName();


            }
        }
    };

    /**
     * 倒计时
     *
     * @param time 剩余总时间
     */
    public void updateEndTime(int time) {
        // Runs task at once on the main thread, which starts the once-a-second ticks.
        mHandler.post(task);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; it splits time into day, hour, minute and second, so
            // 90061 seconds shows 1 day, 1 hour, 1 minute and 1 second.
            switch (msg.what) {
                case 1:
                    int second = (time % 60);
                    int minute = (time / 60) % 60;
                    int hour = (time / 60 / 60) % 24;
                    int day = time / 60 / 60 / 24;

                    tv_luckteam_day.setText(day + "");
                    tv_luckteam_hour.setText(hour + "");
                    tv_luckteam_munite.setText(minute + "");
                    tv_luckteam_second.setText(second + "");
                    // Decremented after display, so the first tick shows the full value from the
                    // reply.
                    time--;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Reposts itself every 1000 ms after sending message 1, so each run produces one countdown
     * tick, until onDestroy removes it.
     */
    private Runnable task = new Runnable() {

        public void run() {
            //更新UI
            mHandler.sendEmptyMessage(1);
            mHandler.postDelayed(this, 1000);
        }
    };

    public void initRule(String rule) {
        // The chrome client only forwards progress changes to the default implementation.
        web_rule_luckteam.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // A null or empty rule leaves the WebView unloaded.
        if (rule != null && !rule.equals("")) {
            // The prepended style caps images at the WebView's width and keeps their aspect ratio,
            // so wide images in the rule HTML scale down to fit.
            String html = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + rule;
            //显示HTML代码
            web_rule_luckteam.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

    }


    /**
     * These six ids reach this method through LuckTeamGoodsDetailActivity_ViewBinding, and each
     * case below is chosen by the tapped view's id.
     */
    @OnClick({R.id.detail_liucheng_detail_ll, R.id.rl_tab_goods_detail, R.id.rl_tab_comment, R.id.detail_kaituan_pintuan_ll,
            R.id.bottom_mainpage__ll, R.id.bottom_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.detail_kaituan_pintuan_ll:
                // Ordering requires a login: a logged-out user is sent to LoginActivity and has to
                // tap again after returning.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_address = new Intent(mcontext, LuckTeamPayOrderActivity.class);
                    intent_address.putExtra("totalPrice", totalprice);
                    intent_address.putExtra("detailid", detailId);
                    // Quantity is fixed at one and sent as an int extra, while price and id are
                    // sent as strings.
                    intent_address.putExtra("qty", 1);
                    startActivity(intent_address);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.detail_liucheng_detail_ll:
                MainMsg mainMsg = new MainMsg(mcontext);
                // Shows the MainMsg dialog anchored to this window's decor view.
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
                break;
            case R.id.rl_tab_goods_detail:

                // Highlights the detail tab in red and moves the underline to it before swapping
                // the fragment; the comment case mirrors this.
                tvTabDetail.setTextColor(Color.RED);
                tvTabComment.setTextColor(Color.BLACK);
                lineTabDetail.setVisibility(View.VISIBLE);
                lineTabComment.setVisibility(View.INVISIBLE);
                setTabSelect(0);
                break;
            case R.id.rl_tab_comment:
                tvTabDetail.setTextColor(Color.BLACK);
                tvTabComment.setTextColor(Color.RED);
                lineTabDetail.setVisibility(View.INVISIBLE);
                lineTabComment.setVisibility(View.VISIBLE);
                setTabSelect(1);
                break;
            case R.id.bottom_mainpage__ll:
                Intent intentmainpage = new Intent(mcontext, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task comes to the front and the
                // activities above it close; finish also removes this screen.
                intentmainpage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentmainpage);
                finish();
                break;
            case R.id.bottom_share:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                // Title, image and link come from the last reply with code 0, and the page URL is
                // sent as both the content and the link.
                share.putExtra("show_type", 1);
                share.putExtra("share_title", sharename);
                share.putExtra("share_content", shareurl);
                share.putExtra("share_imgurl", sharethumb);
                share.putExtra("share_link", shareurl);
                mcontext.startActivity(share);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_tab_goods_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.rl_tab_goods_detail)
    RelativeLayout tabDetail;
    @BindView(R.id.rl_tab_comment)
    RelativeLayout tabComment;

    /**
     * 设置Table点击效果
     *
     * @param i
     */

    public void setTabSelect(int i) {
        // Does nothing until a successful response has set mInfo, since both branches read
        // mInfo.getData().
        if (mInfo == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Both cases replace whatever fragment occupies R.id.frament, so only one tab's fragment
        // exists at a time; any other value commits an empty transaction.
        switch (i) {
            case 0:
                transaction.replace(R.id.frament,
                        Fragment_DirectBuy_GoodsDetail_DetailWeb.newInstance(mInfo.getData().getContent(), true));
                break;
            case 1:
                transaction.replace(R.id.frament,
                        Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(mInfo.getData().getId() + ""));
                break;
        }
        // commitAllowingStateLoss lets this run from the network callback even after
        // onSaveInstanceState, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the banner indicator visible each time the screen starts; onPause marks it hidden.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and still passes the event on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing task stops the once-a-second reposting, so the handler stops updating the views
        // of a destroyed activity.
        mHandler.removeCallbacks(task);
    }

    protected void onStop() {
        super.onStop();
    }
}
