/*
 * Runs phone-number sign-up. The layout's WebView loads the image captcha from the scode page. The
 * user types the captcha to request an SMS code, then submits the phone number, SMS code, password
 * and an optional inviter id. The session id comes from the captcha page's cookie in CookieManager
 * and is sent with the SMS request, so the server can match the typed captcha to the image it
 * served. When the server accepts an SMS request, a 60-second TimeCount locks the send button and
 * the captcha reloads. After registration succeeds, the activity either returns result 1 (when a
 * type extra was passed in) or stores the returned user data in the "userthreedata" preferences,
 * and then closes.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.member.LoginResultData;
import com.android.lepaiauction.model.member.LoginResultDataCallback;
import com.android.lepaiauction.model.member.SendCodeData;
import com.android.lepaiauction.model.member.SendCodeDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity {
    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_sign_pd)
    EditText llSignPd;
    /**
     * Built in onCreate and started only when the server answers an SMS request with code 0. Its
     * ticks drive the look and clickability of llSignCodeSend.
     */
    private TimeCount time;
    @BindView(R.id.ll_sign_inviter)
    EditText Inviter;
    @BindView(R.id.register)
    TextView register;
    /**
     * Session id taken from the captcha page cookie on each send-code click. It is empty when that
     * cookie has no PHPSESSID entry.
     */
    String PHPSESSID;
    @BindView(R.id.main_top_login)
    TextView main_top_login;
    private Dialog dialog1;
    private boolean isCheck = true;
    private String openid;
    /**
     * Together with openid, this is read from the launching intent. A non-empty type switches
     * PostSign to the branch that also posts openid and type and returns a result instead of
     * storing a login.
     */
    private String type;
    @BindView(R.id.ll_sign_code_img)
    EditText ll_sign_code_img;
    @BindView(R.id.web_sign_code_send)
    WebView web_sign_code_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent. TextUtils.isEmpty treats null as
        // empty, so a plain launch does a normal registration.
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
        initUI();
        // 60000 ms in total with a tick every 1000 ms, so the button label counts down about sixty
        // times.
        time = new TimeCount(60000, 1000);
    }

    private void initUI() {
        // The captcha page is loaded through this WebView so that CookieManager holds its session
        // cookie for the same URL. onClick reads that cookie later.
        String path = HttpUtils.url("https://www.auction-app.example/api/welcome/scode");
        web_sign_code_send.loadUrl(path);
    }

    private void PostLogin(String phone, String pd) {
        // Connectivity is checked again on every request, because networkConnected is a shared
        // field that each request method overwrites.
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.auction-app.example/api/login/act_login";
        HashMap<String, String> map = new HashMap<>();
        MyLog.e("地址", address);
        map.put("username", phone);
        map.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    // Code 0 means success. Any other code shows the server's message and changes
                    // nothing.
                    if (response.getCode() == 0) {
                        // On success the returned account data goes to PostLoginThree, which
                        // stores it and also closes LoginActivity.
                        PostLoginThree(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());
                    } else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * Scratch flag that PostLogin, PostSign and both SendCode methods set just before they use it.
     */
    private boolean networkConnected;

    /**
     * SignActivity_ViewBinding routes clicks from these four views here through debounced
     * listeners.
     */
    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.register, R.id.main_top_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                //获取验证码
                String sign_phone = llSignPhone.getText().toString().trim();
                // Only an empty phone number is rejected. The captcha text below is sent as typed,
                // without trimming.
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                    break;
                }
                String code = ll_sign_code_img.getText().toString();
                // 从图形验证码页面的 Cookie 中取出 PHPSESSID
                String CookieStr = CookieManager.getInstance().getCookie(HttpUtils.url("https://www.auction-app.example/api/welcome/scode"));
                // the captcha page may not have set a session cookie yet; then an empty id is sent
                if (CookieStr != null && CookieStr.contains("PHPSESSID=")) {
                    // Example: the cookie "a=1; PHPSESSID=abc123; b=2" is cut to
                    // "PHPSESSID=abc123; b=2", the prefix is removed to give "abc123; b=2", and
                    // splitting on ";" leaves "abc123".
                    PHPSESSID = CookieStr.substring(CookieStr.indexOf("PHPSESSID=")).replace("PHPSESSID=", "").split(";")[0];
                } else {
                    PHPSESSID = "";
                }
                // Sends the captcha and the session id together, so the server checks the captcha
                // against the session that served the image.
                SendCode(sign_phone, code, PHPSESSID);
                break;
            case R.id.register:
                //注册
                String phone = llSignPhone.getText().toString().trim();
                String sms_code = llSignCode.getText().toString().trim();
                String pd = llSignPd.getText().toString().trim();
                // Checked in order: phone, SMS code, then password. The first empty one shows its
                // toast and stops, so the user sees only one message at a time.
                if ("".equals(phone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                    break;
                }
                if ("".equals(sms_code)) {
                    ObjectUtils.toast(this, "请输入验证码");
                    break;
                }
                if ("".equals(pd)) {
                    ObjectUtils.toast(this, "请输入密码");
                    break;
                }

                PostSign(phone, sms_code, pd);
                break;
            case R.id.main_top_login:
                //跳转到登录页面
                Intent loginintent = new Intent(this, LoginActivity.class);
                // Starts the login screen and then finishes, so this screen is not left behind it
                // in the back stack.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginintent);
                finish();
                break;
        }
    }

    private void PostSign(String phone, String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://www.auction-app.example/api/login/register";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("verifycode", code);
            map.put("password", pd);
            // The inviter id is not trimmed and is posted even when it is empty.
            String inviterID = Inviter.getText().toString();
            map.put("inviter_id", inviterID);
            // openid and type are added only for a non-empty type, and openid is sent just as the
            // intent supplied it.
            if (!TextUtils.isEmpty(type)) {
                map.put("openid", openid);
                map.put("type", type);
            }
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        if (!TextUtils.isEmpty(type)) {
                            // Result code 1 tells the caller that the account now exists. Nothing
                            // is stored here in this branch.
                            setResult(1);
                            finish();
                        } else {
                            // Without a type, the registration reply is treated as a login, and
                            // its token is stored with the other user data.
                            PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW(), response.getData().getTOKEN());
                        }

                    } else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * Posts only the phone number and the action name, with no captcha or session id. A reply with
     * code 0 starts the countdown.
     */
    private void SendCode(String phone) {
        String address = "https://www.auction-app.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_register");
        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        // commit writes synchronously, so the values are saved before the toast and before the
        // screens close.
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        // Login type 0 is stored with every login that this activity writes.
        edit.putInt("threeplogintype", 0);
        edit.commit();
        ObjectUtils.toast(this, "登录成功");
        // Also closes the login screen through its static instance, so it expects
        // LoginActivity.instance to be set.
        LoginActivity.instance.finish();
        finish();
    }


    /**
     * Same stored keys as PostLoginThree plus the token. It differs also in the toast and in leaving
     * the login screen open.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw, String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", 0);
        edit.commit();
        ObjectUtils.toast(this, "注册成功");
        finish();
    }

    /**
     * Inner (non-static) class so that its callbacks can update the activity's llSignCodeSend
     * view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again and returns to the red
            // style.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and gray. The label uses integer seconds, so
            // 59999 ms shows 59.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    /**
     * Builds a dialog with its own captcha WebView and input field. Confirm reads that WebView's
     * session cookie and sends an SMS request for the given phone number.
     */
    public void GetCodeDialog(final String sign_phone) {
        dialog1 = new Dialog(this);
        final View contentView1 = LayoutInflater.from(this).inflate(R.layout.dialog_sign_code, null);
        dialog1.setContentView(contentView1);
        dialog1.setCanceledOnTouchOutside(true);
        final EditText et_sign_code = contentView1.findViewById(R.id.et_sign_code);
        Button bt_code_sure = contentView1.findViewById(R.id.bt_code_sure);
        final WebView webview = contentView1.findViewById(R.id.webview);
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        // 是否支持缩放
        mWebSettings.setSupportZoom(true);

        // 是否支持多窗体
        mWebSettings.setSupportMultipleWindows(true);
        // Opens the page at 15 percent scale, together with the wide viewport and overview mode
        // set above.
        webview.setInitialScale(15);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String path = HttpUtils.url("https://www.auction-app.example/api/welcome/scode");
        webview.loadUrl(path);
        bt_code_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_sign_code.getText().toString();
                String CookieStr = CookieManager.getInstance().getCookie(HttpUtils.url("https://www.auction-app.example/api/welcome/scode"));
                // Same cookie parsing as in onClick, with an empty id when there is no PHPSESSID
                // entry.
                String PHPSESSID = CookieStr != null && CookieStr.contains("PHPSESSID=") ? CookieStr.substring(CookieStr.indexOf("PHPSESSID=")).replace("PHPSESSID=", "").split(";")[0] : "";
                SendCode(sign_phone, code, PHPSESSID);
                // After every send, whatever the result, the dialog reloads its captcha and clears
                // the typed code.
                webview.reload();
                et_sign_code.getText().clear();
            }
        });
        dialog1.show();
    }

    /**
     * Posts the phone number, captcha text, action name and session id as form fields, with an
     * empty headers map.
     */
    private void SendCode(String phone, String code, String sessionId) {
        String address = "https://www.auction-app.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("scode", code);
        map.put("act", "sms_register");
        // The session id is passed as a form field here, not as a cookie header.
        map.put("PHPSESSID", sessionId);
        HashMap<String, String> headers = new HashMap<>();
        MyLog.e("inest", "code=" + code + "  " + phone);
        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            HttpUtils.post(address, headers, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        // On success the countdown starts and the main captcha page reloads, so
                        // any later request needs a newly shown captcha.
                        time.start();
                        String path = HttpUtils.url("https://www.auction-app.example/api/welcome/scode");
                        web_sign_code_send.loadUrl(path);
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
