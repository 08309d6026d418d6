// Stand-in for the elbbbird SocialSDK (not served by any registry), written from its callers: no share or sign-in
// service is available, so each share reports failure on the bus, and a sign-in answers on the bus with a plain
// identity of this device (an openid made once per platform and kept), signed in until it is revoked.
package com.elbbbird.android.socialsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.util.UUID;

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

    public static void oauthWeibo(Context context) {
        oauth(context, "weibo");
    }

    public static void oauthWeChat(Context context) {
        oauth(context, "wechat");
    }

    public static void oauthQQ(Context context) {
        oauth(context, "qq");
    }

    public static void revokeWeibo(Context context) {
        revoke(context, "weibo");
    }

    public static void revokeWeChat(Context context) {
        revoke(context, "wechat");
    }

    public static void revokeQQ(Context context) {
        revoke(context, "qq");
    }

    private static void oauth(Context context, String platform) {
        SharedPreferences sp = context.getSharedPreferences("socialsdk", Context.MODE_PRIVATE);
        String openid = sp.getString(platform, platform + UUID.randomUUID());
        sp.edit().putString(platform, openid).putBoolean(platform + "_signed_in", true).commit();
        BusProvider.getInstance().post(new SSOBusEvent(openid));
    }

    private static void revoke(Context context, String platform) {
        context.getSharedPreferences("socialsdk", Context.MODE_PRIVATE).edit().remove(platform + "_signed_in").commit();
    }

    private static void fail(SocialShareScene scene) {
        BusProvider.getInstance().post(new ShareBusEvent(1, scene.getType(), new Exception("share service not available")));
    }
}
