/*
 * Hosts a five-tab bottom bar: tabs 0, 2 and 3 put fragments in one container, while tabs 1 and 4
 * open a BaseObject activity with a title extra. Startup binds views, highlights tab 0, then
 * starts a version check and a home-config fetch whose flags are saved to preferences. The static
 * fragment_tab and index, plus currentTabIndex, track which tab is shown and styled. onResume
 * reapplies that styling, asks for missing permissions, honours a one-time saved tab switch and
 * can show a short payment-success dialog. Socket messages are sorted by keyword into numbered
 * messages for the current mHandler.
 */
package com.android.lepaiauction;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.Fragment11;
import com.android.lepaiauction.fragment.Fragment3;
import com.android.lepaiauction.fragment.Fragment4;
import com.android.lepaiauction.model.auction.AuctionHomeConfig;
import com.android.lepaiauction.model.auction.AuctionHomeConfigCallback;
import com.android.lepaiauction.permission.PermissionsActivity;
import com.android.lepaiauction.permission.PermissionsChecker;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.utils.update.DownloadCallback;
import com.android.lepaiauction.utils.update.UpVersion;
import com.android.lepaiauction.utils.update.UpVersionDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.Response;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    /**
     * Both arrays hold the five bar views in tab order 0 to 4, and each styling method refills
     * them by looking the views up again.
     */
    private ImageView[] imagebuttons;
    private TextView[] textviews;
    /**
     * Tab whose style is currently highlighted. It starts at 0 to match changeFragment, and every
     * tab switch clears it before it is reassigned.
     */
    private int currentTabIndex;
    /**
     * Static, so it is shared by every instance. It holds the tab chosen by the last click or
     * ChangeMainFragment call.
     */
    public static int index;
    private boolean isExit;
    private Fragment Fragment1;
    private Fragment Fragment2;
    private Fragment Fragment3;
    private Fragment Fragment4;
    private Fragment Fragment5;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Receives the messages built in onMessageResponse. setHandler can replace it, and onKeyDown
     * also posts its exit reset here.
     */
    Handler mHandler = new Handler();
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Last fragment tab shown (0, 2 or 3). Tabs 1 and 4 never change it, so onResume can restore
     * the highlight after their activity returns.
     */
    private static int fragment_tab = 0;
    private DataChange dataChange;
    private MainActivity mcontext;
    public String responseText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mPermissionsChecker = new PermissionsChecker(this);
        ButterKnife.bind(this);
        // Kept so anonymous callbacks can reach the activity as mcontext instead of
        // MainActivity.this.
        mcontext = this;
        // Needs setContentView and ButterKnife.bind done first, because changeFragment looks up
        // the tab views.
        initUI();
    }

    public void initUI() {
        // Styling must come first, so that tab 0 is highlighted before its fragment is placed and
        // both network requests are started.
        changeFragment();
        setTabSelect(0);
        Update();
      getConfig();
    }

    /**
     * 获取首页配置并保存到本地
     */
    private void getConfig() {
        // On error nothing is written, so values saved by an earlier successful fetch stay in
        // my_pref.
        HttpUtils.get("https://www.auction-host.example/api/home/get_config", null, new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                if (response != null ){
                    // Only code 0 counts as success. The four switch and size strings are stored
                    // exactly as received, for other screens to read.
                    if (response.getCode() == 0){
                        AuctionHomeConfig.DataBean dataBean = response.getData();
                        String index_voucher_size = dataBean.getIndex_voucher_size();
                        String switch_index_voucher = dataBean.getSwitch_index_voucher();
                        String switch_index_team = dataBean.getSwitch_index_team();
                        String switch_index_headline = dataBean.getSwitch_index_headline();
                        SharedPreferences myPref = getSharedPreferences(
                                "my_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = myPref.edit();
                        editor.putString("index_voucher_size", index_voucher_size);
                        editor.putString("switch_index_voucher", switch_index_voucher);
                        editor.putString("switch_index_team", switch_index_team);
                        editor.putString("switch_index_headline", switch_index_headline);
                        // commit writes synchronously, so the values are on disk before this
                        // callback returns.
                        editor.commit();
                    }
                }
            }
        });
    }

    //应用更新
    private void Update() {
        String update = "https://www.auction-host.example/api/goods/version";
        MyLog.e("地址", update);
        HttpUtils.get(update, null, null, new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(UpVersion response, int id) {
                if (response.getCode() == 0) {
                    // The server's data name is parsed as an integer version code. For example,
                    // installed code 158 and name "159" show the dialog, while "158" does nothing.
                    // A name that is not numeric throws NumberFormatException inside this
                    // callback.
                    if (ObjectUtils.getVersionCode(MainActivity.this) < Integer.parseInt(response.getData().getName())) {
                        UpVersionDialog upVersionDialog = new UpVersionDialog();
                        upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                    }
                }
            }
        });

    }

    // 刷新俄逻辑
    public interface DataChange {
        public void setDataChange(int i);
    }

    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    private void ONscroll(int curr) {
        // Does nothing while no listener is registered.
        if (dataChange != null) {
            dataChange.setDataChange(curr);
        }
    }

    /**
     * 选择的Tab页.
     */
    public void setTabSelect(int i) {
        // 开启事务,fragment的控制是由事务来实现的
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tab 0 replaces everything in the container with a new Fragment11. Tabs 2 and 3 first
        // remove the fragment either of them added before, then add a new instance above
        // Fragment11, which stays. Tabs 1 and 4 only start an activity and commit an empty
        // transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Runs before the switch, so at most one of Fragment3 and Fragment4 sits above Fragment11
        // at a time.
        if ((i == 2 || i == 3) && Fragment3 != null) transaction.remove(Fragment3);
        if ((i == 2 || i == 3) && Fragment4 != null) transaction.remove(Fragment4);
        switch (i) {
            case 0:
                fragment_tab = 0;
                Fragment1 = new Fragment11();
                transaction.replace(R.id.fragment_container, Fragment1,
                        "TAG1");
                break;
            case 1:
                Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
                intent_topline_ll.putExtra("title", "最新成交");
                startActivity(intent_topline_ll);
                break;
            case 2:
                fragment_tab = 2;
                Fragment3 = new Fragment3();
                transaction
                        .add(R.id.fragment_container, Fragment3, "TAG3");
                break;
            case 3:
                fragment_tab = 3;
                Fragment4 = new Fragment4();
                transaction
                        .add(R.id.fragment_container, Fragment4, "TAG4");
                break;
            case 4:
                Intent intent_address = new Intent(mcontext, BaseObject.class);
                intent_address.putExtra("title", "大市场");
                startActivity(intent_address);
                break;
        }
        // Allowing state loss lets a tab switch requested from onResume or a callback still commit
        // if the activity has already saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 从新的Activity返回回来执行的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE is the code used by startPermissionsActivity. A result of 1 from that
        // screen closes the main activity.
        if (REQUEST_CODE == requestCode) {
            if (resultCode == 1) {
                finish();
            }
        }
    }

    // Tab按键的默认的样式
    private void changeFragment() {
        // Sets the starting look with tab 0 selected and highlighted. It does not clear the other
        // tabs, so they keep their layout defaults.
        imagebuttons = new ImageView[5];
        imagebuttons[0] = findViewById(R.id.mian_tab_img_1);
        imagebuttons[1] = findViewById(R.id.mian_tab_img_2);
        imagebuttons[2] = findViewById(R.id.mian_tab_img_3);
        imagebuttons[3] = findViewById(R.id.mian_tab_img_4);
        imagebuttons[4] = findViewById(R.id.mian_tab_img_5);
        imagebuttons[0].setSelected(true);

        textviews = new TextView[5];
        textviews[0] = findViewById(R.id.mian_tab_tv_1);
        textviews[1] = findViewById(R.id.mian_tab_tv_2);
        textviews[2] = findViewById(R.id.mian_tab_tv_3);
        textviews[3] = findViewById(R.id.mian_tab_tv_4);
        textviews[4] = findViewById(R.id.mian_tab_tv_5);
        textviews[0].setTextColor(0xffff2741);

    }

    // 切换点击即换样式的Tab
    private void changeFragment2(int tab) {
        imagebuttons = new ImageView[5];
        imagebuttons[0] = findViewById(R.id.mian_tab_img_1);
        imagebuttons[1] = findViewById(R.id.mian_tab_img_2);
        imagebuttons[2] = findViewById(R.id.mian_tab_img_3);
        imagebuttons[3] = findViewById(R.id.mian_tab_img_4);
        imagebuttons[4] = findViewById(R.id.mian_tab_img_5);
        // Highlights the given fragment tab and clears tabs 1 and 4. Those two only launch
        // activities, so they must not look selected when the user comes back.
        imagebuttons[tab].setSelected(true);
        imagebuttons[1].setSelected(false);
        imagebuttons[4].setSelected(false);

        textviews = new TextView[5];
        textviews[0] = findViewById(R.id.mian_tab_tv_1);
        textviews[1] = findViewById(R.id.mian_tab_tv_2);
        textviews[2] = findViewById(R.id.mian_tab_tv_3);
        textviews[3] = findViewById(R.id.mian_tab_tv_4);
        textviews[4] = findViewById(R.id.mian_tab_tv_5);
        textviews[tab].setTextColor(0xffff2741);
        textviews[1].setTextColor(Color.BLACK);
        textviews[4].setTextColor(Color.BLACK);
    }

    // 清除指定Tab的选中样式
    private void cleantab(int tab) {
        imagebuttons = new ImageView[5];
        imagebuttons[0] = findViewById(R.id.mian_tab_img_1);
        imagebuttons[1] = findViewById(R.id.mian_tab_img_2);
        imagebuttons[2] = findViewById(R.id.mian_tab_img_3);
        imagebuttons[3] = findViewById(R.id.mian_tab_img_4);
        imagebuttons[4] = findViewById(R.id.mian_tab_img_5);
        // Removes both the selected state and the highlight colour from a single tab, leaving the
        // others untouched.
        imagebuttons[tab].setSelected(false);

        textviews = new TextView[5];
        textviews[0] = findViewById(R.id.mian_tab_tv_1);
        textviews[1] = findViewById(R.id.mian_tab_tv_2);
        textviews[2] = findViewById(R.id.mian_tab_tv_3);
        textviews[3] = findViewById(R.id.mian_tab_tv_4);
        textviews[4] = findViewById(R.id.mian_tab_tv_5);
        textviews[tab].setTextColor(Color.BLACK);

    }

    /**
     * 切换到指定的Tab
     */
    public void ChangeMainFragment(int type) {
        // Clears the style of the last fragment tab first, because currentTabIndex may differ from
        // fragment_tab after tab 1 or 4 was used.
        cleantab(fragment_tab);
        index = type;
        // 开始样式
        imagebuttons[currentTabIndex].setSelected(false);
        imagebuttons[index].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xff333333);
        textviews[index].setTextColor(0xffff2741);
        currentTabIndex = index;
        // type must be in 0..4: the array writes above fail on any other value, and setTabSelect
        // ignores it.
        setTabSelect(type);
    }

    public void onTabClicked(View view) {
        // 点击之后样式
        cleantab(fragment_tab);
        // The layout ids do not follow tab order: rl_4 maps to tab 3 and rl_5 to tab 4. For an
        // unknown id, index keeps its old value and no switch happens.
        switch (view.getId()) {
            case R.id.mian_tab_rl_1:
                index = 0;
                setTabSelect(0);
                break;
            case R.id.mian_tab_rl_2:
                index = 1;
                setTabSelect(1);
                break;
            case R.id.mian_tab_rl_3:
                index = 2;
                setTabSelect(2);
                break;
            case R.id.mian_tab_rl_5:
                index = 4;
                setTabSelect(4);
                break;
            case R.id.mian_tab_rl_4:
                index = 3;
                setTabSelect(3);
                break;
        }
        // Styling runs after setTabSelect, so tabs 1 and 4 stay highlighted only until onResume
        // calls changeFragment2.
        imagebuttons[currentTabIndex].setSelected(false);
        // 设置当前点击的Tab所选中
        imagebuttons[index].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xff333333);
        textviews[index].setTextColor(0xffff2741);
        currentTabIndex = index;
    }

    // 退出监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second Back press within the reset window exits. The process-kill notice and the
            // clearing of the "time" preferences must happen before System.exit, which does not
            // return.
            if (isExit) {
                MobclickAgent.onKillProcess(this);
                SharedPreferences sp = getSharedPreferences("time",
                        MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                System.exit(0);
            } else {
                ObjectUtils.toast(mcontext, "再按一次就可以退出了");
                isExit = true;
            }

            // Each press posts its own reset. For example, presses at 0 s and 1.5 s exit, but a
            // press at 2.5 s only shows the toast again. A reset from an earlier press can clear
            // the flag sooner than 2 s after a later press.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
            // Consumes Back on every press, so the activity is never finished by the default Back
            // handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * 判断用户是否登录
     */
    @Override
    protected void onResume() {
        super.onResume();
            // Checked on every resume. While any of the four permissions is missing, the
            // permission screen is started again.
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                startPermissionsActivity();
            }
        // Restores the highlight of the last fragment tab after returning from an activity opened
        // by tab 1 or 4.
        changeFragment2(fragment_tab);
        if (LoginState.getInstance().isLogin(mcontext)) {

        }

        SharedPreferences sp = mcontext.getSharedPreferences(
                "userthreedata", MODE_PRIVATE);
        // 获得上次显示的fragment
        String TabSelect = sp.getString("TabSelect", "");
        // 是否需要切换,默认需要切换
        boolean[] needTabSelect = new boolean[]{sp.getBoolean("needTabSelect", true)};
        // needTabSelect defaults to true, so the first resume with no stored flag can switch tabs.
        // The flag is set false and committed before the switch, so it happens once until
        // something stores true again. For example, TabSelect "fragment4" moves to tab 3,
        // "fragment11" to tab 0, and any other value switches nothing.
        if (needTabSelect[0]) {
            needTabSelect[0] = false;
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean("needTabSelect", needTabSelect[0]);
            edit.commit();
            if ("fragment4".equals(TabSelect)) {
                mcontext.ChangeMainFragment(3);
            }
            if ("fragment11".equals(TabSelect)) {
                mcontext.ChangeMainFragment(0);
            }
        }

        // The static flag is set elsewhere. The dialog closes itself after 2000 ms, and resetting
        // the flag to 0 keeps it from showing again on the next resume.
        if (ConstantsUrl.wxpaysuc == 1) {
            final AlertDialog alert = new AlertDialog.Builder(mcontext).create();
            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_paysuc, null);
            alert.setView(layout);
            alert.show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    alert.dismiss();
                }
            }, 2000);

            ConstantsUrl.wxpaysuc = 0;
        }
    }

    @Override
    public void onMessageResponse(Response message) {
        // Branches are tested in order and the first matching keyword wins. For example, text
        // containing both "join_log" and "join_auction" becomes message 103. Text with none of the
        // six keywords is dropped.
        if (message.getResponseText().contains("get_auctions")) {
            // Holds the latest routed text; the same text also travels in the message bundle,
            // under the matched keyword as key.
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 101;

            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            // Delivered to whichever Handler is installed when the message is sent. The default
            // one created here has no message handling of its own.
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

        } else if (message.getResponseText().contains("auction_result")) {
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

    @Override
    public void onSendMessageError(ErrorResponse errorResponse) {

    }

    /**
     * Replaces the handler for later socket messages and later exit resets; messages already sent
     * stay with the old one.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    int m = 1;

}
