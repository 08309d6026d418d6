/*
 * At process start, sets up HttpUtils first and then gives the websocket library its connect
 * address built through HttpUtils.url.
 */
package com.android.lepaiauction.app;

import android.app.Application;

import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.zhangke.websocket.WebSocketSetting;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.init(this);
        // Has to follow HttpUtils.init, because the socket URL is built by HttpUtils.url.
        WebSocketSetting.setConnectUrl(HttpUtils.url(ConstantsUrl.SOCKET_URL));
    }
}
