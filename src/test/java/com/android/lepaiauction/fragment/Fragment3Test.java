/*
 * Tests the category tab of MainActivity, the fragment tagged TAG3. It checks that the tab lists
 * categories alongside auctions and that tapping another category swaps the auction list. It also
 * checks that when requests go to an unreachable address, the auctions still show after a pull to
 * refresh.
 */
package com.android.lepaiauction.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void categoryTapListsItsAuctions() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        // The fragment appears only after the tab is tapped, so the test waits until it exists,
        // has a view and shows both 智能手机 and 家居.
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        assertTrue(TestSupport.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG3");
            return f != null && f.getView() != null && TestSupport.texts(f.getView()).contains("智能手机")
                    && TestSupport.texts(f.getView()).contains("家居");
        }));
        Fragment3 tab = (Fragment3) main.getSupportFragmentManager().findFragmentByTag("TAG3");
        ListView categories = tab.getView().findViewById(R.id.sort_listview);
        // Taps the third category row as position 2 with id 2. The list must then show 不粘锅 and no
        // longer 智能手机.
        categories.performItemClick(categories.getChildAt(2), 2, 2);

        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(tab.getView()).contains("不粘锅")
                && !TestSupport.texts(tab.getView()).contains("智能手机")));
    }

    @Test
    public void pullAfterTheCategoriesFailedReloadsTheAuctions() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        // Keeps the current address to restore in finally, since other tests read the same
        // property.
        String up = System.getProperty("lepai.server");
        // Points requests at localhost port 1, where nothing is expected to answer, before the tab
        // is opened.
        System.setProperty("lepai.server", "http://127.0.0.1:1");
        try {
            main.findViewById(R.id.mian_tab_rl_3).performClick();
            assertTrue(TestSupport.waitFor(() -> {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG3");
                return f != null && f.getView() != null && TestSupport.texts(f.getView()).contains("智能手机");
            }));
            View tab = main.getSupportFragmentManager().findFragmentByTag("TAG3").getView();
            TestSupport.pull(tab.findViewById(R.id.swipe_refresh_layout));
            // the reload runs a second after the pull
            TestSupport.idle(1500);
            // The wait after the idle checks the auctions show once the delayed reload has run.
            assertTrue(TestSupport.waitFor(() -> TestSupport.texts(tab).contains("智能手机")));
        } finally {
            System.setProperty("lepai.server", up);
        }
    }
}
