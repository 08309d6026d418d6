/*
 * Turns a reply into a BusinessVoucherListData: the body is read once into a string, which is
 * logged under response and then given to a new Gson for parsing.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BusinessVoucherListDataCallback extends Callback<BusinessVoucherListData> {

    @Override
    public BusinessVoucherListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        // An empty body yields null and bad JSON throws.
        return new Gson().fromJson(string, BusinessVoucherListData.class);
    }
}
