/*
 * Subclasses the SDK's WeChat callback activity unchanged, adding no behaviour.
 */
package com.android.lepaiauction.wxapi;

import com.elbbbird.android.socialsdk.sso.wechat.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
