/*
 * Reads the reply body once as text, logs it under "response" in debug builds and lets Gson build
 * a MemberListData from it. Subclasses handle only onResponse and onError.
 */
package com.android.lepaiauction.model.member;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MemberListDataCallback extends Callback<MemberListData> {
    @Override
    public MemberListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response", string);
        return new Gson().fromJson(string, MemberListData.class);
    }
}
