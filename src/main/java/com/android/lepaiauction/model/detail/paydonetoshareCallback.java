/*
 * Buffers the reply body once, logs that text, and hands back a paydonetoshare built from it by a
 * new Gson instance on every call.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//支付成功分享
public abstract class paydonetoshareCallback extends Callback<paydonetoshare> {
    @Override
    public paydonetoshare parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, paydonetoshare.class);
    }
}
