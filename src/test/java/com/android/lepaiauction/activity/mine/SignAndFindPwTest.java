/*
 * Covers the screens reached from LoginActivity against the local server: registration, password
 * reset, and Weibo sign-in that binds a phone through SignActivity. openFromLogin taps a link,
 * checks which screen the started intent names, and launches it from that intent. smsCode fills
 * the captcha shown in the screen's WebView and the phone, asks for a code, and reads back the
 * code the server sent. Each success is confirmed through the server itself, either by member info
 * for the stored id and token or by logging in with the new password.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.captcha;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, password reset and third-party sign-in, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignAndFindPwTest {
    /**
     * Shared by the helpers so captcha and SMS codes come from the same server the screens call.
     */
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
     * Sets text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The tapped link only records a started intent without launching anything. The test checks
     * the intent's class and launches the screen itself from it.
     */
    private <T extends Activity> T openFromLogin(int link, Class<T> screen) {
        LoginActivity login = launch(LoginActivity.class, null).get();
        click(login.findViewById(link));
        Intent intent = next(login);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent).get();
    }

    /** Types the captcha and the phone, asks for the SMS code and returns it. */
    private String smsCode(Activity a, String act, String phone) throws Exception {
        // captcha returns the answer for the image this WebView loaded.
        WebView web = a.findViewById(R.id.web_sign_code_send);
        type(a, R.id.ll_sign_code_img, captcha(server, web));
        // the captcha host may set other cookies after the session's
        CookieManager.getInstance().setCookie(shadowOf(web).getLastLoadedUrl(), "lang=zh");
        type(a, R.id.ll_sign_phone, phone);
        click(a.findViewById(R.id.ll_sign_code_send));
        // The toast shows the server accepted the captcha and sent a code; the code is then read
        // back by action name and phone.
        assertTrue(waitForToast("验证码已发送"));
        return server.smsCode(act, phone);
    }

    @Test
    public void registersAndStaysLoggedIn() throws Exception {
        SignActivity sign = openFromLogin(R.id.login_sign, SignActivity.class);
        // Sent before the captcha page set its session cookie: the server asks for the captcha.
        type(sign, R.id.ll_sign_phone, "13900000009");
        click(sign.findViewById(R.id.ll_sign_code_send));
        assertTrue(waitForToast("图形验证码错误"));
        // This second request goes through smsCode, after the captcha page has loaded, and
        // succeeds.
        String code = smsCode(sign, "sms_register", "13900000009");
        type(sign, R.id.ll_sign_code, code);
        type(sign, R.id.ll_sign_pd, "pass99");
        click(sign.findViewById(R.id.register));
        // Registration finishes the screen and stores the new account's id and token under threeid
        // and threeplogintoken, the keys the Weibo test also reads.
        assertTrue(waitFor(sign::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String id = prefs().getString("threeid", "");
        String token = prefs().getString("threeplogintoken", "");
        // The stored token is what member calls send, so it must be one the server accepts.
        String info = call(server, "/api/member/info", id, token);
        assertTrue(info, info.contains("\"mobile\":\"13900000009\""));
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        FindPwActivity find = openFromLogin(R.id.login_findpw, FindPwActivity.class);
        String code = smsCode(find, "sms_chpass", "13800000002");
        // Chooses a code that can never equal the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(find, R.id.ll_sign_code, "000000".equals(code) ? "111111" : "000000");
        type(find, R.id.ll_sign_pd, "newpass");
        type(find, R.id.ll_sign_pd_confirm, "newpass");
        click(find.findViewById(R.id.register));
        // The wrong code is refused with a toast and the screen stays open for the retry with the
        // real code.
        assertTrue(waitForToast("短信验证码错误"));

        type(find, R.id.ll_sign_code, code);
        click(find.findViewById(R.id.register));
        assertTrue(waitFor(find::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Logs in as bob with the new password as form fields and no id or token. code 0 in the
        // body shows the reset reached the account.
        String body = call(server, "/api/login/act_login", null, null, "username", "bob", "password", "newpass");
        assertTrue(body, body.contains("\"code\":0"));
    }

    @Test
    public void weiboSignInBindsANewAccountAndLogOutRevokesIt() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null).get();
        // The Weibo account has no phone yet, so login asks for binding and starts SignActivity
        // for result.
        click(login.findViewById(R.id.login_weibo));
        assertTrue(waitForToast("请绑定手机号"));
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        SignActivity sign = launch(SignActivity.class, bind.intent).get();
        type(sign, R.id.ll_sign_code, smsCode(sign, "sms_register", "13900000010"));
        type(sign, R.id.ll_sign_pd, "pass99");
        click(sign.findViewById(R.id.register));
        assertTrue(waitFor(sign::isFinishing));
        // Hands the sign screen's result code back to login, which then finishes with
        // threeplogintype stored as 1.
        shadowOf(login).receiveResult(bind.intent, shadowOf(sign).getResultCode(), null);
        assertTrue(waitFor(login::isFinishing));
        assertEquals(1, prefs().getInt("threeplogintype", -1));
        String info = call(server, "/api/member/info", prefs().getString("threeid", ""), prefs().getString("threeplogintoken", ""));
        assertTrue(info, info.contains("\"mobile\":\"13900000010\""));

        // The socialsdk prefs hold the Weibo sign-in flag. It is true after binding and must be
        // false once the user exits from the mine tab.
        SharedPreferences sdk = RuntimeEnvironment.getApplication().getSharedPreferences("socialsdk", Context.MODE_PRIVATE);
        assertTrue(sdk.getBoolean("weibo_signed_in", false));
        MainActivity main = launch(MainActivity.class, null).get();
        click(main.findViewById(R.id.mian_tab_rl_4));
        // The mine tab is the fragment tagged TAG4. Its exit asks for confirmation in a popup
        // window, whose confirm button does the log-out.
        click(main.getSupportFragmentManager().findFragmentByTag("TAG4").getView().findViewById(R.id.mine_exit));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mainmsg_sure));
        assertFalse(sdk.getBoolean("weibo_signed_in", false));
    }
}
