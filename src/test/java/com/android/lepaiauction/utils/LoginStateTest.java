/*
 * Checks that LoginState reads the userthreedata shared preferences on each call rather than
 * caching them. With the file empty it reports logged out and an empty id; after a login is
 * written it returns every stored field; after the file is cleared it reports logged out again.
 */
package com.android.lepaiauction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void followsTheStoredLogin() {
        Context c = RuntimeEnvironment.getApplication();
        LoginState state = LoginState.getInstance();
        assertFalse(state.isLogin(c));
        assertEquals("", state.getid(c));

        // as SignActivity stores a password login
        SharedPreferences sp = c.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        sp.edit().putString("threename", "nick").putString("threephoto", "p.png").putString("threeid", "12")
                .putString("threepd", "upsw").putString("threeplogintoken", "tok").putInt("threeplogintype", 2).commit();
        assertTrue(state.isLogin(c));
        assertEquals("12", state.getid(c));
        assertEquals("upsw", state.getpd(c));
        assertEquals("nick", state.getUserInfo(c, 0));
        assertEquals("p.png", state.getUserInfo(c, 1));
        assertEquals("tok", state.getUserInfo(c, 2));
        // getUserInfo indexes 0 to 3 as name, photo, token and login type, and the int type comes
        // back as a string.
        assertEquals("2", state.getUserInfo(c, 3));

        // the logout in Fragment4 clears the file
        sp.edit().clear().commit();
        assertFalse(state.isLogin(c));
        assertEquals("", state.getid(c));
        // With no stored type the fallback is "0", not an empty string like the id.
        assertEquals("0", state.getUserInfo(c, 3));
    }
}
