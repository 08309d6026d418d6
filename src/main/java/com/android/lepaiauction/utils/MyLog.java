/*
 * Writes error and warning logs only in debug builds, so release builds print nothing; a null
 * message is logged as the text "null".
 */
package com.android.lepaiauction.utils;

import android.util.Log;

import com.android.lepaiauction.BuildConfig;

public class MyLog {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, String.valueOf(msg));
    }
}
