/*
 * Reads the body once into a string, logs it under the tag response, and parses it with Gson into
 * Auction_pastedturnover. An empty body produces null.
 */
package com.android.lepaiauction.model.auction;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_pastedturnoverCallback extends Callback<Auction_pastedturnover> {
    @Override
    public Auction_pastedturnover parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response", string);
        return new Gson().fromJson(string, Auction_pastedturnover.class);
    }
}
