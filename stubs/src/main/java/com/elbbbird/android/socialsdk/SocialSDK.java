// Stand-in for the elbbbird SocialSDK (not served by any registry), written from its callers: no share or sign-in
// service is available, so each share reports failure on the bus and there is no sign-in to revoke.
package com.elbbbird.android.socialsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialSDK {

    public static void shareToWeChat(Context context, String appId, SocialShareScene scene) {
        fail(scene);
    }

    public static void shareToWeChatTimeline(Context context, String appId, SocialShareScene scene) {
        fail(scene);
    }

    public static void shareToQQ(Activity activity, String appId, SocialShareScene scene) {
        fail(scene);
    }

    public static void shareToQZone(Activity activity, String appId, SocialShareScene scene) {
        fail(scene);
    }

    public static void shareToWeibo(Activity activity, String appKey, SocialShareScene scene) {
        fail(scene);
    }

    public static void shareToWeiboCallback(Intent intent, IWeiboHandler.Response response) {
    }

    public static void shareToQCallback(int requestCode, int resultCode, Intent data) {
    }

    public static void revokeWeibo(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void revokeQQ(Context context) {
    }

    private static void fail(SocialShareScene scene) {
        BusProvider.getInstance().post(new ShareBusEvent(1, scene.getType(), new Exception("share service not available")));
    }
}
