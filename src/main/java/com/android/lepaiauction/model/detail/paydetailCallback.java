/*
 * Reads the body text, logs it under response, and returns it parsed by Gson as a paydetail; a
 * body that Gson cannot parse makes this method throw.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class paydetailCallback extends Callback<paydetail> {

    @Override
    public paydetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, paydetail.class);
    }
}
