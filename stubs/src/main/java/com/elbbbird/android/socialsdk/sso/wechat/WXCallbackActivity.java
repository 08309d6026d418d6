// Stand-in for the elbbbird SocialSDK WeChat entry activity (not served by any registry): there is no WeChat
// result to hand on, so it closes at once.
package com.elbbbird.android.socialsdk.sso.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
