package com.android.lepaiauction.activity.mine;

import android.content.Intent;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.server.LocalServer;
import com.android.lepaiauction.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.lepaiauction.activity.mine.AccountTestSupport.click;
import static com.android.lepaiauction.activity.mine.AccountTestSupport.login;
import static com.android.lepaiauction.activity.mine.AccountTestSupport.next;
import static com.android.lepaiauction.activity.mine.AccountTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void settingsExitClearsTheLoginAndOpensTheLoginScreen() {
        login("57", "token-alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject.class).putExtra("title", "设置");
        BaseObject settings = Robolectric.buildActivity(BaseObject.class, intent).setup().get();
        assertTrue(LoginState.getInstance().isLogin(settings));
        click(settings.findViewById(R.id.mine_exit));
        assertFalse(LoginState.getInstance().isLogin(settings));
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
    }
}
