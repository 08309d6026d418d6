/*
 * Maps each reply to a paydone through Gson after logging the raw body; any read or parse
 * exception passes out of this method to its caller.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class paydoneCallback extends Callback<paydone> {

    @Override
    public paydone parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, paydone.class);
    }
}
