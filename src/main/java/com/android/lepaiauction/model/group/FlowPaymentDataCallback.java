/*
 * Parses the reply body into a FlowPaymentData with a fresh Gson after writing the raw text to the
 * log, so the logged text is exactly what was parsed.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

//FLOW拼单扣费
public abstract class FlowPaymentDataCallback extends Callback<FlowPaymentData> {
    @Override
    public FlowPaymentData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, FlowPaymentData.class);
    }
}
