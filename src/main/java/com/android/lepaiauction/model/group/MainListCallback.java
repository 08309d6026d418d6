/*
 * Parses a reply into a MainList with Gson, logging the raw body under response and then the
 * parsed data part under response2, before returning the whole object.
 */
package com.android.lepaiauction.model.group;

import android.util.Log;

import com.android.lepaiauction.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainListCallback extends Callback<MainList> {

    @Override
    public MainList parseNetworkResponse(Response response, int id) throws Exception {
        // Read only once, because OkHttp does not allow a second read.
        String string = response.body().string();
        MyLog.w("response",string);
        MainList mainList=new Gson().fromJson(string,MainList.class);
        // An empty body makes Gson return null; a reply without data logs "null".
        Log.e("response2",String.valueOf(mainList == null ? null : mainList.getData()));
        return mainList;
    }
}
