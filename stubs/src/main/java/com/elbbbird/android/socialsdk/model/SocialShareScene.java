// Stand-in for the elbbbird SocialSDK share scene (not served by any registry), written from its callers.
package com.elbbbird.android.socialsdk.model;

public class SocialShareScene {
    private final int id;
    private int type;

    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
