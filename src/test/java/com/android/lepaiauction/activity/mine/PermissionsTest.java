package com.android.lepaiauction.activity.mine;

import android.content.pm.PackageManager;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.permission.PermissionsActivity;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity asks for its permissions through PermissionsActivity and closes when they are refused. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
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
    public void refusalReturnsOneAndClosesTheMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        while (!PermissionsActivity.class.getName().equals(ask.intent.getComponent().getClassName())) {
            ask = shadowOf(main).getNextStartedActivityForResult();
        }
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.CAMERA"));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        results[0] = PackageManager.PERMISSION_DENIED;
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(permissions.isFinishing());
        assertEquals(1, shadowOf(permissions).getResultCode());

        shadowOf(main).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);
        assertTrue(main.isFinishing());
        controller.destroy();
    }
}
