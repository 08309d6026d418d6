/*
 * Splash screen that starts category loading and moves to MainActivity after a fixed delay. If the
 * intent was brought to front, the activity finishes at once and does nothing else. Otherwise it
 * records itself in the static instance, opens a disk cache, fires the category request when a
 * network is connected, and schedules MainActivity for 2000 ms later on a Timer thread. When the
 * request succeeds with code 0, its string form is written to the cache. onDestroy cancels the
 * timer so a splash destroyed early does not launch MainActivity.
 */
package com.android.lepaiauction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.lepaiauction.cache.DiskLruCacheHelper;
import com.android.lepaiauction.model.group.MainSearchSortData;
import com.android.lepaiauction.model.group.MainSearchSortDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Holds the same object as this; the anonymous timer task and the HTTP callback use it as
     * their Context.
     */
    private WelcomeActivity mcontext;
    //缓存
    private DiskLruCacheHelper helper;
    /**
     * Set in onCreate and not cleared anywhere in this class.
     */
    public static WelcomeActivity instance = null;

    private Intent serviceIntent;
    private Intent serviceIntent3;
    private Intent serviceIntent1;
    private Intent serviceIntent2;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 解决退出程序重复实例化问题
         */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning skips all setup, so no cache is opened, no request is sent and no timer is
            // created.
            finish();
            return;
        }

        instance = this;
        mcontext=this;
        // If opening the cache throws, helper stays null and the response callback skips writing.
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The request is fired before the timer starts, but nothing waits for it; MainActivity can
        // start before the response arrives.
        GetSortData();
        initData();

    }

    private void initData() {
        timer = new Timer();
        // This runs on the Timer thread after 2000 ms whether or not the category request has
        // finished, unless the splash is destroyed first.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                startActivity(new Intent(mcontext, MainActivity.class));
                finish();
            }

        }, 2000);
    }

    private void GetSortData() {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String url = "https://www.auction.example/api/goods/getcat";


        MyLog.e("地址", url);

        // Without a connection no request is made and the cache entry keeps whatever value it held
        // before.
        if (networkConnected) {
            //网络
            HttpUtils.get(url, null, new MainSearchSortDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {
                    // Only a response with code 0 is cached; its toString() overwrites any earlier
                    // value under the same key.
                    if (response.getCode() == 0) {
                        //商品分类
                        if (helper != null) {
                            helper.put("cache_home_sortdata_search", response.toString());
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null when onCreate returned early, because initData never ran.
        if (timer != null) timer.cancel();

    }

}
