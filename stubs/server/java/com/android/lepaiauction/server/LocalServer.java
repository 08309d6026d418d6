// Stand-in for the app's backend: a local HTTP + WebSocket server on 127.0.0.1 that serves every path the app calls.
package com.android.lepaiauction.server;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LocalServer implements Closeable {
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer web = new MockWebServer();
    private final State st;
    private final AuctionSocket socket;

    private LocalServer(State st) {
        this.st = st;
        this.socket = new AuctionSocket(st);
        routes();
    }

    /** Starts a server on 127.0.0.1 with a free port, its state loaded from seed.json on the class path. */
    public static LocalServer start() throws IOException {
        State st;
        try (InputStream in = LocalServer.class.getResourceAsStream("/seed.json")) {
            st = new State(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        QUIET.setLevel(Level.WARNING);
        final LocalServer s = new LocalServer(st);
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return s.handle(r);
            }
        });
        s.web.start(InetAddress.getByName("127.0.0.1"), 0);
        st.base = s.baseUrl();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
        web.shutdown();
    }

    public static void main(String[] args) throws Exception {
        LocalServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------- hooks for tests ----------
    /** Lets the current period of an auction end in the given seconds (starting it now if it waits). */
    public boolean setRemaining(int auctionId, int seconds) {
        return st.setRemaining(auctionId, seconds);
    }

    /** The text of the captcha shown to the session PHPSESSID (null if none). */
    public String captcha(String phpsessid) {
        synchronized (st) {
            return st.captchas.get(phpsessid);
        }
    }

    /** The SMS code last sent to the mobile for act (sms_register or sms_chpass), as the SMS would carry it. */
    public String smsCode(String act, String mobile) {
        synchronized (st) {
            return st.sms.get(act + ":" + mobile);
        }
    }

    /** The payment provider's notice: the order (order_sn, or a won auction's order id) is paid. */
    public boolean markPaid(String orderSn) {
        synchronized (st) {
            return st.markPaid(orderSn);
        }
    }

    /** The merchant ships a paid order: it shows as 待收货 with its waybill. */
    public boolean ship(String orderSn) {
        synchronized (st) {
            return st.ship(orderSn);
        }
    }

    // ---------- HTTP ----------
    private MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if (path.endsWith("/socket")) return new MockResponse().withWebSocketUpgrade(socket);
        Map<String, String> p = new LinkedHashMap<>(), h = new LinkedHashMap<>();
        for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
        String body = r.getBody().readUtf8();
        for (String kv : body.isEmpty() ? new String[0] : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        for (String n : r.getHeaders().names()) h.put(n.toUpperCase(), r.getHeader(n));
        int i = path.indexOf("/api/");
        String api = i < 0 ? path : path.substring(i);
        if (api.equals("/api/welcome/scode")) {
            String cookie = h.getOrDefault("COOKIE", ""), sid = null;
            int c = cookie.indexOf("PHPSESSID=");
            if (c >= 0) sid = cookie.substring(c + 10).split(";")[0].trim();
            String[] cap;
            synchronized (st) {
                cap = st.captcha(sid);
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").addHeader("Set-Cookie", "PHPSESSID=" + cap[0] + "; Path=/")
                    .setBody("<html><body style=\"margin:0\"><b style=\"font-size:28px;letter-spacing:6px\">" + cap[1] + "</b></body></html>");
        }
        Object out;
        synchronized (st) {
            out = route(api, new State.Req(p, h));
        }
        if (out == null) return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"msg\":\"not found\"}");
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(st.abs(State.GSON.toJson(out)));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Map<String, Function<State.Req, Object>> open = new HashMap<>();
    private final Map<String, BiFunction<State.User, State.Req, Object>> member = new HashMap<>();

    private void routes() {
        open.put("/api/home/get_config", r -> State.ok("data", st.seed.get("config")));
        open.put("/api/goods/version", r -> State.ok("data", st.seed.get("version")));
        open.put("/api/goods/getcat", r -> State.ok("data", st.seed.get("categories")));
        open.put("/api/goods/category", r -> st.category());
        open.put("/api/home/banner", r -> State.ok("data", st.seed.get("banners")));
        open.put("/api/home/get_menus", r -> State.ok("data", st.seed.get("menus")));
        open.put("/api/questions/index", r -> State.ok("data", State.m("list", st.seed.get("questions"))));
        open.put("/api/login/about", r -> State.ok("data", st.seed.get("about")));
        open.put("/api/home/block", r -> {
            String html = State.s(st.seed.getAsJsonObject("blocks"), r.p("mark"));
            return html.isEmpty() ? State.err(1, "内容不存在") : State.ok("data", html);
        });
        open.put("/api/goods/order_notice", r -> st.orderNotice());
        open.put("/api/goods/lists", st::goodsList);
        open.put("/api/goods/show", st::goodsShow);
        open.put("/api/voucher/index", st::voucherIndex);
        open.put("/api/goods/comment", r -> st.shares(r, r.p("id"), null, null));
        open.put("/api/goods/trial", st::trial);
        open.put("/api/goods/brand", r -> st.brands());
        open.put("/api/goods/nation", r -> State.ok("data", st.seed.get("nations")));
        open.put("/api/store/info", st::storeInfo);
        open.put("/api/store/goods", st::storeGoods);
        open.put("/api/auction/detail", st::auctionDetail);
        open.put("/api/auction/share", r -> st.shares(r, null, r.p("auction_id"), null));
        open.put("/api/member/rank", st::rank);
        open.put("/api/flow/payment", r -> State.ok("data", State.m("payment", st.seed.get("payment"))));
        open.put("/api/login/act_login", st::login);
        open.put("/api/login/register", st::register);
        open.put("/api/login/third_login", st::thirdLogin);
        open.put("/api/login/send_verify_code", st::sendCode);
        open.put("/api/login/forget", st::forget);
        open.put("/api/auction/order", st::auctionOrders);
        open.put("/api/auction/order_detail", st::orderDetail);
        open.put("/api/auction/joinlog", st::joinlog);
        open.put("/api/member/auction_receive", st::receive);
        member.put("/api/member/info", (u, r) -> st.memberInfo(u));
        member.put("/api/member/checkIdCard", (u, r) -> State.ok("data", State.m("status", u.verified ? 2 : 1)));
        member.put("/api/member/idcard", st::idcard);
        for (String c : new String[]{"chnickname", "chmobile", "chsex", "chpwd"}) member.put("/api/member/" + c, (u, r) -> st.change(u, c, r));
        member.put("/api/message/index", st::messages);
        member.put("/api/content/index/gbook", st::gbook);
        member.put("/api/member/addressList", (u, r) -> st.addressList(u));
        member.put("/api/member/addressDefault", st::addressDefault);
        member.put("/api/member/addressUpdate", st::addressUpdate);
        member.put("/api/member/addressDelete", st::addressDelete);
        member.put("/api/member/voucher", (u, r) -> st.memberVouchers(u, r, null));
        member.put("/api/member/voucher_detail", (u, r) -> st.memberVouchers(u, r, r.p("id")));
        member.put("/api/voucher/buy", st::voucherBuy);
        member.put("/api/member/coupon", st::memberCoupons);
        member.put("/api/member/collect", st::collects);
        member.put("/api/member/invite", st::invites);
        member.put("/api/member/commission", st::commissions);
        member.put("/api/member/cash_log", (u, r) -> State.ok("data", State.m("list", State.page(u.cashLog, r.n("page", 1), r.n("size", 10)))));
        member.put("/api/member/cash", st::cash);
        member.put("/api/member/coin_log", (u, r) -> st.pointsLog(u, r, true));
        member.put("/api/member/score_log", (u, r) -> st.pointsLog(u, r, false));
        member.put("/api/sign/index", (u, r) -> st.signIndex(u));
        member.put("/api/sign/action", (u, r) -> st.signAction(u));
        member.put("/api/order/check", st::orderCheck);
        member.put("/api/order/done", st::orderDone);
        member.put("/api/flow/pay", st::flowPay);
        member.put("/api/member/team", st::memberTeam);
        member.put("/api/member/order", st::memberOrders);
        member.put("/api/member/issue", st::issue);
        member.put("/api/member/comment", st::comment);
        member.put("/api/member/share", (u, r) -> st.shares(r, null, null, u));
        member.put("/api/member/team_detail", st::teamDetail);
        member.put("/api/member/express", st::express);
        member.put("/api/member/order_receive", st::orderReceive);
        member.put("/api/member/auction_order", st::memberAuctionOrders);
    }

    private Object route(String api, State.Req r) {
        if (open.containsKey(api)) return open.get(api).apply(r);
        if (!member.containsKey(api)) return null;
        State.User u = st.auth(r);
        if (u != null) return member.get(api).apply(u, r);
        return api.equals("/api/sign/index") ? State.m("code", "40001", "msg", "登录已过期，请重新登录") : State.relogin();
    }
}
