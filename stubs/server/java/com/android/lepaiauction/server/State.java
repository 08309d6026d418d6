// Stand-in for the app's backend: the in-memory state of the replacement server (seeded from seed.json) and its rules.
package com.android.lepaiauction.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class State {
    static final String[] KEYS = {"get_auctions", "get_banner", "join_log", "join_auction", "auction_result", "get_menus", "get_auction"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Req {
        final Map<String, String> p, h;
        Req(Map<String, String> p, Map<String, String> h) { this.p = p; this.h = h; }
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int n(String k, int d) { return num(p(k), d); }
    }

    static class User {
        int id, coin, free_coin, score, streak, invite;
        long cashed;
        String username, mobile, password, nickname, photo = "", sex = "0", token, last_sign = "";
        boolean verified;
        List<Map<String, Object>> coinLog = new ArrayList<>(), scoreLog = new ArrayList<>(), cashLog = new ArrayList<>();
    }

    static class Address { int id, mid; String name, mobile, zone, area, address, is_default = "0"; }

    static class Auction {
        int id, period, brokerage, first_countdown, countdown, gap, for_new, leader;
        String cid, title, content, market_price, start_price, per_price, safe_price, returns_rate, safe_rate = "0";
        List<String> thumbs = new ArrayList<>();
        long price, startAt, endAt;
        Map<Integer, Integer> counts = new LinkedHashMap<>(), free = new LinkedHashMap<>();
    }

    static class Bid { String mid, username, photo, type = "1", ip = "", city = "", c_time, price; }

    static class Deal {
        Auction a; int id, period, mid, status = 2; long price, time; String address_id = "", square_desc; boolean issue;
        Map<Integer, Integer> counts;
    }

    static class Order {
        int id, mid, num, score; String sn, address_id, express_sn; JsonObject g; long total, time, shipped, received; boolean paid, issue, voucher, market; String square_desc; Team team;
    }

    /** A share order (晒单) or a goods review, shown under its goods or auction and in the member's own list. */
    static class Share { int mid; String goods_id = "", auction_id = "", title, square_desc, c_time; }

    static class Team { int id; String goods_id; int need; List<Order> members = new ArrayList<>(); }

    final JsonObject seed;
    /** The app's own province/city/district file (src/main/assets), whose district ids addressUpdate takes as zone. */
    final JsonArray regions = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("/address.json"), StandardCharsets.UTF_8)).getAsJsonArray();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final Map<Integer, Auction> auctions = new LinkedHashMap<>();
    final List<Deal> deals = new ArrayList<>();
    final Map<String, List<Bid>> logs = new HashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Team> teams = new ArrayList<>();
    final List<Share> shares = new ArrayList<>();
    final Map<String, Object[]> checkouts = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>();
    /** Third-party sign-ins bound at register: "type:openid" to the member's id. */
    final Map<String, Integer> openids = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    final long started = System.currentTimeMillis();
    final Random rnd = new Random();
    String base = "";
    int nextId = 1000;

    State(Reader seedJson) {
        seed = JsonParser.parseReader(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
            if (u.token != null) tokens.put(u.token, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            Address a = GSON.fromJson(e, Address.class);
            a.area = area(a.zone);
            addresses.add(a);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            Auction a = GSON.fromJson(e, Auction.class);
            a.price = cents(a.start_price);
            a.startAt = now;
            a.endAt = now + a.first_countdown * 1000L;
            auctions.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("shares")) shares.add(GSON.fromJson(e, Share.class));
    }

    // ---------- helpers ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object... kv) { Map<String, Object> r = m("code", 0, "msg", "ok"); r.putAll(m(kv)); return r; }

    static Map<String, Object> err(int code, String msg) { return m("code", code, "msg", msg); }

    static Map<String, Object> relogin() { return err(40001, "登录已过期，请重新登录"); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String v, int d) { try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return d; } }

    static long cents(String v) { try { return Math.round(Double.parseDouble(v) * 100); } catch (RuntimeException e) { return 0; } }

    static String money(long c) { return String.format("%d.%02d", c / 100, c % 100); }

    static String md5(String v) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes("UTF-8"))));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, (page < 1 ? 0 : page - 1) * size);
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static String secs(long ms) { return String.valueOf(ms / 1000); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    /** A tab's status filter: empty or "0" takes all, else one or more statuses joined by "|". */
    static boolean status(String want, String st) { return want.isEmpty() || want.equals("0") || Arrays.asList(want.split("\\|")).contains(st); }

    JsonObject find(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static int left(long at, long now) { return at <= now ? 0 : (int) ((at - now + 999) / 1000); }

    String abs(String json) { return json.replace("\"/upload/", "\"" + base + "/upload/").replace("\"/home/", "\"" + base + "/home/"); }

    /** A socket message that names its own type and none of the routing keys before it (endpoints.md 4.2). */
    String ws(String type, Object... kv) {
        Map<String, Object> r = m("type", type);
        r.putAll(m(kv));
        String t = abs(GSON.toJson(r));
        for (String k : KEYS) {
            if (k.equals(type)) break;
            t = t.replace(k, k.replace('_', '-'));
        }
        return t;
    }

    String upsw(User u) { return md5(u.id + ":" + u.password); }

    User auth(Req r) {
        User u = users.get(num(r.h.getOrDefault("UID", ""), -1));
        if (u == null) return null;
        String t = r.h.get("TOKEN"), p = r.h.get("UPSW");
        if (t != null && Integer.valueOf(u.id).equals(tokens.get(t))) return u;
        return p != null && p.equals(upsw(u)) ? u : null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    String area(String zone) {
        for (JsonElement p : regions)
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city"))
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("area"))
                    if (s(d.getAsJsonObject(), "id").equals(zone))
                        return s(p.getAsJsonObject(), "name") + " " + s(c.getAsJsonObject(), "name") + " " + s(d.getAsJsonObject(), "name");
        return "";
    }

    static void log(List<Map<String, Object>> l, String desc, long amount) {
        l.add(0, m("desc", desc, "amount", String.valueOf(amount), "c_time", secs(System.currentTimeMillis())));
    }

    boolean smsOk(String act, String mobile, String code) {
        boolean ok = !code.isEmpty() && code.equals(sms.get(act + ":" + mobile));
        if (ok) sms.remove(act + ":" + mobile);
        return ok;
    }

    // ---------- home / catalogue ----------
    Object category() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) l.add(m("id", s(e.getAsJsonObject(), "id"), "catname", s(e.getAsJsonObject(), "catname")));
        return ok("data", l);
    }

    Object orderNotice() {
        if (deals.isEmpty()) return ok();
        Deal d = deals.get(deals.size() - 1);
        User w = users.get(d.mid);
        return ok("data", m("message", "恭喜" + w.nickname + "以¥" + money(d.price) + "拍到" + d.a.title, "avatar", w.photo, "id", d.a.id));
    }

    Object goodsList(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (!r.p("typeid").isEmpty() && !r.p("typeid").equals(s(g, "typeid"))) continue;
            if (r.p("best").equals("1") && !s(g, "best").equals("1")) continue;
            if (r.n("id", 0) > 0 && !r.p("id").equals(s(g, "cid"))) continue;
            if (!r.p("brand").isEmpty() && !r.p("brand").equals(s(g, "brand")) || !r.p("nation").isEmpty() && !r.p("nation").equals(s(g, "nation"))) continue;
            if (!s(g, "name").contains(r.p("keyword")) || !r.p("time").isEmpty() && !r.p("time").equals(kill(g))) continue;
            l.add(m("id", s(g, "id"), "name", s(g, "name"), "thumb", s(g, "thumb"), "price", s(g, "price"), "team_price", s(g, "team_price"),
                    "team_num", s(g, "team_num"), "sell", s(g, "sell"), "score_price", s(g, "score_price")));
        }
        return ok("list", page(l, r.n("page", 1), r.n("size", 10)));
    }

    /** Flash-sale goods: "now" once their kill_start (seconds after the start) has come, "well" before. */
    String kill(JsonObject g) {
        if (!g.has("kill_start")) return "";
        return started + num(s(g, "kill_start"), 0) * 1000L <= System.currentTimeMillis() ? "now" : "well";
    }

    Object brands() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            l.add(m("id", s(b, "id"), "catname", s(b, "catname"), "end_time", secs(started + num(s(b, "end"), 0) * 1000L)));
        }
        return ok("data", m("list", l));
    }

    Object storeInfo(Req r) {
        JsonObject st = find("stores", r.p("id"));
        return st == null ? err(1, "店铺不存在") : ok("data", m("name", s(st, "name"), "logo", s(st, "logo"), "description", s(st, "description")));
    }

    Object storeGoods(Req r) {
        long now = System.currentTimeMillis();
        List<Object> l = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (!s(g, "store_id").equals(r.p("id"))) continue;
            int people = 0, luck = 0, run = left(goodsEnd(g), now);
            for (Team t : teams) {
                if (!t.goods_id.equals(s(g, "id"))) continue;
                people += t.members.size();
                if (teamStatus(t).equals("10")) luck++;
            }
            long price = cents(s(g, "price"));
            l.add(m("id", s(g, "id"), "typeid", s(g, "typeid"), "name", s(g, "name"), "thumb", s(g, "thumb"), "price", s(g, "price"),
                    "team_price", s(g, "team_price"), "discount_price", price == 0 ? 0 : Math.round(unit(g) * 100.0 / price), "team_num", s(g, "team_num"),
                    "team_people_num", "" + people, "luck_num", luck, "start_time", time(started), "end_time", time(goodsEnd(g)), "run_time", run,
                    "datelog", run / 3600 + "时"));
        }
        return ok("list", l);
    }

    /** 试用结果: the members of the formed teams of one goods. */
    Object trial(Req r) {
        List<Object> l = new ArrayList<>();
        for (Team t : teams)
            if (t.goods_id.equals(r.p("id")) && teamStatus(t).equals("10"))
                for (Order o : t.members) l.add(member(users.get(o.mid), time(o.time) + " 获得试用"));
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object auctionDetail(Req r) {
        Auction a = auctions.get(r.n("id", 0));
        return a == null ? err(1, "拍品不存在") : ok("data", a.content);
    }

    Object voucherIndex(Req r) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("vouchers")) l.add(e);
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object goodsShow(Req r) {
        JsonObject g = goods.get(r.p("id"));
        if (g == null) return err(1, "商品不存在");
        List<Object> thumbs = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("thumbs")) thumbs.add(m("src", e.getAsString()));
        return ok("data", m("id", s(g, "id"), "name", s(g, "name"), "price", s(g, "price"), "team_price", s(g, "team_price"), "sell", s(g, "sell"),
                "team_num", s(g, "team_num"), "score_price", s(g, "score_price"), "store_id", s(g, "store_id"), "rule", s(g, "rule"), "content", s(g, "content"),
                "time", left(goodsEnd(g), System.currentTimeMillis()), "thumb", s(g, "thumb"), "thumbs", thumbs,
                "url", "/home/www/#/team-detail/" + s(g, "id"), "share_content", s(g, "name") + " 拼团价¥" + s(g, "team_price")));
    }

    long goodsEnd(JsonObject g) { return started + num(s(g, "time"), 0) * 1000L; }

    // ---------- account ----------
    Map<String, Object> loginData(User u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, u.id);
        String id = String.valueOf(u.id), pw = upsw(u);
        return m("UNAME", u.nickname, "uname", u.nickname, "avatar", u.photo, "UID", id, "uid", id, "UPSW", pw, "upsw", pw, "TOKEN", t, "token", t);
    }

    Object login(Req r) {
        for (User u : users.values())
            if ((r.p("username").equals(u.username) || r.p("username").equals(u.mobile)) && r.p("password").equals(u.password))
                return ok("msg", "登录成功", "data", loginData(u));
        return err(1, "用户名或密码错误");
    }

    /** Third-party sign-in (type 1 Weibo, 2 WeChat, 3 QQ): the member bound to the openid, or code 1 to bind one. */
    Object thirdLogin(Req r) {
        Integer id = openids.get(r.p("type") + ":" + r.p("openid"));
        return id == null ? err(1, "请绑定手机号") : ok("msg", "登录成功", "data", loginData(users.get(id)));
    }

    String[] captcha(String sid) {
        if (sid == null || sid.isEmpty()) sid = md5("sid" + rnd.nextLong()).substring(0, 26);
        String text = String.format("%04d", rnd.nextInt(10000));
        captchas.put(sid, text);
        System.out.println("[LocalServer] captcha " + sid + ": " + text);
        return new String[]{sid, text};
    }

    Object sendCode(Req r) {
        String sid = r.p("PHPSESSID"), mobile = r.p("mobile"), act = r.p("act"), cap = captchas.get(sid);
        if (cap == null || !cap.equalsIgnoreCase(r.p("scode"))) return err(1, "图形验证码错误");
        if (!mobile.matches("1\\d{10}")) return err(1, "手机号格式不正确");
        if (act.equals("sms_register") && byMobile(mobile) != null) return err(1, "该手机号已注册");
        if (act.equals("sms_chpass") && byMobile(mobile) == null) return err(1, "该手机号未注册");
        if (!act.equals("sms_register") && !act.equals("sms_chpass")) return err(1, "参数错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(act + ":" + mobile, code);
        captchas.remove(sid);
        System.out.println("[LocalServer] SMS " + act + " " + mobile + ": " + code);
        return ok("msg", "验证码已发送");
    }

    Object register(Req r) {
        String mobile = r.p("mobile");
        if (byMobile(mobile) != null) return err(1, "该手机号已注册");
        if (r.p("password").isEmpty()) return err(1, "请输入密码");
        if (!smsOk("sms_register", mobile, r.p("verifycode"))) return err(1, "短信验证码错误");
        User u = new User();
        u.id = Collections.max(users.keySet()) + 1;
        u.username = u.mobile = mobile;
        u.password = r.p("password");
        u.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        if (users.containsKey(r.n("inviter_id", 0))) u.invite = r.n("inviter_id", 0);
        users.put(u.id, u);
        if (!r.p("openid").isEmpty()) openids.put(r.p("type") + ":" + r.p("openid"), u.id);
        return ok("msg", "注册成功", "data", loginData(u));
    }

    Object forget(Req r) {
        User u = byMobile(r.p("mobile"));
        if (u == null) return err(1, "该手机号未注册");
        if (r.p("password").isEmpty()) return err(1, "请输入新密码");
        if (!smsOk("sms_chpass", u.mobile, r.p("sms_code"))) return err(1, "短信验证码错误");
        u.password = r.p("password");
        return ok();
    }

    Object change(User u, String what, Req r) {
        switch (what) {
            case "chnickname":
                if (r.p("nickname").isEmpty()) return err(1, "请输入昵称");
                u.nickname = r.p("nickname");
                return ok();
            case "chsex":
                if (!r.p("sex").matches("[01]")) return err(1, "参数错误");
                u.sex = r.p("sex");
                return ok();
            case "chmobile":
                if (byMobile(r.p("mobile")) != null) return err(1, "该手机号已注册");
                if (!smsOk("sms_register", r.p("mobile"), r.p("sms_code"))) return err(1, "短信验证码错误");
                u.mobile = r.p("mobile");
                return ok();
            default: // chpwd
                if (!u.password.isEmpty() && !u.password.equals(r.p("oldpass"))) return err(1, "原密码错误");
                if (r.p("pass1").isEmpty() || !r.p("pass1").equals(r.p("pass2"))) return err(1, "两次输入的密码不一致");
                u.password = r.p("pass1");
                return ok("UPSW", upsw(u));
        }
    }

    Object memberInfo(User u) {
        return ok("data", m("mid", "" + u.id, "username", u.username, "nickname", u.nickname, "photo", u.photo, "mobile", u.mobile, "sex", u.sex,
                "coin", "" + u.coin, "free_coin", "" + u.free_coin, "score", "" + u.score));
    }

    Object idcard(User u, Req r) {
        if (r.p("realname").isEmpty() || !r.p("idcard").matches("\\d{17}[0-9Xx]")) return err(1, "请填写正确的姓名和身份证号");
        u.verified = true;
        return ok("msg", "认证成功");
    }

    Object messages(User u, Req r) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            if ((num(s(o, "mid"), 0) == 0 || num(s(o, "mid"), 0) == u.id) && (r.p("type").isEmpty() || r.p("type").equals(s(o, "type")))) l.add(o);
        }
        return ok("list", page(l, r.n("page", 1), r.n("size", 100)));
    }

    Object gbook(User u, Req r) {
        if (r.p("content").isEmpty()) return err(1, "请输入反馈内容");
        feedback.add(u.id + ": " + r.p("content"));
        return ok("msg", "提交成功");
    }

    // ---------- addresses ----------
    Map<String, Object> address(Address a) {
        return m("id", "" + a.id, "name", a.name, "mobile", a.mobile, "zone", a.zone, "area", a.area, "address", a.address, "is_default", a.is_default);
    }

    Address findAddress(User u, String id) {
        for (Address a : addresses) if (a.mid == u.id && String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    Object addressList(User u) {
        List<Object> l = new ArrayList<>();
        for (Address a : addresses) if (a.mid == u.id) l.add(address(a));
        return l.isEmpty() ? ok() : ok("data", l);
    }

    Object addressDefault(User u, Req r) {
        Address d = findAddress(u, r.p("id"));
        if (d == null) return err(1, "地址不存在");
        for (Address a : addresses) if (a.mid == u.id) a.is_default = a == d ? "1" : "0";
        return ok();
    }

    Object addressDelete(User u, Req r) {
        Address a = findAddress(u, r.p("id"));
        if (a == null) return err(1, "地址不存在");
        addresses.remove(a);
        if (a.is_default.equals("1")) for (Address x : addresses) if (x.mid == u.id) { x.is_default = "1"; break; }
        return ok();
    }

    Object addressUpdate(User u, Req r) {
        if (r.p("name").isEmpty() || r.p("mobile").isEmpty() || r.p("address").isEmpty() || r.p("zone").isEmpty()) return err(1, "请填写完整的收货信息");
        Address a = r.p("id").isEmpty() ? new Address() : findAddress(u, r.p("id"));
        if (a == null) return err(1, "地址不存在");
        if (a.mid == 0) {
            a.id = nextId++;
            a.mid = u.id;
            a.is_default = defaultAddress(u) == null ? "1" : "0";
            addresses.add(a);
        }
        a.name = r.p("name");
        a.mobile = r.p("mobile");
        a.zone = r.p("zone");
        a.area = area(a.zone);
        a.address = r.p("address");
        return ok("data", address(a));
    }

    Address defaultAddress(User u) {
        for (Address a : addresses) if (a.mid == u.id && a.is_default.equals("1")) return a;
        return null;
    }

    // ---------- vouchers / sign-in / logs ----------
    Object memberVouchers(User u, Req r, String id) {
        List<Object> l = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed.getAsJsonArray("member_vouchers")) {
            JsonObject mv = e.getAsJsonObject(), v = null;
            if (num(s(mv, "mid"), 0) != u.id || id != null && !id.equals(s(mv, "id"))) continue;
            for (JsonElement x : seed.getAsJsonArray("vouchers")) if (s(x.getAsJsonObject(), "id").equals(s(mv, "voucher_id"))) v = x.getAsJsonObject();
            long end = num(s(v, "end_time"), 0);
            String status = s(mv, "status").equals("1") && end > 0 && end < now ? "3" : s(mv, "status");
            if (id == null && r.n("status", 0) > 0 && !r.p("status").equals(status)) continue;
            l.add(m("id", s(mv, "id"), "title", s(v, "title"), "summary", s(v, "summary"), "thumb", s(v, "thumb"), "code", s(mv, "code"), "status", status,
                    "start_time", day(s(v, "start_time")), "end_time", end == 0 ? "长期有效" : day(s(v, "end_time")), "explain", s(v, "explain"),
                    "qrcode", "/upload/qrcode/" + s(mv, "code") + ".png"));
        }
        if (id != null) return l.isEmpty() ? err(1, "券不存在") : ok("data", l.get(0));
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object memberCoupons(User u, Req r) {
        List<Object> l = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            long end = num(s(c, "end_time"), 0);
            String st = s(c, "status").equals("1") && end > 0 && end < now ? "3" : s(c, "status");
            if (num(s(c, "mid"), 0) == u.id && status(r.p("status"), st))
                l.add(m("id", s(c, "id"), "title", s(c, "title"), "summary", s(c, "summary"), "thumb", s(c, "thumb"), "end_time", end == 0 ? "长期有效" : day(s(c, "end_time"))));
        }
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Map<String, Object> member(User w, String desc) { return m("id", "" + w.id, "name", w.nickname, "thumb", w.photo, "desc", desc); }

    Object invites(User u, Req r) {
        List<Object> l = new ArrayList<>();
        for (User w : users.values()) if (w.invite == u.id) l.add(member(w, w.mobile.substring(0, 3) + "****" + w.mobile.substring(7)));
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    /** 拼团王: the members by the number of teams they joined. */
    Object rank(Req r) {
        Map<Integer, Integer> n = new LinkedHashMap<>();
        for (Order o : orders) if (o.team != null) n.merge(o.mid, 1, Integer::sum);
        List<Integer> ids = new ArrayList<>(n.keySet());
        ids.sort((a, b) -> n.get(b) - n.get(a));
        List<Object> l = new ArrayList<>();
        for (int id : ids) l.add(member(users.get(id), "参团" + n.get(id) + "次"));
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object collects(User u, Req r) {
        List<Object> l = new ArrayList<>();
        boolean store = r.p("type").equals("1");
        for (JsonElement e : seed.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject(), x = store ? find("stores", s(c, "id")) : goods.get(s(c, "id"));
            if (num(s(c, "mid"), 0) != u.id || !s(c, "type").equals(r.p("type")) || x == null) continue;
            l.add(store ? m("id", s(x, "id"), "name", s(x, "name"), "thumb", s(x, "logo"), "desc", s(x, "description"))
                    : m("id", s(x, "id"), "name", s(x, "name"), "thumb", s(x, "thumb"), "desc", "拼团价¥" + s(x, "team_price")));
        }
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    /** The commission on the paid orders of the members u invited (rows newest first when given a list). */
    long commission(User u, List<Object> rows) {
        long sum = 0;
        for (Order o : orders) {
            User b = users.get(o.mid);
            if (!o.paid || b.invite != u.id) continue;
            long c = Math.round(o.total * Double.parseDouble(s(seed, "commission_rate")));
            sum += c;
            if (rows != null) rows.add(0, m("whereFrom", b.nickname, "desc", name(o), "addtime", time(o.time), "total", money(o.total), "commission", money(c)));
        }
        return sum;
    }

    Object commissions(User u, Req r) {
        List<Object> l = new ArrayList<>();
        commission(u, l);
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object cash(User u, Req r) {
        long c = cents(r.p("amount"));
        if (c <= 0) return err(1, "请输入正确的提现金额");
        if (c > commission(u, null) - u.cashed) return err(1, "可提现金额不足");
        u.cashed += c;
        u.cashLog.add(0, m("addtime", time(System.currentTimeMillis()), "amount", money(c), "status_name", "审核中"));
        return ok("msg", "提现申请已提交");
    }

    static String day(String epoch) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(epoch, 0) * 1000L)); }

    int signScore(int streak) {
        JsonArray a = seed.getAsJsonObject("sign").getAsJsonArray("scores");
        return a.get((Math.max(streak, 1) - 1) % a.size()).getAsInt();
    }

    Object signIndex(User u) {
        String today = LocalDate.now().toString();
        boolean signed = today.equals(u.last_sign);
        int streak = signed || LocalDate.now().minusDays(1).toString().equals(u.last_sign) ? u.streak : 0;
        JsonObject sg = seed.getAsJsonObject("sign");
        return m("code", "0", "msg", "ok", "data", m("mid", "" + u.id, "signed", signed ? 1 : 0, "continue_sign", "" + (streak == 0 ? 0 : (streak - 1) % 7 + 1),
                "today_sign_score", "" + signScore(signed ? streak : streak + 1), "total_left", "" + u.score, "last_sign", u.last_sign,
                "rule", s(sg, "rule"), "explain", s(sg, "explain")));
    }

    Object signAction(User u) {
        String today = LocalDate.now().toString();
        if (today.equals(u.last_sign)) return err(1, "今日已签到");
        u.streak = LocalDate.now().minusDays(1).toString().equals(u.last_sign) ? u.streak + 1 : 1;
        u.last_sign = today;
        int sc = signScore(u.streak);
        u.score += sc;
        log(u.scoreLog, "签到", sc);
        return ok("msg", "签到成功", "data", m("score", "" + sc, "continue", "" + ((u.streak - 1) % 7 + 1)));
    }

    Object pointsLog(User u, Req r, boolean coins) {
        if (coins) return ok("data", m("coin", "" + u.coin, "free_coin", "" + u.free_coin, "list", page(u.coinLog, r.n("page", 1), r.n("size", 20))));
        return ok("data", m("score", "" + u.score, "list", page(u.scoreLog, r.n("page", 1), r.n("size", 20))));
    }

    // ---------- luck-team orders and payment ----------
    long unit(JsonObject g) { return cents(s(g, "team_price").isEmpty() ? s(g, "price") : s(g, "team_price")); }

    Object orderCheck(User u, Req r) {
        JsonObject g = goods.get(r.p("id"));
        if (g == null) return err(1, "商品不存在");
        int num = Math.max(1, r.n("num", 1));
        // A market order (type 1) is charged the goods' price; a luck-team order its team price.
        boolean market = r.p("type").equals("1");
        long price = market ? cents(s(g, "price")) : unit(g);
        String token = md5("co" + rnd.nextLong());
        checkouts.put(token, new Object[]{u.id, g, num, market, price});
        Address a = defaultAddress(u);
        return ok("data", m("token", token, "goods", m("id", s(g, "id"), "name", s(g, "name"), "price", money(price), "num", "" + num,
                "img_cover", s(g, "thumb"), "score_price", s(g, "score_price"), "subtotal", money(price * num)), "address", a == null ? null : address(a)));
    }

    Object orderDone(User u, Req r) {
        Object[] co = checkouts.get(r.p("token"));
        if (co == null || (Integer) co[0] != u.id) return m("error", 1, "code", 1, "msg", "订单已失效，请重新下单");
        if (findAddress(u, r.p("address_id")) == null) return m("error", 1, "code", 1, "msg", "请选择收货地址");
        checkouts.remove(r.p("token"));
        Order o = newOrder(u, (JsonObject) co[1], (Integer) co[2]);
        o.market = (Boolean) co[3];
        o.total = (Long) co[4] * o.num;
        o.score = num(s(o.g, "score_price"), 0) * o.num;
        o.address_id = r.p("address_id");
        return m("error", 0, "code", 0, "msg", "ok", "data", m("order_sn", o.sn));
    }

    Order newOrder(User u, JsonObject g, int num) {
        Order o = new Order();
        o.id = nextId++;
        o.sn = "LP" + o.id;
        o.mid = u.id;
        o.g = g;
        o.num = num;
        o.time = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    /** Buying vouchers: an order paid through /api/flow/pay; once paid the member holds them (see paid). */
    Object voucherBuy(User u, Req r) {
        JsonObject v = find("vouchers", r.p("id"));
        long end = v == null ? 0 : num(s(v, "end_time"), 0);
        if (v == null || end > 0 && end * 1000 < System.currentTimeMillis()) return m("error", 1, "code", 1, "msg", "该券已下架");
        Order o = newOrder(u, v, Math.max(1, r.n("num", 1)));
        o.voucher = true;
        o.total = cents(s(v, "price")) * o.num;
        return m("error", 0, "code", 0, "msg", "ok", "data", m("order_sn", o.sn));
    }

    String name(Order o) { return s(o.g, o.voucher ? "title" : "name"); }

    Object flowPay(User u, Req r) {
        String sn = r.p("order_sn"), payId = r.p("pay_id");
        Order o = order(sn);
        Deal d = o == null ? deal(sn) : null;
        if (o != null && o.mid != u.id || d != null && d.mid != u.id || o == null && d == null) return err(1, "订单不存在");
        if (o != null && o.paid || d != null && d.status != 2) return err(1, "订单已支付");
        if (o != null && o.total == 0) {
            if (u.score < o.score) return err(1, "积分不足");
            u.score -= o.score;
            log(u.scoreLog, "兑换" + s(o.g, "name"), -o.score);
            paid(o);
            return m("code", 100008, "msg", "兑换成功", "data", m());
        }
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("payment")) known |= s(e.getAsJsonObject(), "pay_id").equals(payId);
        if (!known) return err(1, "请选择支付方式");
        if (d != null && findAddress(u, r.p("address_id")) != null) d.address_id = r.p("address_id");
        String title = o != null ? name(o) : d.a.title, total = money(o != null ? o.total : d.price);
        JsonObject k = seed.getAsJsonObject("pay_keys");
        String ts = secs(System.currentTimeMillis()), nonce = md5("n" + rnd.nextLong()).substring(0, 16);
        if (payId.equals("61")) {
            Map<String, Object> pc = m("appid", s(k, "wx_appid"), "partnerid", s(k, "wx_partnerid"), "prepayid", "wx" + ts + sn,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts);
            StringBuilder b = new StringBuilder();
            for (String key : new java.util.TreeSet<>(pc.keySet())) b.append(key).append('=').append(pc.get(key)).append('&');
            pc.put("sign", md5(b + "key=" + s(k, "key")).toUpperCase());
            pc.put("wxpackage", "Sign=WXPay");
            return ok("msg", "请在微信中完成支付", "data", m("order_sn", sn, "paycode", pc));
        }
        String info = "app_id=" + s(k, "ali_appid") + "&out_trade_no=" + sn + "&subject=" + title + "&total_amount=" + total + "&timestamp=" + ts;
        return ok("msg", "请在支付宝中完成支付", "data", m("order_sn", sn, "paycode", info + "&sign=" + md5(info + s(k, "key"))));
    }

    Order order(String sn) {
        for (Order o : orders) if (o.sn.equals(sn)) return o;
        return null;
    }

    Deal deal(String idOrSn) {
        for (Deal d : deals) if (String.valueOf(d.id).equals(idOrSn) || (d.a.id + "_" + d.period).equals(idOrSn)) return d;
        return null;
    }

    /** A payment is confirmed: a luck-team order joins (or opens) a team of its goods; a won auction waits for receipt. */
    boolean markPaid(String sn) {
        Order o = order(sn);
        Deal d = deal(sn);
        if (o != null && !o.paid) paid(o);
        else if (d != null && d.status == 2) d.status = 4;
        else return false;
        return true;
    }

    void paid(Order o) {
        o.paid = true;
        if (o.voucher) {
            for (int i = 0; i < o.num; i++) {
                JsonObject mv = new JsonObject();
                int id = nextId++;
                mv.addProperty("id", "" + id);
                mv.addProperty("mid", o.mid);
                mv.addProperty("voucher_id", s(o.g, "id"));
                mv.addProperty("code", "LP" + id);
                mv.addProperty("status", "1");
                seed.getAsJsonArray("member_vouchers").add(mv);
            }
            long coin = num(s(o.g, "coin"), 0) * (long) o.num;
            users.get(o.mid).coin += coin;
            log(users.get(o.mid).coinLog, "购券赠送 " + name(o), coin);
            return;
        }
        if (o.market) return;
        String gid = s(o.g, "id");
        for (Team t : teams) {
            boolean in = false;
            for (Order x : t.members) in |= x.mid == o.mid;
            if (t.goods_id.equals(gid) && t.members.size() < t.need && !in && System.currentTimeMillis() < goodsEnd(o.g)) o.team = t;
        }
        if (o.team == null) {
            o.team = new Team();
            o.team.id = nextId++;
            o.team.goods_id = gid;
            o.team.need = Math.max(1, num(s(o.g, "team_num"), 1));
            teams.add(o.team);
        }
        o.team.members.add(o);
    }

    String teamStatus(Team t) {
        return t.members.size() >= t.need ? "10" : System.currentTimeMillis() >= goodsEnd(t.members.get(0).g) ? "2" : "1";
    }

    Object memberTeam(User u, Req r) {
        List<Object> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.mid != u.id || o.team == null) continue;
            String st = teamStatus(o.team);
            if (r.n("status", 0) > 0 && !r.p("status").equals(st)) continue;
            String price = money(unit(o.g));
            l.add(m("id", "" + o.id, "order_sn", o.sn, "common_id", "" + o.team.id, "status_common", st,
                    "status_name", st.equals("10") ? "已成团" : st.equals("2") ? "拼团失败" : "拼团中", "goods_id", s(o.g, "id"), "name", s(o.g, "name"),
                    "thumb", s(o.g, "thumb"), "team_num", "" + o.team.need, "team_num_yes", "" + o.team.members.size(), "sell_price", price, "issue", o.issue,
                    "goods", m("goods_id", s(o.g, "id"), "id", s(o.g, "id"), "goods_name", s(o.g, "name"), "thumb", s(o.g, "thumb"), "img_cover", s(o.g, "thumb"),
                            "team_num", "" + o.team.need, "sell_price", price, "buy_num", "" + o.num, "order_id", "" + o.id, "score_price", s(o.g, "score_price"))));
        }
        List<Object> p = page(l, r.n("page", 1), 10);
        return m("flag", true, "code", 0, "msg", "ok", "time", (int) (System.currentTimeMillis() / 1000), "data", p.isEmpty() ? null : m("list_total", l.size(), "list", p));
    }

    Object memberOrders(User u, Req r) {
        List<Object> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            String st = !o.paid ? "100" : o.shipped == 0 ? "101" : o.received == 0 ? "102" : "110";
            if (o.mid != u.id || o.voucher || !status(r.p("status"), st) || !r.p("id").isEmpty() && !r.p("id").equals("" + o.id)
                    || !r.p("order_sn").isEmpty() && !r.p("order_sn").equals(o.sn)) continue;
            l.add(m("id", "" + o.id, "order_sn", o.sn, "status", st, "status_name", !o.paid ? "待付款" : o.shipped == 0 ? "待发货" : o.received == 0 ? "待收货" : "已完成", "goods_id", s(o.g, "id"),
                    "goods_name", s(o.g, "name"), "thumb", s(o.g, "thumb"), "num", "" + o.num, "price", money(o.total / o.num), "total", money(o.total),
                    "score_price", "" + o.score, "address_id", o.address_id, "c_time", secs(o.time)));
        }
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    Object issue(User u, Req r) {
        if (r.p("square_desc").isEmpty()) return err(1, "请输入晒单内容");
        for (Order o : orders)
            if (o.mid == u.id && o.paid && r.p("order_id").equals("" + o.id)) {
                o.issue = true;
                o.square_desc = r.p("square_desc");
                share(u, s(o.g, "id"), "", name(o), o.square_desc);
                return ok("msg", "发布成功");
            }
        Deal d = deal(r.p("order_id"));
        if (d == null || d.mid != u.id || d.status != 5) return err(1, "订单不存在");
        d.issue = true;
        d.square_desc = r.p("square_desc");
        share(u, "", "" + d.a.id, d.a.title, d.square_desc);
        return ok("msg", "发布成功");
    }

    /** 评价 of a paid order: a review of its goods, once. */
    Object comment(User u, Req r) {
        if (r.p("content").isEmpty()) return err(1, "请输入评价内容");
        for (Order o : orders) {
            if (o.mid != u.id || !o.paid || o.voucher || !r.p("id").equals("" + o.id)) continue;
            if (o.square_desc != null) return err(1, "您已评价过该订单");
            o.square_desc = r.p("content");
            share(u, s(o.g, "id"), "", name(o), o.square_desc);
            return ok("msg", "评价成功");
        }
        return err(1, "订单不存在");
    }

    void share(User u, String goodsId, String auctionId, String title, String desc) {
        Share x = new Share();
        x.mid = u.id;
        x.goods_id = goodsId;
        x.auction_id = auctionId;
        x.title = title;
        x.square_desc = desc;
        x.c_time = secs(System.currentTimeMillis());
        shares.add(0, x);
    }

    /** The shares of one goods (goodsId), of one auction or all auctions (auctionId, "" for all), or of one member (u). */
    Object shares(Req r, String goodsId, String auctionId, User u) {
        List<Object> l = new ArrayList<>();
        for (Share x : shares) {
            if (goodsId != null && !goodsId.equals(x.goods_id) || u != null && x.mid != u.id
                    || auctionId != null && (x.auction_id.isEmpty() || !auctionId.isEmpty() && !auctionId.equals(x.auction_id))) continue;
            User w = users.get(x.mid);
            l.add(m("username", w.nickname, "photo", w.photo, "title", x.title, "square_desc", x.square_desc, "c_time", x.c_time));
        }
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    /** The merchant ships a paid order (a test hook, like the payment notice). */
    boolean ship(String sn) {
        Order o = order(sn);
        if (o == null || !o.paid || o.voucher || o.shipped > 0) return false;
        o.shipped = System.currentTimeMillis();
        o.express_sn = "SF" + (100000000L + o.id);
        return true;
    }

    /** 确认收货 of a shipped order: it is done (已完成). */
    Object orderReceive(User u, Req r) {
        for (Order o : orders)
            if (o.mid == u.id && r.p("order_id").equals("" + o.id)) {
                if (o.shipped == 0 || o.received > 0) return err(1, "订单状态不正确");
                o.received = System.currentTimeMillis();
                return ok("msg", "确认收货成功");
            }
        return err(1, "订单不存在");
    }

    Object express(User u, Req r) {
        for (Order o : orders)
            if (o.mid == u.id && o.shipped > 0 && (r.p("id").equals("" + o.id) || r.p("id").equals(o.sn)))
                return ok("data", m("express_name", s(seed, "express_name"), "express_sn", o.express_sn,
                        "list", Collections.singletonList(m("desc", "商家已发货，" + s(seed, "express_name") + " " + o.express_sn, "c_time", secs(o.shipped)))));
        return err(1, "该订单尚未发货");
    }

    Object teamDetail(User u, Req r) {
        for (Team t : teams) {
            if (!r.p("id").equals("" + t.id)) continue;
            JsonObject g = t.members.get(0).g;
            String sn = null;
            List<Object> members = new ArrayList<>(), thumbs = new ArrayList<>();
            for (Order o : t.members) {
                User w = users.get(o.mid);
                if (o.mid == u.id) sn = o.sn;
                members.add(m("nickname", w.nickname, "photo", w.photo, "c_time", secs(o.time)));
            }
            for (JsonElement e : g.getAsJsonArray("thumbs")) thumbs.add(e.getAsString());
            return ok("data", m("id", "" + t.id, "status", teamStatus(t), "team_num", "" + t.need, "order_sn", sn, "time", left(goodsEnd(g), System.currentTimeMillis()),
                    "goods", m("id", s(g, "id"), "name", s(g, "name"), "thumb", s(g, "thumb"), "price", s(g, "price"), "team_price", s(g, "team_price"), "thumbs", thumbs),
                    "members", members));
        }
        return err(1, "该团不存在");
    }

    // ---------- auction deals over HTTP ----------
    Map<String, Object> dealRow(Deal d) {
        User w = users.get(d.mid);
        long safe = cents(d.a.safe_price);
        int count = d.counts.getOrDefault(d.mid, 0);
        return m("id", "" + d.id, "auction_id", "" + d.a.id, "period", "" + d.period, "order_sn", d.a.id + "_" + d.period, "c_time", secs(d.time),
                "title", d.a.title, "thumb", d.a.thumbs.isEmpty() ? "" : d.a.thumbs.get(0), "photo", w.photo, "username", w.nickname, "mid", "" + d.mid,
                "price", money(d.price), "market_price", d.a.market_price, "safe_price", d.a.safe_price, "safe_end", safe > 0 && d.price < safe ? "1" : "0",
                "mid_count", "" + count, "mid_coin_count", "" + count * d.a.brokerage, "pay_time", d.status == 4 || d.status == 5 ? secs(d.time) : "0",
                "returns_score", "0", "safe_rate", d.a.safe_rate, "top_price", money(d.price), "top_end", "0");
    }

    Object auctionOrders(Req r) {
        List<Object> l = new ArrayList<>();
        for (int i = deals.size() - 1; i >= 0; i--)
            if (r.p("auction_id").isEmpty() || r.p("auction_id").equals("" + deals.get(i).a.id)) l.add(dealRow(deals.get(i)));
        // Past the last page no list; its readers (最新成交, Fragment2, among them) take either.
        List<Object> p = page(l, r.n("page", 1), r.n("size", 10));
        return ok("data", m("list", p.isEmpty() ? null : p));
    }

    Object orderDetail(Req r) {
        Deal d = deal(r.p("order_id"));
        if (d == null) return err(1, "订单不存在");
        Auction a = d.a;
        Map<String, Object> row = dealRow(d);
        row.putAll(m("start_price", a.start_price, "per_price", a.per_price, "brokerage", "" + a.brokerage, "first_countdown", "" + a.first_countdown,
                "returns_rate", a.returns_rate, "thumbs", a.thumbs));
        return ok("data", row);
    }

    Object joinlog(Req r) {
        return ok("list", bids(r.p("order_sn"), r.n("page", 1), r.n("size", 10)));
    }

    List<Bid> bids(String sn, int page, int size) {
        List<Bid> l = new ArrayList<>(logs.getOrDefault(sn, new ArrayList<Bid>()));
        Collections.reverse(l);
        return page(l, page, size);
    }

    Object receive(Req r) {
        Deal d = deal(r.p("order_id"));
        if (d == null || d.status != 4) return err(1, "订单状态不正确");
        d.status = 5;
        return ok("msg", "确认收货成功");
    }

    Object memberAuctionOrders(User u, Req r) {
        List<Object> l = new ArrayList<>();
        String type = r.p("type");
        for (int i = deals.size() - 1; i >= 0; i--) {
            Deal d = deals.get(i);
            if (!d.counts.containsKey(u.id)) continue;
            int code = d.mid == u.id ? d.status : 9;
            if (type.equals("1") && code == 9 || type.equals("2") && code != 9 || type.equals("3") && code != 2 || type.equals("4") && (code != 5 || d.issue)) continue;
            Map<String, Object> row = dealRow(d);
            Address a = defaultAddress(users.get(d.mid));
            row.putAll(m("order_code", code, "mid_count", "" + d.counts.get(u.id), "address_id", d.address_id.isEmpty() && a != null ? "" + a.id : d.address_id));
            l.add(row);
        }
        return ok("data", m("list", page(l, r.n("page", 1), r.n("size", 10))));
    }

    // ---------- auction socket ----------
    Map<String, Object> item(Auction a, long now) {
        User w = users.get(a.leader);
        return m("id", "" + a.id, "period", "" + a.period, "title", a.title, "thumb", a.thumbs.isEmpty() ? "" : a.thumbs.get(0), "price", money(a.price),
                "market_price", a.market_price, "time", left(a.endAt, now), "start", left(a.startAt, now), "mid", w == null ? "" : "" + w.id,
                "username", w == null ? "" : w.nickname);
    }

    synchronized String getAuctions(JsonObject q) {
        long now = System.currentTimeMillis();
        int cid = num(s(q, "cid"), 0), mid = num(s(q, "mid"), 0);
        List<Object> l = new ArrayList<>();
        for (Auction a : auctions.values())
            if ((cid <= 0 || String.valueOf(cid).equals(a.cid)) && (mid <= 0 || a.counts.containsKey(mid)) && (!s(q, "for_new").equals("1") || a.for_new == 1))
                l.add(item(a, now));
        return ws("get_auctions", "list", page(l, num(s(q, "page"), 1), num(s(q, "per_page"), 300)));
    }

    synchronized String getAuction(JsonObject q) {
        Auction a = auctions.get(num(s(q, "id"), 0));
        if (a == null) return ws("get_auction", "code", "1", "msg", "拍品不存在");
        long now = System.currentTimeMillis();
        Map<String, Object> d = item(a, now);
        d.putAll(m("thumbs", a.thumbs, "start_price", a.start_price, "per_price", a.per_price, "safe_price", a.safe_price, "brokerage", "" + a.brokerage,
                "first_countdown", "" + a.first_countdown, "returns_rate", a.returns_rate, "mid_count", a.counts.getOrDefault(num(s(q, "mid"), 0), 0),
                "active_time", secs(a.startAt), "expire", secs(a.endAt)));
        return ws("get_auction", "auction", d);
    }

    synchronized String joinLog(JsonObject q) {
        return ws("join_log", "order_sn", s(q, "order_sn"), "list", bids(s(q, "order_sn"), num(s(q, "page"), 1), num(s(q, "per_page"), 10)));
    }

    synchronized String banner() { return ws("get_banner", "list", seed.getAsJsonArray("banners")); }

    /** A bid; all[0] tells whether the answer goes to every connection (accepted) or only to the bidder. */
    synchronized String join(JsonObject q, boolean[] all) {
        long now = System.currentTimeMillis();
        int id = num(s(q, "id"), 0), mid = num(s(q, "mid"), 0);
        Auction a = auctions.get(id);
        User u = users.get(mid);
        String why = a == null ? "拍品不存在" : u == null || !Integer.valueOf(mid).equals(tokens.get(s(q, "token"))) ? "请先登录"
                : now < a.startAt ? "本期尚未开始" : now >= a.endAt ? "本期已结束" : u.coin + u.free_coin < a.brokerage ? "余额不足，请充值" : null;
        if (why != null) return ws("join_auction", "code", why.equals("请先登录") ? "40001" : "1", "msg", why, "id", id, "mid", 0, "username", "", "price", 0, "time", 0);
        int free = Math.min(u.free_coin, a.brokerage);
        u.free_coin -= free;
        u.coin -= a.brokerage - free;
        log(u.coinLog, "竞拍出价 " + a.title + " 第" + a.period + "期", -a.brokerage);
        a.price += cents(a.per_price);
        a.leader = mid;
        a.counts.merge(mid, 1, Integer::sum);
        a.free.merge(mid, free, Integer::sum);
        a.endAt = Math.max(a.endAt, now + a.countdown * 1000L);
        Bid b = new Bid();
        b.mid = "" + mid;
        b.username = u.nickname;
        b.photo = u.photo;
        b.c_time = secs(now);
        b.price = money(a.price);
        logs.computeIfAbsent(a.id + "_" + a.period, k -> new ArrayList<>()).add(b);
        List<Object> sort = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : a.counts.entrySet()) {
            User x = users.get(e.getKey());
            sort.add(m("mid", "" + x.id, "photo", x.photo, "username", x.nickname, "count", "" + e.getValue()));
        }
        all[0] = true;
        return ws("join_auction", "code", "0", "msg", "", "id", a.id, "period", "" + a.period, "mid", mid, "username", u.nickname,
                "price", a.price / 100.0, "time", left(a.endAt, now), "sort", sort);
    }

    /**
     * Ends the periods whose time is up: a deal for the winner, points back to the others, the next period scheduled.
     * Below the safe price the deal is listed but won by nobody (status 9): every bidder gets the coins back and
     * safe_rate points per coin paid (none for free coins), as the app's 保底价规则 says.
     */
    synchronized List<String> tick(long now) {
        List<String> out = new ArrayList<>();
        for (Auction a : auctions.values()) {
            // The result follows the end by the time the app's countdown takes to show "计算中".
            if (now < a.endAt + 3000) continue;
            User w = users.get(a.leader);
            if (w != null) {
                Deal d = new Deal();
                d.id = nextId++;
                d.a = a;
                d.period = a.period;
                d.mid = w.id;
                d.price = a.price;
                d.time = now;
                d.counts = new LinkedHashMap<>(a.counts);
                deals.add(d);
                boolean below = a.price < cents(a.safe_price);
                if (below) d.status = 9;
                for (Map.Entry<Integer, Integer> e : a.counts.entrySet()) {
                    User x = users.get(e.getKey());
                    int spent = e.getValue() * a.brokerage, free = a.free.getOrDefault(e.getKey(), 0);
                    if (below) {
                        x.free_coin += free;
                        x.coin += spent - free;
                        log(x.coinLog, "未达保底价退还 " + a.title, spent);
                    }
                    int back = below ? (int) ((spent - free) * Double.parseDouble(a.safe_rate))
                            : e.getKey() == w.id ? 0 : (int) (spent * Double.parseDouble(a.returns_rate));
                    if (back > 0) { x.score += back; log(x.scoreLog, (below ? "未达保底价赠送 " : "未拍中返还 ") + a.title, back); }
                }
            }
            int gap = Math.max(1, a.gap);
            out.add(ws("auction_result", "id", "" + a.id, "period", "" + a.period, "mid", w == null ? 0 : w.id, "username", w == null ? "" : w.nickname,
                    "last_price", money(a.price), "price", money(a.price), "title", a.title, "time", gap + a.first_countdown, "start", gap));
            a.period++;
            a.price = cents(a.start_price);
            a.leader = 0;
            a.counts = new LinkedHashMap<>();
            a.free = new LinkedHashMap<>();
            a.startAt = now + gap * 1000L;
            a.endAt = a.startAt + a.first_countdown * 1000L;
        }
        return out;
    }

    synchronized boolean setRemaining(int auctionId, int seconds) {
        Auction a = auctions.get(auctionId);
        if (a == null) return false;
        long now = System.currentTimeMillis();
        a.startAt = Math.min(a.startAt, now);
        a.endAt = now + seconds * 1000L;
        return true;
    }
}
