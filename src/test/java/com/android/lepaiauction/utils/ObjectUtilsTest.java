/*
 * Checks three ObjectUtils helpers: switching visibility between a retry panel and a progress
 * panel for a load state, building the request header from the stored login, and formatting money
 * and timestamps.
 */
package com.android.lepaiauction.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ObjectUtilsTest {

    @Test
    public void getDataNetShowsTheRightPanel() {
        Context c = RuntimeEnvironment.getApplication();
        LinearLayout retry = new LinearLayout(c);
        RelativeLayout progress = new RelativeLayout(c);
        // Each row holds a state, the expected retry visibility and the expected progress
        // visibility: state 1 hides both, 3 shows only progress, and 2 and 4 show only retry.
        int[][] expected = {{1, View.GONE, View.GONE}, {2, View.VISIBLE, View.GONE}, {3, View.GONE, View.VISIBLE}, {4, View.VISIBLE, View.GONE}};
        for (int[] e : expected) {
            ObjectUtils.GetDataNet(retry, progress, e[0]);
            assertEquals("retry, state " + e[0], e[1], retry.getVisibility());
            assertEquals("progress, state " + e[0], e[2], progress.getVisibility());
        }
    }

    @Test
    public void headerCarriesTheLoggedInUser() {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", "12").putString("threeplogintoken", "tok").commit();
        HashMap<String, String> header = ObjectUtils.getHeader(c);
        assertEquals("12", header.get("UID"));
        assertEquals("tok", header.get("TOKEN"));
        // Exactly two entries, so no other stored field is copied into the header.
        assertEquals(2, header.size());
    }

    @Test
    public void formatsMoneyAndTime() {
        assertEquals("12.50", ObjectUtils.decimalFormat("12.5"));
        assertEquals("3.00", ObjectUtils.decimalFormat("3"));
        // 0.125 must become 0.13, so a midpoint rounds up rather than to the even digit.
        assertEquals("0.13", ObjectUtils.decimalFormat("0.125"));
        TimeZone zone = TimeZone.getDefault();
        // The default zone is pinned to GMT+8 and restored in finally, so the expected text holds
        // on any machine and later tests keep their zone. The input is in seconds, and the UTC
        // midnight it denotes shows as 08:00 here.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2018-01-01 08:00:00", ObjectUtils.getStrTime("1514764800", "yyyy-MM-dd HH:mm:ss"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
