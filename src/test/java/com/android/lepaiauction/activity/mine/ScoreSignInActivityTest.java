/*
 * Tests the points sign-in screen for user 58. The score loads from the server, tapping sign-in
 * shows a dialog with the points gained and the streak, and confirming switches the screen to its
 * signed-in state. It also checks that the score-detail link opens BaseObject titled 积分明细. A
 * second test checks that the rules dialog still opens under a stale login.
 */
package com.android.lepaiauction.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoreSignInActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Reads a TextView by id under any root; used for both the activity's decor view and the
     * dialog's window.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInOnceADayAndLinksToThePointsDetail() throws Exception {
        login(58, "654321", "token-bob");
        ScoreSignInActivity activity = launch(ScoreSignInActivity.class, null).get();
        View rightNow = activity.findViewById(R.id.sign_in_rightnow);
        // The layout already reads 今日签到; the score comes with the server's answer.
        assertTrue(waitFor(() -> "0".equals(text(activity.getWindow().getDecorView(), R.id.sign_in_score))));
        assertEquals("今日签到", text(activity.getWindow().getDecorView(), R.id.signin_date));
        assertEquals(View.VISIBLE, rightNow.getVisibility());

        click(rightNow);
        // The dialog appears only after the sign-in request returns, so the latest dialog is
        // polled rather than read right after the click.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.getWindow().getDecorView();
        // A first sign-in of the day gives 5 points and a one-day streak, so the screen's score
        // later goes from 0 to 5.
        assertEquals("获得 5 积分", text(content, R.id.dialog_tv_score_num));
        assertEquals("已连续签到1天", text(content, R.id.dialog_tv_sign_day));
        click(content.findViewById(R.id.dialog_sure));
        // Only the dialog's confirm button changes the date label to 明日签到, hides the sign-now
        // button and shows the signed view.
        assertTrue(waitFor(() -> "明日签到".equals(text(activity.getWindow().getDecorView(), R.id.signin_date))));
        assertEquals(View.GONE, rightNow.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in).getVisibility());
        assertEquals("5", text(activity.getWindow().getDecorView(), R.id.sign_in_score));

        click(activity.findViewById(R.id.main_top_scoredetail));
        // next gives the intent the score-detail tap started.
        Intent detail = next(activity);
        assertEquals(BaseObject.class.getName(), detail.getComponent().getClassName());
        assertEquals("积分明细", detail.getStringExtra("title"));
    }

    @Test
    public void rulesOpenWhenTheIndexBringsNone() throws Exception {
        // The stale token makes the index request fail, so no rules arrive from the server. The
        // rules row must still show a dialog.
        login(58, "old", "stale-token");
        ScoreSignInActivity activity = launch(ScoreSignInActivity.class, null).get();
        click(activity.findViewById(R.id.signin_rule_ll));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
