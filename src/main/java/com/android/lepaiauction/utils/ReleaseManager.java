/*
 * Writes an info-level log line only when BuildConfig.DEBUG is true, and String.valueOf turns a
 * null message into the text "null".
 */
package com.android.lepaiauction.utils;

import android.util.Log;

import com.android.lepaiauction.BuildConfig;

public class ReleaseManager {

    public static void printLog(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }
}
