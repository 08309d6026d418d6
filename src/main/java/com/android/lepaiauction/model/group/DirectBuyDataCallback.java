/*
 * Converts the reply body into a DirectBuyData by logging the text and parsing it with Gson; the
 * same string feeds both steps, since the body can be read only once.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//提交商品购买信息，区分直接购买和参团购买
public abstract class DirectBuyDataCallback extends Callback<DirectBuyData>{
    @Override
    public DirectBuyData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, DirectBuyData.class);
    }
}
