// Stand-in for the elbbbird SocialSDK sign-in result event (not served by any registry): the signed-in openid.
package com.elbbbird.android.socialsdk.otto;

public class SSOBusEvent {
    private final String openid;

    public SSOBusEvent(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
