/*
 * Reads screen metrics from the context's resources to convert dp to pixels and to give the window
 * width in pixels.
 */
package com.android.lepaiauction.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 1.5 is 15.0 +
        // 0.5, giving 15, and 3dp gives 4.5 + 0.5, giving 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
