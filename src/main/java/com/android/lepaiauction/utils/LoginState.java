package com.android.lepaiauction.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user as the login screens store it in the prefs "userthreedata"; an empty
 * "threeid" means nobody is signed in.
 */
public class LoginState {
    private static final LoginState instance = new LoginState();

    public static LoginState getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getid(context));
    }

    public String getid(Context context) {
        return prefs(context).getString("threeid", "");
    }

    public String getpd(Context context) {
        return prefs(context).getString("threepd", "");
    }

    /** 0 nickname, 1 photo, 2 token, 3 login type ("0" password, "1" Weibo, "2" WeChat, "3" QQ). */
    public String getUserInfo(Context context, int which) {
        SharedPreferences sp = prefs(context);
        switch (which) {
            case 0:
                return sp.getString("threename", "");
            case 1:
                return sp.getString("threephoto", "");
            case 2:
                return sp.getString("threeplogintoken", "");
            default:
                return String.valueOf(sp.getInt("threeplogintype", 0));
        }
    }
}
