// Stand-in for the zhangke WebSocket library's AbsWebSocketActivity (not served by any registry), written
// from its callers: one OkHttp WebSocket per process, shared by every live activity, which each get every text
// frame on the main thread.
package com.zhangke.websocket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class AbsWebSocketActivity extends AppCompatActivity {
    private static final List<AbsWebSocketActivity> live = new ArrayList<>();
    private static OkHttpClient client;
    private static WebSocket socket;
    private static boolean open;
    private boolean bound;

    public abstract void onMessageResponse(Response message);

    public abstract void onSendMessageError(ErrorResponse error);

    /** Called once per activity, after it is created and the socket is open. */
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
        live.add(this);
        if (open) {
            main(new Runnable() {
                @Override
                public void run() {
                    bind(AbsWebSocketActivity.this);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        connect();
    }

    @Override
    protected void onDestroy() {
        live.remove(this);
        super.onDestroy();
    }

    static void reset() {
        if (socket != null) socket.cancel();
        socket = null;
        open = false;
        live.clear();
    }

    /** Opens the socket when there is none, e.g. after it was closed. */
    private static void connect() {
        String url = WebSocketSetting.getConnectUrl();
        if (socket != null || url == null) return;
        if (client == null) client = new OkHttpClient();
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    private static void bind(AbsWebSocketActivity activity) {
        if (open && !activity.bound && live.contains(activity)) {
            activity.bound = true;
            activity.onServiceBindSuccess();
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static class Listener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket webSocket, okhttp3.Response response) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (webSocket != socket) return;
                    open = true;
                    for (AbsWebSocketActivity a : new ArrayList<>(live)) bind(a);
                }
            });
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            main(new Runnable() {
                @Override
                public void run() {
                    if (webSocket != socket) return;
                    for (AbsWebSocketActivity a : new ArrayList<>(live)) {
                        if (live.contains(a)) a.onMessageResponse(new Response(text));
                    }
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
