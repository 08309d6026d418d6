/*
 * A password-reset screen: the user enters a phone number, the code typed into ll_sign_code_img,
 * an SMS code, and the new password twice. Pressing send reads the session cookie left by the page
 * loaded into the WebView and posts it with the phone and typed code. On success it starts a
 * 60-second countdown that locks the send button and reloads that page. Pressing the submit button
 * checks that all four fields are filled and that the two passwords match, then posts the reset
 * and closes the screen on success. Every request method first checks connectivity and shows a
 * toast instead of sending when offline.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.member.ForGetData;
import com.android.lepaiauction.model.member.ForGetDataCallback;
import com.android.lepaiauction.model.member.LoginResultData;
import com.android.lepaiauction.model.member.LoginResultDataCallback;
import com.android.lepaiauction.model.member.SendCodeData;
import com.android.lepaiauction.model.member.SendCodeDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class FindPwActivity extends BaseActivity {

    /**
     * Built in onCreate and started only from a successful send-code response, so it always exists
     * by the time a click can start it.
     */
    private TimeCount time;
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
    @BindView(R.id.ll_sign_pd_confirm)
    EditText ll_sign_pd_confirm;
    @BindView(R.id.register)
    TextView register;
    /**
     * Refreshed at the start of each request method, so it reflects connectivity at the moment of
     * that request rather than at launch.
     */
    private boolean networkConnected;
    @BindView(R.id.ll_sign_code_img)
    EditText ll_sign_code_img;
    @BindView(R.id.web_sign_code_send)
    WebView web_sign_code_send;
    /**
     * Re-read from the WebView's cookies on every send click; holds an empty string when no
     * session cookie is present.
     */
    String PHPSESSID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findps);
        ButterKnife.bind(this);
        initUI();
        // 60000 ms total with 1000 ms ticks; onTick shows whole seconds left, e.g. 45300 ms left
        // shows 45.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    private void initUI() {
        // Loading this page first gives the WebView the cookie that the send handler later reads
        // from CookieManager for the same URL.
        String url = HttpUtils.url("https://www.shop.example/api/welcome/scode");
        web_sign_code_send.loadUrl(url);
    }

    /**
     * Posts username and password; on code 0 it passes the returned name, avatar, uid and password
     * to PostLoginThree, and otherwise shows the server message.
     */
    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        String url = "https://www.shop.example/api/login/act_login";
        HashMap<String, String> params = new HashMap<>();
        MyLog.e("地址", url);
        params.put("username", phone);
        params.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(url, params, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    // A code of 0 marks success in each response handled in this activity; any
                    // other code shows the server's message.
                    if (response.getCode() == 0) {
                        PostLoginThree(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());

                    } else {
                        ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(FindPwActivity.this, "网络连接出错了");
        }
    }

    /**
     * Posts the phone, SMS code and new password; on code 0 it shows a toast and finishes, which
     * returns to the previous screen.
     */
    private void PostSign(String phone, String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        String url = "https://www.shop.example/api/login/forget";
        MyLog.e("地址", url);
        if (networkConnected) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("sms_code", code);
            params.put("password", pd);
            HttpUtils.post(url, params, new ForGetDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(ForGetData response, int id) {
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(FindPwActivity.this, "保存成功");
                        finish();
                    } else {
                        ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    }
                }

            });
        } else {
            ObjectUtils.toast(FindPwActivity.this, "网络连接出错了");
        }
    }

    /**
     * Single-argument variant: it sends only the phone and action, with no typed code or session
     * value. On success it starts the countdown but does not reload the WebView.
     */
    private void SendCode(String phone) {
        String url = "https://www.shop.example/api/login/send_verify_code";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("act", "sms_chpass");//sms_chpass  修改密码
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        if (networkConnected) {
            HttpUtils.post(url, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();//开始计时
                    }
                }
            });
        } else {
            ObjectUtils.toast(FindPwActivity.this, "网络连接出错了");
        }
    }


    /*倒计时类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the send button's retry label, white text and red background, and makes it
         * clickable again.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        /**
         * Runs once per second. It keeps the button unclickable and grey and shows the remaining
         * whole seconds by integer division, e.g. 12750 ms left shows 12.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    /**
     * Receives clicks from the back, send-code and submit views through the listeners attached in
     * FindPwActivity_ViewBinding.
     */
    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                // The phone number is trimmed and must be non-empty; the typed code below is sent
                // as entered, without trimming.
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(FindPwActivity.this, "请输入手机号码");
                    return;
                }
                String code = ll_sign_code_img.getText().toString();
                // Reading the cookie for the same URL the WebView loaded ties the request to the
                // page session whose code the user typed.
                String CookieStr = CookieManager.getInstance().getCookie(HttpUtils.url("https://www.shop.example/api/welcome/scode"));
                // the captcha page may not have set a session cookie yet
                if (CookieStr != null && CookieStr.contains("PHPSESSID=")) {
                    // Keeps the value after "PHPSESSID=" up to the next ";", e.g. "a=1;
                    // PHPSESSID=abc; b=2" gives "abc".
                    PHPSESSID = CookieStr.substring(CookieStr.indexOf("PHPSESSID=")).replace("PHPSESSID=", "").split(";")[0];
                } else {
                    // The request still goes out with an empty session value; the server decides
                    // how to answer it.
                    PHPSESSID = "";
                }
                // This resolves to the three-argument overload, which also reloads the WebView
                // after a successful send.
                SendCode(sign_phone, code, PHPSESSID);
                break;
            case R.id.register:
                String phone = llSignPhone.getText().toString().trim();
                String sms_code = llSignCode.getText().toString().trim();
                String pd = llSignPd.getText().toString().trim();
                String pd_confirm = ll_sign_pd_confirm.getText().toString().trim();
                // The checks run in order and the first failure shows one toast and returns. An
                // empty password and an empty confirmation show the same message.
                if ("".equals(phone)) {
                    ObjectUtils.toast(FindPwActivity.this, "请输入手机号");
                    return;
                }
                if ("".equals(sms_code)) {
                    ObjectUtils.toast(FindPwActivity.this, "请输入验证码");
                    return;
                }
                if ("".equals(pd)) {
                    ObjectUtils.toast(FindPwActivity.this, "请输入密码");
                    return;
                }
                if ("".equals(pd_confirm)) {
                    ObjectUtils.toast(FindPwActivity.this, "请输入密码");
                    return;
                }
                // The comparison runs on trimmed values, so "abc " and "abc" count as matching.
                if (!pd.equals(pd_confirm)) {
                    ObjectUtils.toast(FindPwActivity.this, "两次密码输入请保持一致");

                    return;
                }
                PostSign(phone, sms_code, pd);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private boolean isCheck = true;


    /**
     * Stores the user data under "userthreedata" with login type 0 and commits synchronously. It
     * then closes LoginActivity through its static instance, which must already be set, and then
     * this screen.
     */
    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();//获取编辑器
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();//提交修改
        ObjectUtils.toast(FindPwActivity.this, "登录成功");
        LoginActivity.instance.finish();
        FindPwActivity.this.finish();
    }

    /**
     * Same storage and toast as PostLoginThree, but it closes only this screen and leaves
     * LoginActivity open.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();//获取编辑器
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();//提交修改
        ObjectUtils.toast(FindPwActivity.this, "登录成功");
        FindPwActivity.this.finish();
    }

    /**
     * Sends the phone, the typed code, the action and the session value as form parameters, with
     * an empty header map.
     */
    private void SendCode(String phone, String code, String sessionId) {
        String url = "https://www.shop.example/api/login/send_verify_code";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("scode", code);
        params.put("act", "sms_chpass");//sms_chpass  修改密码
        params.put("PHPSESSID", sessionId);
        HashMap<String, String> headers = new HashMap<String, String>();
        MyLog.e("inest", "code=" + code + "  " + phone);
        networkConnected = ObjectUtils.isNetworkConnected(FindPwActivity.this);
        if (networkConnected) {
            // This overload of HttpUtils.post takes the header map before the parameters.
            HttpUtils.post(url, headers, params, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();//开始计时
                        // Reloading the page after a successful send means the next send click
                        // reads the cookie from this new load.
                        String url = HttpUtils.url("https://www.shop.example/api/welcome/scode");
                        web_sign_code_send.loadUrl(url);
                    }
                }
            });
        } else {
            ObjectUtils.toast(FindPwActivity.this, "网络连接出错了");
        }
    }

}
