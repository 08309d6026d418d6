/*
 * Reads the whole response body as text and logs it with MyLog under the tag "response". It then
 * returns the SignInData that Gson builds from that text, leaving the result handlers to
 * subclasses.
 */
package com.android.lepaiauction.model.member;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SignInDataCallback extends Callback<SignInData>  {
    @Override
    public SignInData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MyLog.w("response",string);
        return new Gson().fromJson(string, SignInData.class);
    }
}
