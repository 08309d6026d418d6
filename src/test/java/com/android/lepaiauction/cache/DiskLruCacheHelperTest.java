/*
 * Checks that DiskLruCacheHelper keeps a string under a key so that a second helper on the same
 * Context reads what the first wrote, and that a later put replaces the earlier value.
 */
package com.android.lepaiauction.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskLruCacheHelperTest {

    @Test
    public void valuesSurviveANewHelper() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        DiskLruCacheHelper writer = new DiskLruCacheHelper(c);
        // A key never written reads as null.
        assertNull(writer.getAsString("cache_home_sortdata_search"));
        writer.put("cache_home_sortdata_search", "{\"code\":0,\"data\":[]}");
        writer.put("cache_home_sortdata_search", "{\"code\":0,\"data\":[{\"id\":\"1\"}]}");
        // WelcomeActivity writes, MainTab reads with its own helper
        assertEquals("{\"code\":0,\"data\":[{\"id\":\"1\"}]}", new DiskLruCacheHelper(c).getAsString("cache_home_sortdata_search"));
    }
}
