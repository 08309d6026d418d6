/*
 * Decodes each reply into a MainNewsData: the raw body string is logged through MyLog, then Gson
 * maps its keys onto the class's fields by name.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取首页弹出获奖消息
public abstract class MainNewsDataCallback extends Callback<MainNewsData> {
    @Override
    public MainNewsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, MainNewsData.class);
    }
}
