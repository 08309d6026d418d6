package com.android.lepaiauction.fragment;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.android.lepaiauction.HomeTestSupport;
import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.server.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestSupport.RealSleep.class)
public class Fragment3Test {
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
    public void categoryTapListsItsAuctions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        assertTrue(HomeTestSupport.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG3");
            return f != null && f.getView() != null && HomeTestSupport.texts(f.getView()).contains("智能手机")
                    && HomeTestSupport.texts(f.getView()).contains("家居");
        }));
        Fragment3 tab = (Fragment3) main.getSupportFragmentManager().findFragmentByTag("TAG3");
        ListView categories = tab.getView().findViewById(R.id.sort_listview);
        categories.performItemClick(categories.getChildAt(2), 2, 2);

        assertTrue(HomeTestSupport.waitFor(() -> HomeTestSupport.texts(tab.getView()).contains("不粘锅")
                && !HomeTestSupport.texts(tab.getView()).contains("智能手机")));
    }
}
