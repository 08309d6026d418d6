/*
 * Turns an HTTP reply into a ShareDetail: the body is read once as text, logged under the tag
 * response, then parsed by a new Gson.
 */
package com.android.lepaiauction.model.detail;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//首页分享
public abstract class ShareDteailCallback extends Callback<ShareDetail> {
    @Override
    public ShareDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, ShareDetail.class);
    }
}
