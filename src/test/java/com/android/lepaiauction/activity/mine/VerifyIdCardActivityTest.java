/*
 * Checks ID-card verification for user 58 against the server's checkIdCard status, which reads 1
 * before and 2 after success. The screen rejects an empty name locally with a toast. A malformed
 * number gets the server's message while the screen stays open. A well-formed 18-character number
 * finishes the screen with 认证成功.
 */
package com.android.lepaiauction.activity.mine;

import android.widget.EditText;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerifyIdCardActivityTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Reads the status straight from the server with bob's credentials, independent of the screen.
     */
    private String status() {
        return call(server, "/api/member/checkIdCard", "58", "token-bob");
    }

    @Test
    public void badNumberShowsTheServerMessageThenVerificationEndsTheCheck() throws Exception {
        login(58, "654321", "token-bob");
        assertTrue(status().contains("\"status\":1"));
        VerifyIdCardActivity activity = launch(VerifyIdCardActivity.class, null).get();
        EditText name = activity.findViewById(R.id.idcard_name);
        EditText num = activity.findViewById(R.id.idcard_num);
        click(activity.findViewById(R.id.idcard_submit));
        // With both fields empty the name check comes first; its toast is read immediately,
        // without waiting.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        name.setText("王小明");
        // A ten-character number gets past the screen to the server, which rejects it, so the test
        // waits for the server's toast.
        num.setText("1101011990");
        click(activity.findViewById(R.id.idcard_submit));
        assertTrue(waitForToast("请填写正确的姓名和身份证号"));
        assertFalse(activity.isFinishing());

        // Eighteen characters ending in X; the name from the previous step is kept.
        num.setText("11010119900307123X");
        click(activity.findViewById(R.id.idcard_submit));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(status().contains("\"status\":2"));
    }
}
