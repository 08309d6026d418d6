/*
 * Reads the reply body as text, writes it to the log under response, and lets a fresh Gson parse
 * it into a StoreGood for the subclass.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取拼单中商品数据
public abstract class StoreGoodCallback extends Callback<StoreGood> {
    @Override
    public StoreGood parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, StoreGood.class);
    }
}
