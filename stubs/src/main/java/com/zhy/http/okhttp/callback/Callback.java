// Stand-in for okhttputils' Callback (not served by any registry), written from its callers:
// HttpUtils parses the reply with parseNetworkResponse and hands the result or the error on.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
