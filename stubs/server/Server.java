// Stand-in for the app's backend, which can't be had: a small HTTP server answering every ApiService endpoint the app
// calls (accounts, meetings, lives, server addresses, contacts and experts, plans and orders, find and shops) and the
// subtitle translation service (POST /mt/translate). State is kept in memory; start data (plans, adverts, shops,
// experts) is read from stubs/server/data.json and the update file from stubs/server/update/. No SMS is sent: each
// validation code is printed to the log. No billing: orders are made unpaid and stay so. Translation only tags the
// text it gets with the target language. The pictures the start data names (/img/...) are plain placeholders; a face
// the app uploads is kept and served there too. The update package and the web pages are plain placeholders.
// Start: java -cp <classes>:<gson.jar> server.Server <port>
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    // ---------------------------------------------------------------- start, stop, and the test hooks

    /** Folder of data.json and update/ (relative to the project root, where tests and the README start it). */
    static File dir = new File(System.getProperty("server.dir", "stubs/server"));
    private static HttpServer http;
    private static Server current;

    public static void main(String[] args) throws IOException {
        start(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        System.out.println("[server] listening on port " + http.getAddress().getPort());
    }

    /** Starts a fresh server (new state) on a free loopback port of this machine; returns the port. */
    public static synchronized int start() {
        try {
            return start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized int start(InetSocketAddress address) throws IOException {
        stop();
        current = new Server();
        http = HttpServer.create(address, 0);
        final Server s = current;
        http.createContext("/", s::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of the running server, e.g. http://127.0.0.1:41234/ */
    public static synchronized String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The last validation code sent to this phone (as the log shows it), or null. */
    public static String lastCode(String mobile) {
        Server s = current;
        synchronized (s) {
            return s.codes.get(mobile);
        }
    }

    // ---------------------------------------------------------------- state

    static final String OK = "ok";
    static final String DENIED = "ERROR_PERMISSION_DENIED";      // not the owner
    static final String NOT_LOGGED_IN = "ERROR_TOKEN";           // no or unknown User-Token
    static final String NOT_FOUND = "ERROR_NOT_FOUND";           // no such meeting, live, plan, order
    static final String PARAMS = "ERROR_PARAMS";                 // a required field is empty
    static final String VALIDATION = "ERROR_VALIDATION";         // wrong or no validation code
    static final String MOBILE_EXISTS = "ERROR_MOBILE_EXIST";    // the phone is registered already
    static final String USER_NOT_EXIST = "ERROR_USER_NOT_EXIST"; // no account with that phone / e-mail / uid
    static final String PASSWORD = "ERROR_PASSWORD";             // wrong password
    static final String NOT_FREE = "ERROR_PLAN_NOT_FREE";        // pay_free_plan on a plan with a price

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Set<String> NUMERIC = new LinkedHashSet<>(java.util.Arrays.asList("repeat", "max_member",
            "clear_password", "conf_status", "live_status", "LIVE_STATUS", "link_type", "member", "schedule_type",
            "text_broadcast", "banner_background", "banner_color", "banner_content", "banner_size", "before_host",
            "host_video", "member_video", "live_conf", "public_conf", "user_only"));

    final JsonObject data;
    final Map<String, String> codes = new HashMap<>();          // mobile -> last validation code
    final Map<String, String> confirmed = new HashMap<>();      // mobile -> token of a confirmed code
    final Map<String, String> tokens = new HashMap<>();         // User-Token -> uid
    public final Map<String, JsonObject> users = new LinkedHashMap<>();    // uid -> account (experts included)
    final Map<String, Set<String>> contacts = new HashMap<>();      // uid -> contact uids
    final Map<String, JsonObject> meetings = new LinkedHashMap<>(); // cid -> meeting
    final Map<String, JsonObject> lives = new LinkedHashMap<>();    // cid -> live
    /** Orders, newest last; order_type 0 = unpaid, 1 = cancelled, 2 = paid (only a test may set that). */
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> submissions = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<String, byte[]> pictures = new HashMap<>();           // uploaded face name -> its bytes
    /** H.323 terminals added by users: uid, device_name, ip. */
    public final List<JsonObject> h323 = new ArrayList<>();
    final Random random = new Random();
    long nextUid = 10001, nextCid = 10000000001L, nextOrder = 1;
    private final List<Route> routes = new ArrayList<>();

    /** The running server's state (a test may mark an order of {@link #orders} paid: order_type 2). */
    public static Server state() {
        return current;
    }

    Server() {
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + new File(dir, "data.json").getAbsolutePath(), e);
        }
        for (JsonElement e : data.getAsJsonArray("experts")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(s(u, "uid"), u);
        }
        accounts();
        meetings();
        lives();
        servers();
        contacts();
        plans();
        find();
        translation();
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        on("POST", "/api/account/validate/mobile/", r -> {
            String mobile = r.need("mobile");
            String code = digits(6);
            codes.put(mobile, code);
            System.out.println("[server] validation code for " + mobile + ": " + code);
            return status(OK);
        });
        on("POST", "/api/account/available/mobile/", r -> obj("status", OK, "available", byMobile(r.need("mobile")) == null ? 1 : 0));
        on("POST", "/api/account/confirm/mobile/", r -> {
            String mobile = r.need("mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(r.in("validation"))) throw new Fail(VALIDATION);
            String token = UUID.randomUUID().toString().replace("-", "");
            confirmed.put(mobile, token);
            return obj("status", OK, "token", token);
        });
        on("POST", "/api/account/register/", r -> {
            String mobile = r.need("mobile"), password = r.need("password");
            validated(mobile, r.in("validation"));
            if (byMobile(mobile) != null) throw new Fail(MOBILE_EXISTS);
            account(mobile, r.str("email"), password, mobile, null);
            codes.remove(mobile);
            confirmed.remove(mobile);
            return status(OK);
        });
        on("POST", "/api/account/recover/", r -> {
            String mobile = r.need("mobile"), password = r.need("password");
            validated(mobile, r.in("validation"));
            JsonObject u = byMobile(mobile);
            if (u == null) throw new Fail(USER_NOT_EXIST);
            u.addProperty("password", password);
            codes.remove(mobile);
            confirmed.remove(mobile);
            return status(OK);
        });
        on("POST", "/api/account/login2/static/", r -> {
            JsonObject u = "1".equals(r.in("kind")) ? byMobile(r.str("mobile")) : byField("email", r.str("email"));
            if (u == null) throw new Fail(USER_NOT_EXIST);
            if (!u.has("password") || !s(u, "password").equals(r.in("password"))) throw new Fail(PASSWORD);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "uid"));
            return obj("status", OK, "token", token, "user", userInfo(u));
        });
        on("POST", "/api/account/logout2/", r -> {
            r.user();
            tokens.remove(r.token);
            return status(OK);
        });
        on("GET", "/api/account/self/", r -> {
            JsonObject o = userInfo(r.user());
            o.addProperty("status", OK);
            return o;
        });
        on("POST", "/api/account/update/", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"nickname", "qq", "address", "website", "position"})
                if (r.in(k) != null) u.addProperty(k, r.in(k));
            return status(OK);
        });
        // The picked face (multipart part "file"): kept, served under /img/ and named in the user info
        on("POST", "/api/account/face/edit/", r -> {
            JsonObject u = r.user();
            byte[] picture = r.file();
            if (picture == null) throw new Fail(PARAMS);
            String name = "face" + s(u, "uid") + "-" + (pictures.size() + 1) + ".jpg";
            pictures.put(name, picture);
            u.addProperty("face", "{base}/img/" + name);
            return obj("status", OK, "face", "{base}/img/" + name);
        });
        on("POST", "/api/account/update/company_name/", r -> {
            r.user().addProperty("company_name", r.need("company_name"));
            return status(OK);
        });
        on("GET", "/api/account/conf/option/get/", r -> {
            JsonObject o = pick(r.user(), "audio_auto_link", "auto_silence", "auto_camera_on", "show_conf_duration", "beauty_camera");
            o.addProperty("status", OK);
            return o;
        });
        on("POST", "/api/account/conf/option/edit/", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"audio_auto_link", "auto_silence", "auto_camera_on", "show_conf_duration", "beauty_camera"})
                if (r.in(k) != null) u.addProperty(k, r.in(k));
            return status(OK);
        });
    }

    private void validated(String mobile, String validation) {
        if (validation == null || !(validation.equals(confirmed.get(mobile)) || validation.equals(codes.get(mobile))))
            throw new Fail(VALIDATION);
    }

    JsonObject userInfo(JsonObject u) {
        JsonObject o = pick(u, "uid", "mobile", "nickname", "email", "face", "self_conf", "company_conf", "company_name",
                "premium", "role", "is_owner", "audio_auto_link", "auto_silence", "auto_camera_on", "show_conf_duration",
                "beauty_camera");
        JsonObject self = meetings.get(s(u, "self_conf"));
        o.addProperty("conf_name", s(self, "name"));
        o.addProperty("normal_password", s(self, "normal_password"));
        o.addProperty("is_pay", isVip(u) ? "1" : "0");
        return o;
    }

    // ---------------------------------------------------------------- meetings

    private void meetings() {
        on("GET", "/api/account/conf/info/", r -> view(meetings.get(s(r.user(), "self_conf"))));
        on("POST", "/api/account/conf/edit/", r -> {
            JsonObject m = meetings.get(s(r.user(), "self_conf"));
            put(m, r, "name", "normal_password", "main_password", "host_video", "member_video", "before_host",
                    "user_only", "public_conf", "live_conf");
            if ("1".equals(r.in("clear_password"))) m.addProperty("normal_password", "");
            return view(m);
        });
        on("GET", "/api/conf/self/conf", r -> {
            JsonObject u = r.user();
            String key = "kefu_conf_" + r.str("sign");
            if (!u.has(key)) u.addProperty(key, s(meeting(u, "kefu", s(u, "nickname") + "的坐席", r.str("sign")), "cid"));
            JsonObject o = view(meetings.get(s(u, key)));
            o.addProperty("mobile", s(u, "mobile"));
            return o;
        });
        on("POST", "/api/conf/create/", r -> {
            JsonObject m = meeting(r.user(), "conf", r.need("name"), r.str("sign"));
            edit(m, r);
            if (s(m, "main_password").isEmpty()) m.addProperty("main_password", digits(6));
            if (s(m, "normal_password").isEmpty() && !"1".equals(r.in("clear_password")))
                m.addProperty("normal_password", digits(6));
            return obj("status", OK, "cid", s(m, "cid"));
        });
        on("GET", "/api/conf/(\\d+)/detail/", r -> view(ownMeeting(r)));
        on("POST", "/api/conf/(\\d+)/edit/", r -> {
            edit(ownMeeting(r), r);
            return status(OK);
        });
        on("DELETE", "/api/conf/(\\d+)/delete/", r -> {
            JsonObject m = ownMeeting(r);
            if (!"conf".equals(s(m, "kind"))) throw new Fail(DENIED);
            meetings.remove(s(m, "cid"));
            return status(OK);
        });
        // The list of one section: own meetings and others' public ones, by status (2 now, 5 periodic, 1 scheduled)
        on("GET", "/api/conf/list/", r -> {
            String uid = s(r.user(), "uid");
            JsonArray list = new JsonArray();
            for (JsonObject m : meetings.values()) {
                boolean visible = uid.equals(s(m, "owner")) || "1".equals(s(m, "public_conf"));
                if ("conf".equals(s(m, "kind")) && visible && s(m, "sign").equals(r.str("sign"))
                        && (r.in("status") == null || timeStatus(m) == Integer.parseInt(r.in("status"))))
                    list.add(view(m));
            }
            return page(list, r);
        });
    }

    /** A meeting of this account: an id, passwords, and the switches' defaults. */
    JsonObject meeting(JsonObject owner, String kind, String name, String sign) {
        String cid = String.valueOf(nextCid++);
        JsonObject m = obj("cid", cid, "serial", cid, "owner", s(owner, "uid"), "kind", kind, "sign", sign == null ? "" : sign,
                "name", name, "normal_password", digits(6), "main_password", digits(6), "create_time", now(),
                "start_time", now(), "stop_time", "", "detail", "", "host_video", 1, "member_video", 1,
                "before_host", 0, "user_only", 0, "public_conf", 0, "live_conf", 0, "repeat", 0, "max_member", 100);
        meetings.put(cid, m);
        return m;
    }

    private void edit(JsonObject m, Req r) {
        put(m, r, "name", "start_time", "stop_time", "normal_password", "main_password", "host_video", "member_video",
                "before_host", "user_only", "public_conf", "live_conf", "banner_content", "banner_color", "banner_size",
                "banner_background", "repeat", "max_member", "detail");
        if ("1".equals(r.in("clear_password"))) m.addProperty("normal_password", "");
    }

    private JsonObject ownMeeting(Req r) {
        JsonObject u = r.user(), m = meetings.get(r.p(1));
        if (m == null) throw new Fail(NOT_FOUND);
        if (!s(u, "uid").equals(s(m, "owner"))) throw new Fail(DENIED);
        return m;
    }

    // ---------------------------------------------------------------- lives

    private void lives() {
        on("GET", "/api/account/live/info/", r -> view(lives.get(s(r.user(), "self_live"))));
        on("POST", "/api/live/create/", r -> {
            JsonObject l = live(r.user(), "live", r.need("name"), r.form);
            return obj("status", OK, "cid", s(l, "cid"), "live_id", s(l, "cid"));
        });
        on("GET", "/api/live/(\\d+)/detail/", r -> view(ownLive(r)));
        on("POST", "/api/live/(\\d+)/edit/", r -> {
            JsonObject l = ownLive(r);
            for (Map.Entry<String, JsonElement> e : r.form.entrySet()) set(l, e.getKey(), e.getValue().getAsString());
            return view(l);
        });
        on("DELETE", "/api/live/(\\d+)/delete/", r -> {
            JsonObject l = ownLive(r);
            if (!"live".equals(s(l, "kind"))) throw new Fail(DENIED);
            lives.remove(s(l, "cid"));
            return status(OK);
        });
        // list (by status, as the screens ask: 2, 5, 1), alllist and testlist (no status: every own live)
        on("GET", "/api/live/(list|alllist|testlist)/", r -> {
            String uid = s(r.user(), "uid");
            JsonArray list = new JsonArray();
            for (JsonObject l : lives.values())
                if ("live".equals(s(l, "kind")) && uid.equals(s(l, "owner"))
                        && (r.in("status") == null || timeStatus(l) == Integer.parseInt(r.in("status"))))
                    list.add(view(l));
            return page(list, r);
        });
    }

    JsonObject live(JsonObject owner, String kind, String name, JsonObject fields) {
        String cid = String.valueOf(nextCid++);
        JsonObject l = obj("cid", cid, "live_id", cid, "owner", s(owner, "uid"), "kind", kind, "name", name,
                "normal_password", digits(6), "main_password", digits(6), "create_time", now(), "start_time", now(),
                "stop_time", "", "detail", "", "repeat", 0, "max_member", 100, "member", 0, "link_type", 0,
                "schedule_type", 0);
        lives.put(cid, l);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) set(l, e.getKey(), e.getValue().getAsString());
        return l;
    }

    private JsonObject ownLive(Req r) {
        JsonObject u = r.user(), l = lives.get(r.p(1));
        if (l == null) throw new Fail(NOT_FOUND);
        if (!s(u, "uid").equals(s(l, "owner"))) throw new Fail(DENIED);
        return l;
    }

    /** A new account with its meeting room and live; owner null = it owns a new company (with its room), else a member of owner's. */
    private JsonObject account(String mobile, String email, String password, String nickname, JsonObject owner) {
        JsonObject u = obj("uid", String.valueOf(nextUid++), "mobile", mobile, "email", email,
                "password", password, "nickname", nickname, "face", "", "company_name", owner == null ? "" : s(owner, "company_name"),
                "premium", "1", "role", owner == null ? "管理员" : "成员", "is_owner", owner == null ? 1 : 0, "audio_auto_link", "1",
                "auto_silence", "0", "auto_camera_on", "1", "show_conf_duration", "1", "beauty_camera", "0");
        users.put(s(u, "uid"), u);
        JsonObject self = meeting(u, "self", mobile + "的会议室", null);
        u.addProperty("self_conf", s(self, "cid"));
        if (owner == null) {
            JsonObject company = meeting(u, "company", mobile + "的企业会议室", null);
            company.addProperty("normal_password", s(self, "normal_password"));
            u.addProperty("company_conf", s(company, "cid"));
        } else {
            u.addProperty("company_conf", s(owner, "company_conf"));
            self.addProperty("normal_password", s(meetings.get(s(owner, "company_conf")), "normal_password"));
        }
        u.addProperty("self_live", s(live(u, "self", mobile + "的直播间", new JsonObject()), "cid"));
        return u;
    }

    // ---------------------------------------------------------------- servers, update file, device report

    private void servers() {
        on("GET", "/api/address/list/", r -> obj("status", OK, "list", new Object[]{r.server()}));
        on("GET", "/api/address/seeding/", r -> obj("status", OK, "list", new Object[]{r.server(), r.server()}));
        on("GET", "/api/address/video/", r -> obj("status", OK, "list",
                new Object[]{obj("serverUrl", r.base + "/video/index.html", "port", String.valueOf(r.port))}));
        on("GET", "/img/([^/]+)", r -> pictures.containsKey(r.p(1)) ? pictures.get(r.p(1)) : placeholderPng(r.p(1)));
        on("GET", "/update/([^/]+)", r -> {
            File f = new File(new File(dir, "update"), r.p(1));
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        });
        on("POST", "/api/facilty/info/", r -> {
            JsonObject d = obj("uid", s(r.user(), "uid"), "time", now());
            for (Map.Entry<String, JsonElement> e : r.form.entrySet()) d.add(e.getKey(), e.getValue());
            devices.add(d);
            return status(OK);
        });
        // An H.323 terminal of the user's (name and IP), kept in h323
        on("POST", "/api/device/add/", r -> {
            h323.add(obj("uid", s(r.user(), "uid"), "device_name", r.need("device_name"), "ip", r.need("ip")));
            return status(OK);
        });
    }

    // ---------------------------------------------------------------- contacts and identities

    private void contacts() {
        // A member account made by a signed-in user: it joins that user's company
        on("POST", "/api/user/create/", r -> {
            JsonObject owner = r.user();
            String mobile = r.need("mobile"), password = r.need("password"), nickname = r.need("nickname");
            if (byMobile(mobile) != null) throw new Fail(MOBILE_EXISTS);
            return obj("status", OK, "uid", s(account(mobile, r.str("email"), password, nickname, owner), "uid"));
        });
        on("POST", "/api/contractor/add/", r -> {
            JsonObject u = r.user(), c = contactOf(r);
            if (c == u) throw new Fail(PARAMS);
            contacts.computeIfAbsent(s(u, "uid"), k -> new LinkedHashSet<>()).add(s(c, "uid"));
            return status(OK);
        });
        on("POST", "/api/contractor/delete/", r -> {
            JsonObject u = r.user(), c = contactOf(r);
            Set<String> mine = contacts.get(s(u, "uid"));
            if (mine == null || !mine.remove(s(c, "uid"))) throw new Fail(NOT_FOUND);
            return status(OK);
        });
        Handler list = r -> {
            JsonArray list1 = new JsonArray();
            Set<String> mine = contacts.get(s(r.user(), "uid"));
            if (mine != null) for (String uid : mine) list1.add(userBean(users.get(uid)));
            return page(list1, r);
        };
        on("GET", "/api/contractor/list/", list);
        on("GET", "/api/contractor/all/", list);
        on("POST", "/api/identity/user/list/", r -> {
            r.user();
            JsonArray list1 = new JsonArray();
            for (JsonObject u : users.values())
                if (s(u, "identity").equals(r.str("identity"))) list1.add(userBean(u));
            return obj("status", OK, "list", list1);
        });
    }

    /** kind 1 = by mobile, 2 = by e-mail, else by uid. */
    private JsonObject contactOf(Req r) {
        String kind = r.str("kind");
        JsonObject c = "1".equals(kind) ? byMobile(r.need("mobile"))
                : "2".equals(kind) ? byField("email", r.need("email")) : users.get(r.need("uid"));
        if (c == null) throw new Fail(USER_NOT_EXIST);
        return c;
    }

    JsonObject userBean(JsonObject u) {
        JsonObject o = pick(u, "uid", "nickname", "mobile", "email", "face", "introduction", "identity");
        o.addProperty("id", s(u, "uid"));
        return o;
    }

    // ---------------------------------------------------------------- plans, orders, payment (never paid here)

    private void plans() {
        on("GET", "/api/payplan/info/", r -> {
            JsonObject current = currentOrder(r.user(), r.str("sign"));
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "sign").equals(r.str("sign"))) continue;
                p = p.deepCopy();
                p.addProperty("isnow", current != null && s(current, "PlanSerial").equals(s(p, "serial")) ? 1 : 0);
                list.add(p);
            }
            return obj("status", OK, "list", list);
        });
        on("GET", "/api/payplan/myplan/info/", r -> {
            JsonObject current = currentOrder(r.user(), r.str("sign"));
            return obj("status", OK, "list", current == null ? new Object[0] : new Object[]{current});
        });
        on("GET", "/api/payplan/myplan/", r -> {
            String uid = s(r.user(), "uid");
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--)
                if (uid.equals(s(orders.get(i), "uid"))) list.add(orders.get(i));
            return obj("status", OK, "list", list);
        });
        on("POST", "/api/payplan/pay_free_plan/", r -> {
            JsonObject p = plan(r.need("serial"));
            JsonObject price = p.getAsJsonArray("PricePlan").get(0).getAsJsonObject();
            if (price.get("total").getAsDouble() != 0) throw new Fail(NOT_FREE);
            JsonObject o = order(r.user(), p, price, 0, p.get("EffectTime").getAsInt());
            o.addProperty("order_type", 2);
            return status(OK);
        });
        // WeChat APP pay of plans: goods_list is a JSON array of plan serials, pay_type 1 = monthly, 2 = yearly
        on("POST", "/api/wechatpay/wechart/APP/Pay/", r -> {
            String[] serials = GSON.fromJson(r.need("goods_list"), String[].class);
            boolean monthly = "1".equals(r.in("pay_type"));
            JsonObject o = null;
            double total = 0;
            for (String serial : serials) {
                JsonObject p = plan(serial);
                JsonObject price = p.getAsJsonArray("PricePlan").get(monthly ? 0 : 1).getAsJsonObject();
                total += price.get(monthly ? "total" : "YearBilling").getAsDouble();
                if (o == null) o = order(r.user(), p, price, 0, monthly ? 30 : 365);
            }
            if (o == null) throw new Fail(PARAMS);
            o.addProperty("total", total);
            return obj("status", OK, "out_trade_no", s(o, "order_id"), "detail", prepay(o));
        });
        Handler prePay = r -> {
            JsonObject p = obj("PlanName", r.str("body"), "serial", r.str("product_id"), "sign", 0, "PlanCoverImg", "");
            JsonObject o = order(r.user(), p, obj("participant", 0), Double.parseDouble(r.str("total_fee").isEmpty()
                    ? "0" : r.str("total_fee")), 30);
            o.addProperty("detail", r.str("detail"));
            JsonObject res = prepay(o);
            res.addProperty("status", OK);
            res.addProperty("out_trade_no", s(o, "order_id"));
            return res;
        };
        on("POST", "/api/alipay/CeratePay/", prePay);
        on("POST", "/api/wechatpay/cientCeratePay/", prePay);
        on("GET", "/api/wechatpay/GetPayInfo/", r -> {
            boolean vip = isVip(r.user());
            return obj("status", OK, "isVip", vip, "msg", vip ? "已支付" : "未支付");
        });
        on("POST", "/api/wechatpay/wechat/Pay/confirm/", r -> {
            JsonObject u = r.user();
            for (JsonObject o : orders)
                if (s(o, "order_id").equals(r.str("out_trade_no")) && s(o, "uid").equals(s(u, "uid"))) {
                    boolean paid = o.get("order_type").getAsInt() == 2;
                    return obj("status", OK, "out_trade_no", s(o, "order_id"), "trade_state", paid ? "SUCCESS" : "NOTPAY",
                            "isPay", paid);
                }
            throw new Fail(NOT_FOUND);
        });
    }

    private JsonObject plan(String serial) {
        for (JsonElement e : data.getAsJsonArray("plans"))
            if (serial.equals(s(e.getAsJsonObject(), "serial"))) return e.getAsJsonObject();
        throw new Fail(NOT_FOUND);
    }

    /** A new unpaid order (order_type 0) of one plan price, valid for the given days from now. */
    private JsonObject order(JsonObject u, JsonObject plan, JsonObject price, double total, int days) {
        Date start = new Date();
        JsonObject o = obj("id", nextOrder, "order_id", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start) + nextOrder++,
                "uid", s(u, "uid"), "PlanName", s(plan, "PlanName"), "PlanSerial", s(plan, "serial"),
                "PlanCoverImg", s(plan, "PlanCoverImg"), "plantype", s(price, "name"), "sign", plan.get("sign").getAsInt(),
                "participant", price.has("participant") ? price.get("participant").getAsInt() : 0, "seat", 0,
                "is_present", 0, "total", total, "order_type", 0, "CreateTime", time(start), "StartTime", time(start),
                "EndTime", time(new Date(start.getTime() + days * 86400000L)));
        orders.add(o);
        return o;
    }

    /** The prepay fields of an order, signed (MD5 over the sorted fields) as an APP pay request is. */
    private JsonObject prepay(JsonObject o) throws Exception {
        Map<String, String> f = new java.util.TreeMap<>();
        f.put("appid", "wx_stand_in");
        f.put("partnerid", "stand_in");
        f.put("prepayid", "prepay_" + s(o, "order_id"));
        f.put("package", "Sign=WXPay");
        f.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        // The MD5 here covers only the sorted fields, with no merchant key appended. WeChat Pay
        // appends that key before hashing, so this sign does not match what WeChat Pay would make.
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8)))
            sign.append(String.format("%02X", b));
        f.put("sign", sign.toString());
        return GSON.toJsonTree(f).getAsJsonObject();
    }

    /** The newest paid order of this type whose period has not ended. */
    private JsonObject currentOrder(JsonObject u, String sign) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (s(o, "uid").equals(s(u, "uid")) && s(o, "sign").equals(sign) && o.get("order_type").getAsInt() == 2
                    && millis(s(o, "EndTime")) > System.currentTimeMillis()) return o;
        }
        return null;
    }

    private boolean isVip(JsonObject u) {
        for (JsonObject o : orders)
            if (s(o, "uid").equals(s(u, "uid")) && o.get("order_type").getAsInt() == 2 && o.get("total").getAsDouble() > 0)
                return true;
        return false;
    }

    // ---------------------------------------------------------------- find, adverts, shops, call-back form

    private void find() {
        on("GET", "/api/advertiseposil/advertposil/", r -> {
            r.user();
            JsonArray groups = new JsonArray();
            for (JsonElement g : data.getAsJsonArray("advert_groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray all = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("adverts"))
                    if (s(a.getAsJsonObject(), "group").equals(s(group, "serial")))
                        all.add(pick(a.getAsJsonObject(), "serial", "main_title", "images"));
                group.add("advert_all", all);
                groups.add(group);
            }
            return obj("status", OK, "advert_posil", groups);
        });
        on("GET", "/api/advertise/search/", r -> {
            r.user();
            return obj("status", OK, "advert_info_list", data.getAsJsonArray("adverts"));
        });
        on("GET", "/api/carousel/([^/]+)/carousel/list/", r -> {
            r.user();
            return obj("status", OK, "list", where("banners", "carousel", r.p(1), null));
        });
        on("GET", "/api/shop/shop_list/", r -> shops(where("shops", "source", r.str("source"), null), r));
        on("GET", "/api/goods/goods_list/", r -> shops(where("goods", "source", r.str("source"), null), r));
        on("GET", "/api/goods/search/", r -> shops(where("good".equals(r.str("dist")) ? "goods" : "shops", null, null, r.str("vague")), r));
        // The company square: row 0 the shops, row 1 the goods of that source
        on("GET", "/api/goods/goodshop/", r -> {
            r.user();
            JsonArray rows = new JsonArray();
            JsonArray shops = where("shops", "source", r.str("source"), null), goods = where("goods", "source", r.str("source"), null);
            rows.add(obj("name", data.getAsJsonArray("square_rows").get(0).getAsString(), "shop_list", shops));
            rows.add(obj("name", data.getAsJsonArray("square_rows").get(1).getAsString(), "shop_list", goods));
            JsonObject o = obj("status", OK, "list", rows);
            if (shops.size() + goods.size() == 0) o.addProperty("facticity", 0);
            return o;
        });
        // The carousel pictures and the web pages the app shows: plain placeholders
        on("GET", "/carousel/img/([^/]+)", r -> placeholderPng(r.p(1)));
        on("GET", "/duokelai1/index.html", r -> page("Shop " + r.str("sid") + (r.str("gid").isEmpty() ? "" : ", goods " + r.str("gid"))));
        on("GET", "/duokelai2/index.html", r -> page("Contact us"));
        on("GET", "/find/index.html", r -> {
            JsonArray advert = where("adverts", "serial", r.str("cid"), null);
            return advert.size() == 0 ? null : page(s(advert.get(0).getAsJsonObject(), "main_title"));
        });
        on("GET", "/video/index.html", r -> page("Video customer service " + r.str("cid") + " for " + r.str("name")));
        on("POST", "/api/admin/contact/submit/", r -> {
            JsonObject s = obj("uid", s(r.user(), "uid"), "name", r.need("name"), "mobile", r.need("mobile"),
                    "email", r.str("email"), "company", r.str("company"), "kind", r.str("kind"),
                    "demand", r.str("demand"), "id", submissions.size() + 1, "time", now());
            submissions.add(s);
            System.out.println("[server] call-back request " + s);
            return obj("status", OK, "id", s.get("id"));
        });
    }

    private static byte[] page(String text) {
        String t = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Entries of a data list whose key equals value (if key given) and whose name holds the text (if given). */
    private JsonArray where(String list, String key, String value, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((key == null || s(o, key).equals(value))
                    && (text == null || s(o, "name").contains(text) || s(o, "goodname").contains(text))) out.add(o);
        }
        return out;
    }

    /** A shop / goods list; facticity is sent only when there is nothing real to show (the app then offers publishing). */
    private JsonObject shops(JsonArray list, Req r) {
        r.user();
        JsonObject o = obj("status", OK, "list", list);
        if (list.size() == 0) o.addProperty("facticity", 0);
        return o;
    }

    // ---------------------------------------------------------------- translation (meeting subtitles)

    private void translation() {
        on("POST", "/mt/translate", r -> {
            JsonObject q = GSON.fromJson(r.body, JsonObject.class);
            String text = s(q, "text"), tgt = s(q, "tgtLanguage");
            JsonArray results = new JsonArray();
            results.add(obj("tgtLanguage", tgt, "targetText", "[" + tgt + "] " + text));
            return obj("srcLanguage", s(q, "srcLanguage"), "srcText", text, "targetResults", results);
        });
    }

    // ---------------------------------------------------------------- dispatcher

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    static final class Fail extends RuntimeException {
        Fail(String status) {
            super(status, null, false, false);
        }
    }

    /** The pictures the start data names are plain placeholders: a solid square whose colour follows the name. */
    static byte[] placeholderPng(String name) throws IOException {
        int size = 64, rgb = name.hashCode() & 0xffffff;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            rows[i++] = 0;
            for (int x = 0; x < size; x++, i += 3) {
                rows[i] = (byte) (rgb >> 16);
                rows[i + 1] = (byte) (rgb >> 8);
                rows[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        pngChunk(png, "IHDR", header.putShort((short) 0).put((byte) 0).array());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(data)) {
            z.write(rows);
        }
        pngChunk(png, "IDAT", data.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = null;
            Object res = null;
            synchronized (this) {
                for (Route rt : routes) {
                    Matcher m = rt.path.matcher(path);
                    if (rt.method.equals(method) && m.matches()) {
                        r = new Req(ex, m);
                        res = rt.handler.handle(r);
                        break;
                    }
                }
            }
            if (res == null) {
                code = 404;
                out = GSON.toJson(status(NOT_FOUND)).getBytes(StandardCharsets.UTF_8);
            } else if (res instanceof byte[]) {
                out = (byte[]) res;
                // placeholders are PNG whatever their name ends with; an uploaded picture is sent as it came
                type = path.matches(".*\\.(png|jpg)") ? (out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg")
                        : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                out = GSON.toJson(res).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            out = GSON.toJson(status(f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(status("ERROR_SERVER")).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[server] " + method + " " + path + " -> " + code + " " + (type.startsWith("application/json")
                ? new String(out, 0, Math.min(out.length, 160), StandardCharsets.UTF_8) : out.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: path groups, query and form fields (in), the token, and the host:port it came to. */
    final class Req {
        final Matcher m;
        final String token, host, base, body, contentType;
        final byte[] raw;
        final int port;
        final JsonObject form = new JsonObject();
        final Map<String, String> in = new HashMap<>();

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.m = m;
            token = ex.getRequestHeaders().getFirst("User-Token");
            String h = ex.getRequestHeaders().getFirst("Host");
            if (h == null) h = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            int colon = h.lastIndexOf(':');
            host = colon > h.lastIndexOf(']') ? h.substring(0, colon) : h;
            port = colon > h.lastIndexOf(']') ? Integer.parseInt(h.substring(colon + 1)) : 80;
            base = "http://" + h;
            parse(ex.getRequestURI().getRawQuery(), null);
            raw = read(ex.getRequestBody());
            body = new String(raw, StandardCharsets.UTF_8);
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) parse(body, form);
        }

        private void parse(String s, JsonObject into) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                in.put(k, v);
                if (into != null) into.addProperty(k, v);
            }
        }

        /** The bytes of the multipart part "file", null if the request has none. */
        byte[] file() {
            String ct = contentType == null ? "" : contentType;
            int b = ct.indexOf("boundary=");
            if (!ct.startsWith("multipart/") || b < 0) return null;
            String text = new String(raw, StandardCharsets.ISO_8859_1), boundary = "--" + ct.substring(b + 9).replace("\"", "");
            for (String part : text.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head > 0 && part.substring(0, head).contains("name=\"file\"") && part.endsWith("\r\n"))
                    return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        String p(int group) {
            return m.group(group);
        }

        String in(String k) {
            return in.get(k);
        }

        String str(String k) {
            return in.containsKey(k) ? in.get(k) : "";
        }

        String need(String k) {
            String v = in.get(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(PARAMS);
            return v.trim();
        }

        JsonObject user() {
            JsonObject u = token == null ? null : users.get(tokens.get(token));
            if (u == null) throw new Fail(NOT_LOGGED_IN);
            return u;
        }

        /** This machine's meeting server, as the request reached it. */
        JsonObject server() {
            return obj("serverUrl", host, "port", String.valueOf(port));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static byte[] read(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = is.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject status(String status) {
        return obj("status", status);
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    /** A stored value; the fields some beans read as ints go out as numbers when they are numbers. */
    static void set(JsonObject o, String k, String v) {
        if (NUMERIC.contains(k) && v.matches("-?\\d{1,9}")) o.addProperty(k, Integer.parseInt(v));
        else o.addProperty(k, v);
    }

    private static void put(JsonObject o, Req r, String... keys) {
        for (String k : keys) if (r.in(k) != null) set(o, k, r.in(k));
    }

    /** A record as the app reads it: status ok, its status by time, no owner-only fields. */
    private JsonObject view(JsonObject rec) {
        JsonObject o = rec.deepCopy();
        o.remove("owner");
        o.remove("kind");
        int st = timeStatus(rec);
        o.addProperty("conf_status", st);
        o.addProperty("live_status", st);
        o.addProperty("LIVE_STATUS", st);
        o.addProperty("status", OK);
        return o;
    }

    private static JsonObject page(JsonArray list, Req r) {
        int start = r.in("start") == null ? 0 : Integer.parseInt(r.in("start"));
        int limit = r.in("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.in("limit"));
        JsonArray out = new JsonArray();
        for (int i = start; i < list.size() && out.size() < limit; i++) out.add(list.get(i));
        return obj("status", OK, "list", out);
    }

    /** 5 periodic, 1 scheduled (not started), 2 in progress, 3 ended. */
    static int timeStatus(JsonObject o) {
        if (o.has("repeat") && !s(o, "repeat").isEmpty() && !"0".equals(s(o, "repeat"))) return 5;
        long now = System.currentTimeMillis();
        if (millis(s(o, "start_time")) > now) return 1;
        long stop = millis(s(o, "stop_time"));
        return stop == 0 || stop >= now ? 2 : 3;
    }

    private JsonObject byMobile(String mobile) {
        return byField("mobile", mobile);
    }

    private JsonObject byField(String k, String v) {
        if (v == null || v.isEmpty()) return null;
        for (JsonObject u : users.values()) if (v.equals(s(u, k))) return u;
        return null;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d);
    }

    static String now() {
        return time(new Date());
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm[:ss]" time, 0 when empty or unreadable. */
    static long millis(String t) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
