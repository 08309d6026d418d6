// Stand-in for the zhangke WebSocket library's Response (not served by any registry): one received text frame.
package com.zhangke.websocket;

public class Response {
    private final String responseText;

    public Response(String responseText) {
        this.responseText = responseText;
    }

    public String getResponseText() {
        return responseText;
    }
}
