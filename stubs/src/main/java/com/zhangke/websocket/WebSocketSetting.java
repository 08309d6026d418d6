// Stand-in for the zhangke WebSocket library's setting (not served by any registry), written from its callers.
package com.zhangke.websocket;

public class WebSocketSetting {
    private static String connectUrl;

    /** Called once by the Application; a new Application starts with no socket and no pages. */
    public static void setConnectUrl(String url) {
        connectUrl = url;
        AbsWebSocketActivity.reset();
    }

    static String getConnectUrl() {
        return connectUrl;
    }
}
