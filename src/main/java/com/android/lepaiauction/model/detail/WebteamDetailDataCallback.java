/*
 * Decodes a reply into a WebMainDetail: the whole body is buffered as one string, logged, and then
 * mapped onto that class's fields by Gson.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//WEB正常详情查看
public abstract class WebteamDetailDataCallback extends Callback<WebMainDetail> {
    @Override
    public WebMainDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, WebMainDetail.class);
    }
}
