/*
 * Checks both ways to sign out while member 57 is logged in. One goes from the mine tab of
 * MainActivity through a confirm popup; the other goes from the settings screen that BaseObject
 * shows for the title 设置. The first test checks that the mine fragment returns to its logged-out
 * state. The second checks that the preferences are emptied and the login screen is started.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void mineTabExitAsksThenSignsOut() throws Exception {
        MainActivity main = launch(MainActivity.class, null).get();
        // The fourth tab shows the fragment tagged TAG4. Its view is read only after this click
        // has added it.
        click(main.findViewById(R.id.mian_tab_rl_4));
        View mine = main.getSupportFragmentManager().findFragmentByTag("TAG4").getView();
        TextView name = mine.findViewById(R.id.user_name);
        assertTrue(waitFor(() -> "alice".equals(name.getText().toString())));
        TestSupport.idle(500); // onStart and onResume each ask for the member info, whose answer stores the id again
        click(mine.findViewById(R.id.mine_exit));
        // The exit button opens a popup, and the member stays logged in until the popup's sure
        // button is clicked.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(LoginState.getInstance().isLogin(main));
        click(confirm.getContentView().findViewById(R.id.mainmsg_sure));
        // Confirming closes the popup, ends the login, resets the name to 未登录 and hides the exit
        // button.
        assertFalse(confirm.isShowing());
        assertFalse(LoginState.getInstance().isLogin(main));
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_exit).getVisibility());
    }

    @Test
    public void settingsExitClearsTheLoginAndOpensTheLoginScreen() {
        // BaseObject shows the settings page when it is given the title 设置.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject.class).putExtra("title", "设置");
        BaseObject settings = launch(BaseObject.class, intent).get();
        assertTrue(LoginState.getInstance().isLogin(settings));
        click(settings.findViewById(R.id.mine_exit));
        // The settings exit clears every preference in one step and then starts LoginActivity.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
    }
}
