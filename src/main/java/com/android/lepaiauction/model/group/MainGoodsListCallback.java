/*
 * Reads the body as text, logs it, and returns the MainGoodsList that Gson decodes from it;
 * malformed JSON throws out of this method instead of returning.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//获取首页的商品
public abstract class MainGoodsListCallback extends Callback<MainGoodsList> {

    @Override
    public MainGoodsList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, MainGoodsList.class);
    }
}
