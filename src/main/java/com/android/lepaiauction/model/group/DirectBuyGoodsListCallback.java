/*
 * Returns a DirectBuyGoodsList that Gson builds from the body text, which is logged under response
 * first; keys absent from the JSON leave the matching fields at their defaults.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//提交需要购买的商品信息
public abstract class DirectBuyGoodsListCallback extends Callback<DirectBuyGoodsList> {
    @Override
    public DirectBuyGoodsList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, DirectBuyGoodsList.class);
    }
}
