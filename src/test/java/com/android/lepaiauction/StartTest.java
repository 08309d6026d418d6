/*
 * Robolectric tests of the app's start against the replacement server. The splash must start
 * MainActivity and finish itself, leaving a cached entry that holds 数码. The main screen, launched
 * with the splash's intent, must then show the home data, and its shown texts are printed. A
 * splash left with back must start nothing.
 */
package com.android.lepaiauction;

import android.content.Intent;

import com.android.lepaiauction.cache.DiskLruCacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash hands on to the main screen, which shows the home data; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void splashOpensMainScreenWithHomeData() throws Exception {
        WelcomeActivity welcome = TestSupport.launch(WelcomeActivity.class, null).get();
        // The splash's timer thread starts the next screen, then finishes it.
        assertTrue(TestSupport.waitFor(welcome::isFinishing));
        // The first activity the splash started, which must be the main screen.
        Intent next = TestSupport.next(welcome);
        assertNotNull("the splash opens the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // By the time the splash has finished, the disk cache entry under this key must hold 数码.
        assertTrue(new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).getAsString("cache_home_sortdata_search").contains("数码"));

        // Launched with the splash's own intent, as the system would start it.
        final MainActivity main = TestSupport.launch(MainActivity.class, next).get();
        // Both a goods name and a home entry must be shown before the texts are printed.
        assertTrue(TestSupport.waitFor(() -> {
            List<String> t = TestSupport.texts(main.getWindow().getDecorView());
            return t.contains("智能手机") && t.contains("新手指南");
        }));
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : TestSupport.texts(main.getWindow().getDecorView())) System.out.println(text);
    }

    @Test
    public void splashLeftWithBackOpensNothing() throws Exception {
        // The first splash may take its 2 s to load its classes: it only warms them up.
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).create().destroy();
        // Lets the first splash's 2 s timer run out, then drops whatever it started, so that only
        // the second splash is checked.
        TestSupport.idle(2500);
        shadowOf(first.get()).clearNextStartedActivities();
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).create();
        // Back is pressed before the timer fires, and the activity is then destroyed, as the
        // system does on leaving.
        c.get().onBackPressed();
        c.destroy();
        // Waits past the 2 s timer, so a start the timer still made would show up now.
        TestSupport.idle(2500);
        assertNull(TestSupport.next(c.get()));
    }
}
