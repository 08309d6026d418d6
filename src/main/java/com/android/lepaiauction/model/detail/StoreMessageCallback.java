/*
 * Gives the subclass a StoreMessage parsed by Gson from the raw body text, after that text has
 * been logged with MyLog under the tag response.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取商铺消息
public abstract class StoreMessageCallback extends Callback<StoreMessage>{
    @Override
    public StoreMessage parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, StoreMessage.class);
    }
}
