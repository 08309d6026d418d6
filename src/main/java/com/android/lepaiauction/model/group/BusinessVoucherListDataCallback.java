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
        // The fully qualified name is this package's own class; an empty body yields null and bad
        // JSON throws.
        com.android.lepaiauction.model.group.BusinessVoucherListData data=new Gson().fromJson(string,com.android.lepaiauction.model.group.BusinessVoucherListData.class);
        return data;
    }
}
