/*
 * Parses the reply into a wchatpaydone with Gson after logging the body text it reads; an empty
 * body gives null rather than an object.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class wchatpaydoneCallback extends Callback<wchatpaydone> {

    @Override
    public wchatpaydone parseNetworkResponse(Response response, int id) throws Exception {
        String string=response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, wchatpaydone.class);
    }
}
