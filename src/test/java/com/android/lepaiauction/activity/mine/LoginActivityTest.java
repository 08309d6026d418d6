/*
 * Tests the login screen against the local server, starting with nobody logged in. A wrong
 * password shows the server's message, keeps the screen open and stores no member id. The seeded
 * alice with 123456 finishes the screen and stores the id, the name, a token, a 32-character
 * threepd and login type 0 in the preferences. Empty fields and a missing network are caught
 * before any request and reported by toast.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        activity = launch(LoginActivity.class, null).get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Fills both fields and clicks login. Each call overwrites whatever the previous call typed.
     */
    private void submit(String phone, String pd) {
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_pd)).setText(pd);
        click(activity.findViewById(R.id.login));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageThenTheSeedUserLogsIn() throws Exception {
        // LoginActivity keeps a static instance that points at the screen now on display.
        assertTrue(LoginActivity.instance == activity);
        submit("alice", "wrong");
        assertTrue(waitForToast("用户名或密码错误"));
        assertFalse(activity.isFinishing());
        // After the failed login no id is stored, so the default "" comes back.
        assertEquals("", prefs().getString("threeid", ""));

        submit("alice", "123456");
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("57", prefs().getString("threeid", ""));
        assertEquals("alice", prefs().getString("threename", ""));
        assertTrue(prefs().getString("threeplogintoken", "").length() > 0);
        assertEquals(32, prefs().getString("threepd", "").length());
        assertEquals(0, prefs().getInt("threeplogintype", -1));
    }

    @Test
    public void emptyFieldsAndOfflineSendNothing() {
        // These checks run before any request, so each toast is read straight after the click
        // without waiting.
        submit("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("alice", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login shows a connection error and stores nothing, so reading
        // threeid returns the null default.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("alice", "123456");
        assertEquals("网络连接出错了", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(prefs().getString("threeid", null));
    }
}
