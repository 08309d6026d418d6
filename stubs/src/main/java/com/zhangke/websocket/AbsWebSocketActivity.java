// Stand-in for the zhangke WebSocket library's AbsWebSocketActivity (not served by any registry), written
// from its callers: each activity has its own OkHttp WebSocket, from onCreate to onDestroy, and gets its
// frames on the main thread: the replies to what it sent and the server's pushes to every socket.
package com.zhangke.websocket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class AbsWebSocketActivity extends AppCompatActivity {
    private static OkHttpClient client;
    private WebSocket socket;
    private boolean open;
    private boolean bound;

    public abstract void onMessageResponse(Response message);

    public abstract void onSendMessageError(ErrorResponse error);

    /** Called once per activity, after it is created and its socket is open. */
    public void onServiceBindSuccess() {
    }

    public void sendText(String text) {
        if (!open || !socket.send(text)) {
            onSendMessageError(new ErrorResponse());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        connect();
    }

    @Override
    protected void onDestroy() {
        if (socket != null) socket.close(1000, null);
        socket = null;
        open = false;
        super.onDestroy();
    }

    /** Opens this activity's socket when it has none, e.g. after it was closed. */
    private void connect() {
        String url = WebSocketSetting.getConnectUrl();
        if (socket != null || url == null || isDestroyed()) return;
        if (client == null) client = new OkHttpClient();
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket webSocket, okhttp3.Response response) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (webSocket != socket) return;
                    open = true;
                    if (!bound) {
                        bound = true;
                        onServiceBindSuccess();
                    }
                }
            });
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (webSocket == socket) onMessageResponse(new Response(text));
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            drop(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            drop(webSocket);
        }

        private void drop(final WebSocket webSocket) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (webSocket != socket) return;
                    socket = null;
                    open = false;
                }
            });
        }
    }
}
