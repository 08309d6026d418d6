/*
 * Parses each reply into a StoreInfo; the body text is taken once, because OkHttp consumes the
 * body on reading, and is reused for both the log and Gson.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取商铺数据
public abstract class StoreInfoCallback extends Callback<StoreInfo> {

    @Override
    public StoreInfo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, StoreInfo.class);

    }
}
