package com.android.lepaiauction;

import android.content.Intent;

import com.android.lepaiauction.cache.DiskLruCacheHelper;
import com.android.lepaiauction.server.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash hands on to the main screen, which shows the home data; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestSupport.RealSleep.class)
public class StartTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HomeTestSupport.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void splashOpensMainScreenWithHomeData() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("the splash opens the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).getAsString("cache_home_sortdata_search").contains("数码"));

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(HomeTestSupport.waitFor(() -> {
            List<String> t = HomeTestSupport.texts(main.getWindow().getDecorView());
            return t.contains("智能手机") && t.contains("新手指南");
        }));
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : HomeTestSupport.texts(main.getWindow().getDecorView())) System.out.println(text);
    }
}
