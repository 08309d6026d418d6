/*
 * Maps a JSON string onto an instance of the given class, creating a new Gson for each call.
 */
package com.android.lepaiauction.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T parseJSON(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
