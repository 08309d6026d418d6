/*
 * Tests the profile editor, opened with the extras the mine avatar passes, and the
 * TransparentActivity panels it starts for result, each selected by a show_type extra. Every
 * change follows the same path: click a profile row, launch the recorded panel intent, fill the
 * panel, confirm, wait for the panel to finish, then feed its result back into the profile with
 * receiveResult. Results are checked both on the profile rows and on the server through member
 * info. The phone panel also needs the captcha text read from its WebView and the SMS code the
 * local server issued.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.captcha;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile page as the "mine" avatar opens it, and the TransparentActivity panels it opens. */
@RunWith(RobolectricTestRunner.class)
public class DataEditActivityTest {
    private LocalServer server;
    private DataEditActivity profile;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
        login(57, "123456", "token-alice");
        // member_sexy 0 shows as 女. The sex panel later sets 男, which the server stores as sex 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEditActivity.class)
                .putExtra("member_avatar", "/upload/1/images/photo/57_src.png").putExtra("member_nick", "alice")
                .putExtra("member_phone", "13800000001").putExtra("member_sexy", "0");
        profile = launch(DataEditActivity.class, intent).get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** Clicks a profile row and starts the panel it asks for, as the system would. */
    private ShadowActivity.IntentForResult open(int row, int type) {
        click(profile.findViewById(row));
        ShadowActivity.IntentForResult panel = shadowOf(profile).getNextStartedActivityForResult();
        // In these tests show_type 3 is the nickname panel, 4 the mobile panel, 5 the password
        // panel and 6 the sex panel.
        assertEquals(type, panel.intent.getIntExtra("show_type", -1));
        return panel;
    }

    /** Runs the panel's confirm and hands its result back to the profile page. */
    private TransparentActivity confirm(ShadowActivity.IntentForResult panel, TransparentActivity t) throws Exception {
        click(t.findViewById(R.id.ll_change_yes));
        // Confirming may wait on the server, so the result is handed back only after the panel has
        // finished.
        assertTrue(waitFor(t::isFinishing));
        shadowOf(profile).receiveResult(panel.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        return t;
    }

    private static TransparentActivity start(ShadowActivity.IntentForResult panel) {
        return launch(TransparentActivity.class, panel.intent).get();
    }

    /**
     * Reads member 57's info directly from the server, so the tests check what was saved and not
     * only what the screen shows.
     */
    private String memberInfo() {
        return call(server, "/api/member/info", "57", "token-alice");
    }

    @Test
    public void nicknameAndSexPanelsUpdateTheProfile() throws Exception {
        assertEquals("alice", text(R.id.data_nick));
        assertEquals("13800000001", text(R.id.data_phone));
        assertEquals("女", text(R.id.data_sex));

        ShadowActivity.IntentForResult panel = open(R.id.data_nick_ll, 3);
        TransparentActivity t = start(panel);
        // The nickname panel opens with the current nick already filled in.
        assertEquals("alice", ((EditText) t.findViewById(R.id.ll_change_edit)).getText().toString());
        ((EditText) t.findViewById(R.id.ll_change_edit)).setText("阿丽");
        confirm(panel, t);
        // A confirmed panel returns RESULT_OK, and the profile row then shows the new nick.
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        assertEquals("阿丽", text(R.id.data_nick));

        panel = open(R.id.data_sex_ll, 6);
        t = start(panel);
        click(t.findViewById(R.id.radioMale));
        confirm(panel, t);
        assertEquals("男", text(R.id.data_sex));

        String info = memberInfo();
        // Both changes must be on the server: the new nickname, and sex 1 for the 男 picked with
        // radioMale.
        assertTrue(info, info.contains("\"nickname\":\"阿丽\"") && info.contains("\"sex\":\"1\""));
    }

    @Test
    public void mobileNeedsTheSmsCodeAndPasswordKeepsTheLogin() throws Exception {
        ShadowActivity.IntentForResult panel = open(R.id.data_phone_ll, 4);
        // The controller is kept so the panel can be paused and resumed later in this test.
        ActivityController<TransparentActivity> popup = launch(TransparentActivity.class, panel.intent);
        TransparentActivity t = popup.get();
        ((EditText) t.findViewById(R.id.ll_sign_phone)).setText("13900000057");
        // Sent before the captcha page set its session cookie: the server asks for the captcha.
        click(t.findViewById(R.id.ll_sign_code_send));
        assertTrue(waitForToast("图形验证码错误"));
        WebView web = t.findViewById(R.id.web_sign_code_send);
        ((EditText) t.findViewById(R.id.ll_sign_code_img)).setText(captcha(server, web));
        // the captcha host may set other cookies after the session's
        CookieManager.getInstance().setCookie(shadowOf(web).getLastLoadedUrl(), "lang=zh");
        // The second send carries the captcha text and succeeds even with an extra cookie set on
        // the captcha URL.
        click(t.findViewById(R.id.ll_sign_code_send));
        assertTrue(waitForToast("验证码已发送"));
        // The user reads the SMS in the messages app and comes back to the panel.
        popup.pause().stop().restart().start().resume();
        // Going through pause, stop and restart must neither finish the panel nor lose its typed
        // number.
        assertFalse(t.isFinishing());
        ((EditText) t.findViewById(R.id.ll_sign_code)).setText(server.smsCode("sms_register", "13900000057"));
        confirm(panel, t);
        // After confirmation with the SMS code, the profile shows the new number.
        assertEquals("13900000057", text(R.id.data_phone));

        // Read before the password change so the stored value can be compared after it.
        String upsw = prefs().getString("threepd", "");
        panel = open(R.id.data_pd_ll, 5);
        t = start(panel);
        ((EditText) t.findViewById(R.id.ll_change_pd_old)).setText("123456");
        ((EditText) t.findViewById(R.id.ll_change_pd_new)).setText("abc123");
        ((EditText) t.findViewById(R.id.ll_change_pd_newagain)).setText("abc123");
        confirm(panel, t);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The stored threepd changes with the new password and is still 32 characters long.
        assertNotEquals(upsw, prefs().getString("threepd", ""));
        assertEquals(32, prefs().getString("threepd", "").length());
        assertTrue(memberInfo().contains("\"mobile\":\"13900000057\""));
    }
}
