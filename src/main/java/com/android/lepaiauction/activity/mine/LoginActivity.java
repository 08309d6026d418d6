/*
 * Sends a phone and password, or a third-party openid, to the login endpoints and saves the
 * returned account locally. A button click either checks the two text fields or records a login
 * type and starts an OAuth flow. The SSO event, or a result of 1 from SignActivity, then calls
 * PostThirdLogin, which reuses the openid and type fields. Both login paths meet in the
 * three-argument PostLogin, whose callback passes a successful response to PostLoginTwo; that
 * method writes the shared preferences and closes the screen.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.member.LoginResultData;
import com.android.lepaiauction.model.member.LoginResultDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Phone and password login, and Weibo, WeChat and QQ sign-in (login types 1, 2, 3): an openid the
 * server doesn't know yet is bound to a new account in SignActivity first. It also opens
 * registration (SignActivity) and the password reset (FindPwActivity), which keep it open underneath.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Set in onCreate to the LoginActivity being created; this class never resets it.
     */
    public static LoginActivity instance = null;

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_pd)
    EditText loginPd;
    /**
     * Written and read only inside the three-argument PostLogin, where it holds the result of the
     * latest connectivity check.
     */
    private boolean networkConnected;
    /**
     * Openid from the last SSO event; PostThirdLogin sends it again, and it is passed to
     * SignActivity when the server rejects it.
     */
    private String openid;
    /**
     * Login type as text ("1" Weibo, "2" WeChat, "3" QQ), set by the button before OAuth starts;
     * PostThirdLogin parses it into the int login type.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist; the EditText fields stay null
        // until it runs.
        ButterKnife.bind(this);
        instance = this;
        initTitle(0, "登录");
    }

    @OnClick({R.id.login, R.id.login_sign, R.id.login_findpw, R.id.login_weibo, R.id.login_wechat, R.id.login_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Both inputs are trimmed, so an entry of only spaces becomes "" and is rejected
                // below with a toast instead of being sent.
                String phone = loginPhone.getText().toString().trim();
                String pd = loginPd.getText().toString().trim();
                if ("".equals(phone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                    break;
                }
                if ("".equals(pd)) {
                    ObjectUtils.toast(this, "请输入密码");
                    break;
                }
                // Goes to the two-argument overload, which sends username and password with login
                // type 0.
                PostLogin(phone, pd);
                break;
            case R.id.login_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.login_findpw:
                startActivity(new Intent(this, FindPwActivity.class));
                break;
            case R.id.login_weibo:
                // The type has to be stored before OAuth starts, because the result arrives later
                // through onSSOResult, which reads only the field.
                type = "1";
                SocialSDK.oauthWeibo(this);
                break;
            case R.id.login_wechat:
                type = "2";
                SocialSDK.oauthWeChat(this);
                break;
            case R.id.login_qq:
                type = "3";
                SocialSDK.oauthQQ(this);
                break;
        }
    }

    /**
     * Otto calls this with the sign-in result; the new openid overwrites any earlier one and is
     * sent with whatever type the last tapped button stored.
     */
    @Subscribe
    public void onSSOResult(SSOBusEvent event) {
        openid = event.getOpenid();
        PostThirdLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SignActivity answers 1 once the new account is bound to the openid.
        if (resultCode == 1) {
            // Repeats the third-party login with the openid and type still held in the fields.
            PostThirdLogin();
        }
    }

    private void PostThirdLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("type", type);
        // Integer.parseInt turns the type text into the login type, e.g. "2" becomes 2. That
        // number marks the call as third-party in the callback and is stored on success.
        PostLogin("https://www.shop-server.example/api/login/third_login", map, Integer.parseInt(type));
    }

    private void PostLogin(String phone, String pd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", pd);
        // Login type 0 marks a password login: on failure the callback only shows the message and
        // never opens SignActivity.
        PostLogin("https://www.shop-server.example/api/login/act_login", map, 0);
    }

    /**
     * On code 0 stores the account with its login type; otherwise shows the server's message, and a
     * third-party sign-in (type 1-3) goes on to bind a new account in SignActivity.
     */
    private void PostLogin(String address, HashMap<String, String> map, final int logintype) {
        // Connectivity is checked before anything is sent; when the device is offline a toast is
        // shown and no request is made.
        networkConnected = ObjectUtils.isNetworkConnected(this);
        MyLog.e("地址", address);
        if (!networkConnected) {
            ObjectUtils.toast(this, "网络连接出错了");
            return;
        }
        // HttpUtils.post delivers the parsed LoginResultData to onResponse, or the failure to
        // onError.
        HttpUtils.post(address, map, new LoginResultDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error is only logged: no toast appears and the screen stays open.
                MyLog.e("连接错误", "" + e);
            }

            @Override
            public void onResponse(LoginResultData response, int id) {
                // Code 0 means success; the five account values are read from response.getData()
                // and passed on with the login type.
                if (response.getCode() == 0) {
                    PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(),
                            response.getData().getUID(), response.getData().getUPSW(), response.getData().getTOKEN(), logintype);
                } else {
                    ObjectUtils.toast(LoginActivity.this, response.getMsg());
                    if (logintype > 0) {
                        // SignActivity gets the openid and type as extras; when it answers with
                        // result code 1, onActivityResult repeats the third-party login.
                        startActivityForResult(new Intent(LoginActivity.this, SignActivity.class)
                                .putExtra("openid", openid).putExtra("type", type), 1);
                    }
                }
            }
        });
    }

    /**
     * Stores the account as Fragment4.PostLoginTwo does, with its login type, then closes.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw, String token, int type) {
        // Private preferences file userthreedata; each key is overwritten, so a later login
        // replaces the account stored earlier.
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        // Stores the login type as an int: 0 for password, 1 to 3 for Weibo, WeChat and QQ.
        edit.putInt("threeplogintype", type);
        // commit writes synchronously, so the account is saved before finish() closes the screen.
        edit.commit();
        ObjectUtils.toast(this, "登录成功");
        finish();
    }
}
