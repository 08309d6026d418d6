/*
 * Parses the reply body into a StoreNew; the class stays abstract, so each caller subclasses it to
 * handle what comes back.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取拼单新品信息
public abstract class StoreNewCallback extends Callback<StoreNew> {
    @Override
    public StoreNew parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, StoreNew.class);
    }
}
