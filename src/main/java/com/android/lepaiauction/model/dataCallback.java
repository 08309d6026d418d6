/*
 * Reads the reply body once into a string, logs it, and lets Gson fill a data object with its code
 * and msg.
 */
package com.android.lepaiauction.model;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class dataCallback extends Callback<data> {
    @Override
    public data parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response", string);
        return new Gson().fromJson(string, data.class);
    }
}
