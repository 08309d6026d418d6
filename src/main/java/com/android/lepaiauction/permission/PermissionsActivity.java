/*
 * Runs a permission request inside its own Activity and reports the outcome through setResult. A
 * caller starts it through startActivityForResult with the permissions, and onCreate skips the
 * system dialog when nothing is missing. Otherwise onRequestPermissionsResult turns the user's
 * answers into one result code before finishing.
 */
package com.android.lepaiauction.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/** Asks for the given permissions; the result is PERMISSIONS_GRANTED, or PERMISSIONS_DENIED (1) on refusal. */
public class PermissionsActivity extends Activity {
    private static final int PERMISSIONS_GRANTED = 0;
    private static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permission.extra_permission";

    /**
     * The permissions travel as a String array extra. requestCode belongs to the caller and comes
     * back with the result code in the caller's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra, an empty array, or permissions that are all already granted finish at
        // once with PERMISSIONS_GRANTED.
        if (permissions == null || !new PermissionsChecker(this).lacksPermissions(permissions)) {
            finishWith(PERMISSIONS_GRANTED);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finishWith(PERMISSIONS_DENIED);
                return;
            }
        }
        // An empty grantResults, which the system gives when the request is interrupted, counts as
        // denied.
        finishWith(grantResults.length > 0 ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
    }

    private void finishWith(int result) {
        setResult(result);
        finish();
    }
}
