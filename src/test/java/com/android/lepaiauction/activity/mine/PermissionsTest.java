/*
 * Checks the permission round trip of MainActivity. It starts PermissionsActivity for result with
 * request code 0, a refused permission makes that screen finish with result code 1, and passing
 * that result back makes MainActivity finish. The two activities are launched separately, so the
 * test carries the request intent and the result across by hand.
 */
package com.android.lepaiauction.activity.mine;

import android.content.pm.PackageManager;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.permission.PermissionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.android.lepaiauction.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity asks for its permissions through PermissionsActivity and closes when they are refused. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void refusalAnswersOneAndClosesTheMainScreen() {
        MainActivity main = launch(MainActivity.class, null).get();
        ShadowActivity.IntentForResult ask;
        // MainActivity may start other activities first, so started intents are drained until the
        // PermissionsActivity one appears. If none does, ask becomes null and the loop throws.
        do {
            ask = shadowOf(main).getNextStartedActivityForResult();
        } while (!PermissionsActivity.class.getName().equals(ask.intent.getComponent().getClassName()));
        assertEquals(0, ask.requestCode);
        PermissionsActivity permissions = launch(PermissionsActivity.class, ask.intent).get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.CAMERA"));
        // Grants every requested permission except index 2, so the request must hold at least
        // three permissions.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        results[2] = PackageManager.PERMISSION_DENIED;
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(permissions.isFinishing());
        assertEquals(1, shadowOf(permissions).getResultCode());

        // Feeds back the code PermissionsActivity actually set rather than a literal 1.
        shadowOf(main).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);
        assertTrue(main.isFinishing());
    }
}
