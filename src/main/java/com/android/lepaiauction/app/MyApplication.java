package com.android.lepaiauction.app;

import android.app.Application;

import com.android.lepaiauction.utils.HttpUtils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.init(this);
    }
}
