// Stand-in for the app's backend: the auction WebSocket on /socket (requests, bid broadcasts, period results).
package com.android.lepaiauction.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class AuctionSocket extends WebSocketListener {
    private final State st;
    private final Set<WebSocket> open = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "auction-periods");
        t.setDaemon(true);
        return t;
    });

    AuctionSocket(State st) {
        this.st = st;
        timer.scheduleWithFixedDelay(() -> {
            try {
                for (String s : st.tick(System.currentTimeMillis())) broadcast(s);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 200, 200, TimeUnit.MILLISECONDS);
    }

    private void broadcast(String text) {
        for (WebSocket ws : open) ws.send(text);
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        open.add(ws);
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        JsonObject q;
        try {
            q = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        switch (State.s(q, "type")) {
            case "get_auctions": ws.send(st.getAuctions(q)); break;
            case "get_auction": ws.send(st.getAuction(q)); break;
            case "join_log": ws.send(st.joinLog(q)); break;
            case "get_banner": ws.send(st.banner()); break;
            case "join_auction":
                boolean[] all = {false};
                String s = st.join(q, all);
                if (all[0]) broadcast(s);
                else ws.send(s);
                break;
            default: break;
        }
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        open.remove(ws);
        ws.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        open.remove(ws);
    }

    void close() {
        timer.shutdownNow();
        for (WebSocket ws : open) ws.close(1001, "server closed");
        open.clear();
    }
}
