/*
 * Gives back a MainNewOrderMsgData parsed by Gson from the reply text, which is read from the body
 * once and logged under the tag response first.
 */
package com.android.lepaiauction.model.group;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public  abstract class MainNewOrderMsgDataCallback extends Callback<MainNewOrderMsgData> {
    @Override
    public MainNewOrderMsgData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, MainNewOrderMsgData.class);
    }
}
