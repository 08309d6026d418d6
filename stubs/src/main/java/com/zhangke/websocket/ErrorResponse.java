// Stand-in for the zhangke WebSocket library's ErrorResponse (not served by any registry): a send that failed.
package com.zhangke.websocket;

public class ErrorResponse {
}
