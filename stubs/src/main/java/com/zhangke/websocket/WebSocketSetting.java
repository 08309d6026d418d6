// Stand-in for the zhangke WebSocket library's setting (not served by any registry), written from its callers.
package com.zhangke.websocket;

public class WebSocketSetting {
    private static String connectUrl;

    /** Called by the Application; each activity opens its own socket to this URL. */
    public static void setConnectUrl(String url) {
        connectUrl = url;
    }

    static String getConnectUrl() {
        return connectUrl;
    }
}
