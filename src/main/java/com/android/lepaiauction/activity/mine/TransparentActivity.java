/*
 * Hosts several small dialog-style panels in one translucent activity, and the integer extra
 * show_type picks which one appears: 0 adds or edits an address with a three-level region picker,
 * 1 is a share sheet, 2 posts a text about a team item, 3 changes the nickname, 4 changes the
 * phone number with a captcha and SMS code, 5 changes the password and 6 changes the sex. A single
 * ButterKnife click handler routes buttons by view id. The shared confirm button then branches on
 * show_type again, so the value read in onCreate decides which request runs. Every request shows a
 * progress overlay, posts form fields through HttpUtils and hides the overlay when the callback
 * arrives. Share results come back through Weibo's onNewIntent, QQ's onActivityResult or a restart
 * after WeChat, and reach onShareResult through the otto bus, which is registered in onCreate and
 * released in onDestroy.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.model.member.DataEditPassword;
import com.android.lepaiauction.model.member.DataEditPasswordCallback;
import com.android.lepaiauction.model.member.SendCodeData;
import com.android.lepaiauction.model.member.SendCodeDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.detail.ProvinceBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Implements the Weibo response interface so that this activity can be handed to the Weibo
 * callback in onNewIntent and receive the result in onResponse.
 */
public class TransparentActivity extends Activity implements IWeiboHandler.Response {

    @BindView(R.id.add_close)
    ImageView addClose;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_detailaddress)
    EditText addDetailaddress;
    @BindView(R.id.add_save)
    TextView addSave;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.ll_update_title)
    TextView llUpdateTitle;
    @BindView(R.id.ll_update_img)
    ImageView llUpdateImg;
    @BindView(R.id.ll_update_content)
    EditText llUpdateContent;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_change_edit)
    EditText llChangeEdit;
    @BindView(R.id.ll_change_nick)
    LinearLayout llChangeNick;
    @BindView(R.id.ll_change_pd_old)
    EditText llChangePdOld;
    @BindView(R.id.ll_change_pd_new)
    EditText llChangePdNew;
    @BindView(R.id.ll_change_pd_newagain)
    EditText llChangePdNewagain;
    @BindView(R.id.ll_change_pd)
    LinearLayout llChangePd;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_sign_code_img)
    EditText ll_sign_code_img;

    /**
     * Set only by Share, so it stays null until a share channel button is pressed; onRestart uses
     * that null to tell a started share from none. The type Share gives it (1 Weibo, 2 WeChat
     * friend, 3 WeChat timeline, 4 QQ, 5 QZone) decides which callback path closes the activity.
     */
    private SocialShareScene scene;
    /**
     * Read once in onCreate (default 0, the address panel). The confirm handler reads it again, so
     * it must keep the same value for the life of the activity.
     */
    private int show_type;
    private String team_id;
    /**
     * Server id of the address being edited; filled only when number is 1 and sent only by
     * setupdateAddress.
     */
    private String id;
    /**
     * Built only for show_type 0, so setAddressPop relies on the address panel being the one
     * shown.
     */
    private OptionsPickerView pvOptions;
    private String address1;
    private String address2;
    private String address3;
    private TransparentActivity mcontext;
    /**
     * Display text of the chosen region, returned to the caller after an add. For a new address it
     * is always set before saving, because saving needs city_id and on that path only the picker
     * sets both.
     */
    private String area;
    /**
     * Sent as the zone field; a null value blocks saving. It comes from the cityid extra when
     * editing, or from the third level of the picker.
     */
    private String city_id;
    @BindView(R.id.ll_address_addressedit)
    FrameLayout llAddressAddressedit;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll_change_sex)
    LinearLayout ll_change_sex;
    /**
     * The defaults match the male radio: sexy is sent as the sex field and sexystring is returned
     * to the caller, so confirming without touching the group sends 1.
     */
    private String sexystring = "男";
    private int sexy = 1;
    //    签到
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    /**
     * Recreated on each send-code tap, but started only after the server accepts the SMS request.
     */
    private TimeCount time;
    String PHPSESSID;

    @BindView(R.id.web_sign_code_send)
    WebView web_sign_code_send;
    /**
     * 1 means edit an existing address; any other value (default 2) adds a new one.
     */
    private int number;
    /**
     * Read in onCreate and sent as the UID and TOKEN headers by the two address requests; the
     * other requests build their headers elsewhere.
     */
    private String getid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before setContentView, so the layout inflates with the
        // translucent style.
        setTheme(R.style.Transparent);  //设置主题
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        mcontext = this;
        // Must stay paired with the unregister in onDestroy; onShareResult receives events only
        // while the activity is registered.
        BusProvider.getInstance().register(mcontext);
        getid = LoginState.getInstance().getid(mcontext);
        token = LoginState.getInstance().getUserInfo(mcontext, 2);
        show_type = getIntent().getIntExtra("show_type", 0);
        // Each case only makes its own panel visible; a show_type outside 0..6 leaves every panel
        // toggled here hidden.
        switch (show_type) {
            case 0:
                llAddressAddressedit.setVisibility(View.VISIBLE);
                ObjectUtils.redAddress(mcontext);
                // The picker is created here, so the add_address button works only on this panel.
                pvOptions = new OptionsPickerView<>(mcontext);
                initUI();
                break;
            case 1:
                llShare.setVisibility(View.VISIBLE);
                break;
            case 2:
                team_id = getIntent().getStringExtra("team_id");
                String team_thumb = getIntent().getStringExtra("team_thumb");
                String team_title = getIntent().getStringExtra("team_title");
                String team_num = getIntent().getStringExtra("team_num");
                ObjectUtils.photo(mcontext, team_thumb, llUpdateImg);
                llUpdateTitle.setText(team_title);
                // team_num is shown as given, e.g. "3" gives 还差3人成团; a missing extra is
                // concatenated as the text "null".
                shuliang.setText("还差" + team_num + "人成团");
                llUpdate.setVisibility(View.VISIBLE);
                break;
            case 3: //修改昵称
                String member_data = getIntent().getStringExtra("member_data");
                // Expects the caller to pass member_data; an empty value leaves the edit field as
                // the layout defines it.
                if (!member_data.equals("")) {
                    llChangeEdit.setText(member_data);
                }
                llChangeNick.setVisibility(View.VISIBLE);
                llChangeEdit.setVisibility(View.VISIBLE);
                break;
            case 4: //修改手机号  签到
                llChangeNick.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.VISIBLE);
                // The captcha page is loaded as soon as the panel opens, so its image and its
                // session cookie are in the WebView before the user taps send.
                String path = HttpUtils.url("https://www.auction-api.example/api/welcome/scode");
                web_sign_code_send.loadUrl(path);
                break;
            case 5: //修改密码
                llChangeNick.setVisibility(View.VISIBLE);
                llChangePd.setVisibility(View.VISIBLE);
                //第三方登录旧密码不能够输入
                if (LoginState.getInstance().getUserInfo(mcontext, 3).equals("0")) {
                    llChangePdOld.setHint("请输入旧密码");
                } else {
                    llChangePdOld.setHint("(旧密码)第三方登录无需输入");
                }
                break;
            case 6:
                llChangeNick.setVisibility(View.VISIBLE);
                ll_change_sex.setVisibility(View.VISIBLE);
                // Any checked id other than the male button counts as female, including -1 when
                // the group is cleared.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == radioMale.getId()) {
                            sexystring = "男";
                            sexy = 1;
                        } else {
                            sexystring = "女";
                            sexy = 0;
                        }
                    }
                });
                break;
        }
    }

    @OnClick({R.id.close, R.id.add_close, R.id.add_address, R.id.add_save, R.id.share_wechat, R.id.share_qq, R.id.share_wechatfriends, R.id.share_sina, R.id.share_qqzone, R.id.share_copy, R.id.tv_cancel, R.id.tv_yes, R.id.share_canel, R.id.ll_sign_code_send, R.id.ll_change_canel, R.id.ll_change_yes})
    public void onClick(View view) {
        // The close ids fall through to finish; the shared confirm id ll_change_yes is told apart
        // by show_type further down.
        switch (view.getId()) {
            case R.id.close:
            case R.id.add_close:
            case R.id.share_canel:
            case R.id.tv_cancel:
            case R.id.ll_change_canel:
                finish();
                break;
            case R.id.add_address:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so it does not cover the region picker that opens
                // next.
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    imm.hideSoftInputFromWindow(addAddress.getWindowToken(), 0);   //强制隐藏键盘
                }
                setAddressPop(addAddress);
                break;
            case R.id.add_save:
                String tv_name = addName.getText().toString().trim();
                String tv_phone = addPhone.getText().toString().trim();
                String tv_detail = addDetailaddress.getText().toString().trim();
                // Fields are trimmed, so whitespace alone counts as empty. A null city_id means no
                // region was chosen on a new address.
                if ("".equals(tv_name) || "".equals(tv_phone) || "".equals(tv_detail) || city_id == null) {
                    ObjectUtils.toast(this, "请填入完整信息");
                    return;
                }
                // checkPhoneNumber needs eleven digits starting with 1: 13800138000 passes, while
                // 12345 and 23800138000 fail.
                if (!checkPhoneNumber(tv_phone)) {
                    ObjectUtils.toast(this, "请输入正确的手机号");
                    return;
                }
                // number 1 updates the address whose id came from the intent; otherwise a new
                // address is added.
                if (number == 1) {
                    setupdateAddress(tv_name, tv_phone, city_id, tv_detail, id);
                } else {
                    setAddAddress(tv_name, tv_phone, city_id, tv_detail);
                }
                break;

            // Each button passes a channel code that Share turns into a scene type: 1→2, 2→4, 3→3,
            // 4→1 and 5→5.
            case R.id.share_wechat: //微信
                Share(1);
                break;
            case R.id.share_qq: //qq
                Share(2);
                break;
            case R.id.share_wechatfriends: //朋友圈
                Share(3);
                break;
            case R.id.share_sina: //微博
                Share(4);
                break;
            case R.id.share_qqzone://qq空间
                Share(5);
                break;
            case R.id.share_copy://复制链接
                // Copying does not go through the share SDK, so scene is left unset and the panel
                // stays open after the toast.
                String link = getIntent().getStringExtra("share_link");
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(link);
                ObjectUtils.toast(mcontext, "地址已复制");
                break;
            case R.id.tv_yes:
                // team_id from the intent is sent as order_id; an empty description is not blocked
                // here.
                String content = llUpdateContent.getText().toString().trim();
                PostDataUpdate(team_id, content);
                break;
            case R.id.ll_sign_code_send:
                //                启动计时控件
                time = new TimeCount(60 * 1000, 1000);
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                    return;
                }

                // Unlike the phone number, the captcha text is not trimmed.
                String code = ll_sign_code_img.getText().toString();
                CookieManager cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(HttpUtils.url("https://www.auction-api.example/api/welcome/scode"));
                MyLog.e("inest", "CookieStr received");
                // The session id is the text after "PHPSESSID=" up to the next ";". For example,
                // "lang=zh; PHPSESSID=abc123; b=2" gives "abc123". The id is sent with the captcha
                // text so the server can check the captcha against the image the WebView loaded.
                // Before the captcha page has set the cookie an empty id is sent.
                if (CookieStr != null && CookieStr.contains("PHPSESSID=")) {
                    PHPSESSID = CookieStr.substring(CookieStr.indexOf("PHPSESSID=")).replace("PHPSESSID=", "").split(";")[0];
                } else {
                    PHPSESSID = "";
                }
                SendCode(sign_phone, code, PHPSESSID);
                break;
            case R.id.ll_change_yes:
                HashMap<String, String> map = new HashMap<>();
                // show_type 3 and 4 share PostDataUpdateMember. Its third argument is what the
                // caller gets back as data_result: the new nickname or the new mobile.
                if (show_type == 3) {
                    String nick_update = llChangeEdit.getText().toString().trim();
                    if ("".equals(nick_update)) {
                        ObjectUtils.toast(this, "请输入昵称");
                        return;
                    }
                    map.put("nickname", nick_update);
                    PostDataUpdateMember(map, "https://www.auction-api.example/api/member/chnickname", nick_update);
                } else if (show_type == 4) {
                    String mobile = llSignPhone.getText().toString().trim();
                    String sms_code = llSignCode.getText().toString().trim();
                    if ("".equals(mobile)) {
                        ObjectUtils.toast(this, "请输入手机号码");
                        return;
                    }
                    if ("".equals(sms_code)) {
                        ObjectUtils.toast(this, "请输入验证码");
                        return;
                    }
                    map.put("mobile", mobile);
                    map.put("sms_code", sms_code);

                    PostDataUpdateMember(map, "https://www.auction-api.example/api/member/chmobile", mobile);
                } else if (show_type == 6) {
                    map.put("sex", "" + sexy);
                    PostDataUpdateSexy(map, "https://www.auction-api.example/api/member/chsex");
                } else {
                    String oldpass = llChangePdOld.getText().toString().trim();
                    String pass1 = llChangePdNew.getText().toString().trim();
                    String pass2 = llChangePdNewagain.getText().toString().trim();
                    if ("".equals(pass1)) {
                        ObjectUtils.toast(this, "请输入新密码");
                        return;
                    }
                    if ("".equals(pass2)) {
                        ObjectUtils.toast(this, "请确认密码");
                        return;
                    }
                    // Both new entries must match exactly after trimming, e.g. "abc1" and "abc1 "
                    // pass, but "abc1" and "abc2" do not; both are still sent, as pass1 and pass2.
                    if (!pass1.equals(pass2)) {
                        ObjectUtils.toast(this, "两次密码输入不一致");
                        return;
                    }
                    map.put("oldpass", oldpass);
                    map.put("pass1", pass1);
                    map.put("pass2", pass2);

                    PostDataUpdatePassWord(map, "https://www.auction-api.example/api/member/chpwd");
                }
                break;
        }
    }

    /**
     * Either fills the address form from the intent extras for an edit or shows hints for a new
     * address. Setting city_id from cityid lets an edit be saved without reopening the picker.
     */
    private void initUI() {
        number = getIntent().getIntExtra("number", 2);   //1是修改
        if (number == 1) {
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String city = getIntent().getStringExtra("city");
            String cityid = getIntent().getStringExtra("cityid");
            String address = getIntent().getStringExtra("address");
            id = getIntent().getStringExtra("id");
            addName.setText(name);
            addPhone.setText(phone);
            addAddress.setText(city);
            addDetailaddress.setText(address);
            city_id = cityid;
        } else {
            addName.setHint("姓名");
            addPhone.setHint("手机号码");
            addAddress.setHint("地区选择");
            addDetailaddress.setHint("请输入具体地址");
        }
    }

    /**
     * POP选择城市
     */
    private void setAddressPop(final TextView view) {
        // The three lists run in parallel: options1 picks a province in all of them, option2 a
        // city inside it and options3 a district inside that. If any list is null the picker does
        // not open and the tap does nothing.
        final ArrayList<ProvinceBean> mAddress1 = ObjectUtils.getAddress1();
        final ArrayList<ArrayList<String>> mAddress2 = ObjectUtils.getAddress2();
        final ArrayList<ArrayList<ArrayList<ProvinceBean>>> mAddress3 = ObjectUtils.getAddress3();
        if (mAddress1 != null && mAddress2 != null && mAddress3 != null) {
            pvOptions.setPicker(mAddress1, mAddress2, mAddress3, true);
            pvOptions.setTitle("选择城市");
            pvOptions.setCyclic(false, false, false);
            //设置默认选中的三级项目
            pvOptions.setSelectOptions(0, 0, 0);
            //监听确定选择按钮
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    address1 = mAddress1.get(options1).getPickerViewText();
                    address2 = mAddress2.get(options1).get(option2);
                    address3 = mAddress3.get(options1).get(option2).get(options3).getPickerViewText();
                    city_id = mAddress3.get(options1).get(option2).get(options3).getId();
                    MyLog.e("城市id", "城市id" + id);
                    view.setText(address1 + " " + address2 + " " + address3);

                    // A chosen province, city and district P, C and D give "P C D" with single
                    // spaces. The same string goes to the text view and to area.
                    area = address1 + " " + address2 + " " + address3;

                }
            });

            pvOptions.show();
        }
    }


    //    添加地址接口
    private void setAddAddress(final String tv_name, final String phone, final String city, final String useraddress) {
        // Connectivity is checked before the overlay is shown, so an offline tap only shows a
        // toast.
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.auction-api.example/api/member/addressUpdate";
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(this, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        // Auth uses the UID and TOKEN read in onCreate rather than ObjectUtils.getHeader, which
        // the member updates use.
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("TOKEN", token);
        map.put("name", tv_name);
        map.put("zone", city);
        map.put("mobile", phone);
        map.put("address", useraddress);
        MyLog.e("name", tv_name);
        MyLog.e("zone", city);
        MyLog.e("mobile", phone);
        MyLog.e("address", useraddress);
        // This uses the same endpoint as setupdateAddress and differs only by leaving out the id
        // field.
        HttpUtils.post(address, header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // Only code 0 closes the form. Any other code hides the overlay and leaves the
                // form open with no message.
                if (response.getCode() == 0) {
                    ObjectUtils.toast(TransparentActivity.this, "添加成功");
                    // Returns the entered values plus the region text in area, so the caller can
                    // show the new address.
                    Intent data = new Intent();
                    data.putExtra("name", tv_name);
                    data.putExtra("area", area);
                    data.putExtra("mobile", phone);
                    data.putExtra("address", useraddress);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    //    修改地址接口
    private void setupdateAddress(final String tv_name, final String phone, final String city, final String useraddress, String id) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.auction-api.example/api/member/addressUpdate";
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(this, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("TOKEN", token);
        // id is the address id that initUI read from the intent.
        map.put("id", id);
        map.put("name", tv_name);
        map.put("zone", city);
        map.put("mobile", phone);
        map.put("address", useraddress);
        HttpUtils.post(address, header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (response.getCode() == 0) {
                    ObjectUtils.toast(TransparentActivity.this, "修改成功");
                    // The result intent is empty, so the caller gets RESULT_OK without the edited
                    // values.
                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    public void Share(int type) {
        //获取分享内容
        String title = getIntent().getStringExtra("share_title");
        String content = getIntent().getStringExtra("share_content");
        String imgurl = getIntent().getStringExtra("share_imgurl");
        String link = getIntent().getStringExtra("share_link");
        String appName = getString(R.string.app_name);

        // One scene is built from the extras, and each case below sets its type before handing it
        // to the SDK.
        scene = new SocialShareScene(0, appName, 2, title, content, imgurl, link);
        progressLoading.setVisibility(View.VISIBLE);
        // A type outside 1..5 leaves the scene as constructed and calls no SDK. Either way scene
        // is now non-null, which changes how onRestart behaves.
        switch (type) {
            case 1:// 微信好友
                scene.setType(2);
                SocialSDK.shareToWeChat(mcontext, "YOUR_WECHAT_APP_ID", scene);
                break;
            case 2:// QQ好友
                scene.setType(4);
                SocialSDK.shareToQQ(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
            case 3:// 微信朋友圈
                scene.setType(3);
                SocialSDK.shareToWeChatTimeline(mcontext, "YOUR_WECHAT_APP_ID", scene);
                break;
            case 4:// 新浪微博
                scene.setType(1);
                SocialSDK.shareToWeibo(mcontext, "YOUR_WEIBO_APP_KEY", scene);
                break;
            case 5:// QQ空间
                scene.setType(5);
                SocialSDK.shareToQZone(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
        }
    }


    @Subscribe
    public void onShareResult(ShareBusEvent event) {
        // Event type 0 is success, 1 failure and 2 cancel, matching what onResponse posts for
        // Weibo. This method only shows a toast; the callback paths are what close the activity.
        switch (event.getType()) {
            case 0:
                ObjectUtils.toast(mcontext, "分享成功");
                break;
            case 1:
                event.getException();
                ObjectUtils.toast(mcontext, "分享失败");
                break;
            case 2:
                ObjectUtils.toast(mcontext, "取消分享");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a Weibo share, scene type 1, is handled here. The SDK callback runs before finish,
        // with this activity as the handler, so onResponse can post its event first.
        if (scene.getType() == 1) {
            SocialSDK.shareToWeiboCallback(intent, this);
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // 将微博分享结果转发到事件总线
        switch (baseResponse.errCode) {
            case 0:
                BusProvider.getInstance().post(new ShareBusEvent(0,
                        scene.getType(), scene.getId()));
                break;
            case 1:
                BusProvider.getInstance().post(new ShareBusEvent(2, scene.getType()));
                break;
            case 2:
                BusProvider.getInstance().post(new ShareBusEvent(1,
                        scene.getType(), new Exception("WBConstants.ErrorCode.ERR_FAIL")));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间分享回调
        if (requestCode == 10104 || requestCode == 10103) {
            SocialSDK.shareToQCallback(requestCode, resultCode, data);
            finish();
        }
    }

    /**
     * WeChat sharing gives this activity no callback, so coming back to the foreground is the
     * signal to close for scene types 2 and 3. A null scene means no share was started: only the
     * share popup closes then, the other panels keep what the user entered (e.g. while reading the
     * SMS code in another app).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (scene == null) {
            if (show_type == 1) {
                finish();
            }
            return;
        }
        if (scene.getType() == 2
                || scene.getType() == 3) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every close, including the ones from the share callbacks, runs with no enter animation
        // and the pop_down_out exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.pop_down_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means the bus stops delivering share events before
        // the activity is torn down.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    //    发布晒单
    private void PostDataUpdate(String order_id, String square_desc) {
        // Unlike the other member requests, this one authenticates with UID and UPSW taken from
        // LoginState. The local getid is read again here rather than using the field.
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-api.example/api/member/issue";
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("square_desc", square_desc);
        HttpUtils.post(address, header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                MyLog.e("连接错误", "" + e.toString());
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // On failure the server message is shown and the panel stays open so the text can
                // be sent again.
                if (response.getCode() == 0) {
                    ObjectUtils.toast(mcontext, "发布成功");
                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    //    修改性别
    private void PostDataUpdateSexy(HashMap<String, String> map, String address) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.post(address, header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                MyLog.e("连接错误", "" + e.toString());
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // On success data_result carries sexystring, e.g. 女 when sex 0 was sent.
                if (response.getCode() == 0) {
                    ObjectUtils.toast(mcontext, "更新成功");
                    Intent data = new Intent();
                    data.putExtra("data_result", sexystring);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    // Code 40001 also calls ObjectUtils.reLogin before the server message is
                    // shown; for every non-zero code this activity stays open.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    /**
     * Shared by the nickname and mobile changes; nick_update is whatever value the caller should
     * get back as data_result.
     */
    private void PostDataUpdateMember(HashMap<String, String> map, String address, final String nick_update) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.post(address, header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                MyLog.e("连接错误", "" + e.toString());
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (response.getCode() == 0) {
                    ObjectUtils.toast(mcontext, "更新成功");
                    Intent data = new Intent();
                    data.putExtra("data_result", nick_update);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    private void PostDataUpdatePassWord(HashMap<String, String> map, String address) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", "" + address);
        if (!networkConnected) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.post(address, header, map, new DataEditPasswordCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                MyLog.e("连接错误", "" + e.toString());
            }

            @Override
            public void onResponse(DataEditPassword response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (response.getCode() == 0) {
                    // The response carries a new UPSW, which is stored before the activity closes.
                    // No result intent is set here, so the caller sees RESULT_CANCELED.
                    UpdateInfo(response.getUPSW());
                    ObjectUtils.toast(mcontext, "更新成功");
                    finish();
                } else {
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    private void UpdateInfo(String upsw) {
        // Stores the value under threepd in the userthreedata preferences; commit writes it
        // synchronously.
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threepd", upsw);
        edit.commit();
    }

    //请求验证码
    private void SendCode(String phone, String code, String sessionId) {
        // Uses the HttpUtils.post overload without a header map, so no UID or token is sent; act
        // is always sms_register.
        String address = "https://www.auction-api.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_register");
        map.put("PHPSESSID", sessionId);
        map.put("scode", code);
        // The form map is built before the connectivity check; when offline a toast is shown and
        // nothing is sent.
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        if (!networkConnected) {
            ObjectUtils.toast(this, "网络连接出错了");
            return;
        }
        progressLoading.setVisibility(View.VISIBLE);
        HttpUtils.post(address, map, new SendCodeDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(SendCodeData response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server message is shown for both success and failure.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // On success the countdown starts and the captcha page is reloaded, so the
                    // next request needs the new image and its session.
                    time.start();
                    String path = HttpUtils.url("https://www.auction-api.example/api/welcome/scode");
                    web_sign_code_send.loadUrl(path);
                }
            }
        });
    }

    /*
    *
    *         重写CountDownTimer类
    * */

    class TimeCount extends CountDownTimer {
        /**
         * Built with 60000 ms in total and 1000 ms ticks, so the label counts down in whole
         * seconds before onFinish brings the button back.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            //(总的时间，间隔时间)
            super(millisInFuture, countDownInterval);
        }

        /**
         * Undoes each change onTick makes, so the send button can be tapped again.
         */
        @Override
        public void onFinish() {
            //  结束
            llSignCodeSend.setText("重新获取验证码");
            //            设置按钮文字颜色为白色
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //  倒计时过程
            //            Clikable为false
            llSignCodeSend.setClickable(false);
            //            设置字体颜色为灰色
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            //            显示剩余秒数
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }


    /**
     * Accepts exactly eleven ASCII digits beginning with 1 and rejects spaces, a plus sign or a
     * country prefix. The pattern is compiled again on every call.
     */
    public boolean checkPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }
}
