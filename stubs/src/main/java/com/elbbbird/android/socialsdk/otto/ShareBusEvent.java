// Stand-in for the elbbbird SocialSDK share result event (not served by any registry): type 0 success, 1 failure,
// 2 cancel.
package com.elbbbird.android.socialsdk.otto;

public class ShareBusEvent {
    private final int type;
    private Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
    }

    public ShareBusEvent(int type, int platform, int id) {
        this.type = type;
    }

    public ShareBusEvent(int type, int platform, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
