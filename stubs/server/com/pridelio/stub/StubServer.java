/*
 * Stand-in for the shop's backend: a small in-memory HTTP server written from the calls the user
 * module makes (paths, bodies and answers as the app's code reads them). Not the real service.
 *
 * Plain JDK HttpServer plus fastjson. All state lives in this instance and is lost on stop().
 * To add an endpoint, put one line in the routing table in the constructor and write a method
 * that takes a Request and returns a Reply (ok(...) / fail(...) build the usual envelope).
 */
package com.pridelio.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServer {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    private static final String JSON_TYPE = "application/json;charset=UTF-8";

    /** One endpoint. Always called with the server's lock held. */
    interface Handler { Reply handle(Request req) throws Exception; }

    /** What a handler sees of a request. */
    static final class Request {
        final HttpExchange ex; final String method; final String path; final byte[] body;

        Request(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.body = body;
        }

        /** The body as a JSON object; an empty body reads as {}. */
        JSONObject json() {
            String text = new String(body, UTF8).trim();
            JSONObject o = text.isEmpty() ? null : JSON.parseObject(text);
            return o == null ? new JSONObject() : o;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    /** What goes back: HTTP status, content type and bytes. */
    static final class Reply {
        final int status; final String type; final byte[] bytes;

        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    // Routing: exact "METHOD /path" first, then "METHOD /prefix/" in insertion order.
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();

    // State.
    private final Map<String, JSONObject> usersByPhone = new HashMap<>();
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> urlTitles = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final JSONArray areaTree = new JSONArray();
    /** WeChat identities by openid: accessToken, unionId, weChatName, and user, the bound account (null = none). */
    private final Map<String, JSONObject> wxIdentities = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextUserId = 1, nextImageId = 1;
    private HttpServer server;
    private ExecutorService executor;

    private StubServer() {
        routes.put("POST /api/user/v1/login/apploginByPhonePwd", this::loginByPassword);
        routes.put("POST /v1/userInfo", this::userInfo);
        routes.put("POST /api/common/v1/sms/sendCode", this::sendSmsCode);
        routes.put("POST /api/common/v1/url/getUrl", this::getUrl);
        routes.put("POST /api/common/v1/upload/image", this::uploadImage);
        routes.put("POST /api/mall/v1/area/getTree", this::areaTree);
        routes.put("POST /api/user/v1/userInfo/updateUserInfo", this::updateUserInfo);
        routes.put("POST /api/user/v1/userInfo/isShowUpdateTipsV2", this::checkPhoneOrWx);
        routes.put("POST /api/user/v1/userInfo/updateBindwxV2", this::bindWx);
        routes.put("POST /api/user/v1/userInfo/unbindWx", this::unbindWx);
        prefixRoutes.put("GET /web/", this::webPage);
        prefixRoutes.put("GET /images/", this::image);

        addAccount("13800138000", "123456", "测试用户");
        // The WeChat account signed in on this device (stubs/java/com/umeng/socialize/UMShareAPI).
        addWxIdentity("wx-openid-device", "wx-access-token-device", "微信用户");

        String[][] titles = {
            {"PLATFORM_AGREEMENT", "平台协议"}, {"PRIVACY_PROTOCOL", "隐私政策"},
            {"QUALIFICATION", "资质证照"}, {"H5_BANK_CARD", "银行卡"}, {"H5_CASH_APPLY", "申请提现"},
            {"H5_ADD_BANK_CARD", "实名认证"}, {"H5_CASH_APPLY_RECORD", "提现记录"},
            {"H5_QB_EXCHANGE_RECORD", "兑换记录"}, {"H5_QB_RECHARGE_RECORD", "充值记录"},
            {"H5_QB_IN_EX_RECORD", "收支明细"}, {"H5_QB_EXCHANGE", "兑换"},
            {"INVITE_MEMBER_BANNER", "邀请会员"}, {"INVITE_MEMBER_REG_INFO", "邀请注册说明"},
            {"SHARE_XCX_QR_CODE_BG", "分享小程序码"}, {"INVITE_XCX_QR_CODE_BG", "邀请小程序码"},
            {"APP_SHARE", "分享应用"},
        };
        for (String[] t : titles) urlTitles.put(t[0], t[1]);

        areaTree.add(area("广东省", 440000,
                area("广州市", 440100, area("天河区", 440106), area("越秀区", 440104)),
                area("深圳市", 440300, area("南山区", 440305), area("福田区", 440304))));
        areaTree.add(area("北京市", 110000,
                area("北京市", 110100, area("东城区", 110101), area("朝阳区", 110105))));
        areaTree.add(area("海南省", 460000, area("三沙市", 460300)));
    }

    // ---- lifecycle ----

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ThreadFactory daemons = r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        };
        s.executor = Executors.newCachedThreadPool(daemons);
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that calls
        // start(), so call it from a daemon thread to keep the server from holding the JVM open.
        Thread starter = daemons.newThread(s.server::start);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test helpers ----

    /** The last code sent to that phone, or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** Creates an account (password null = none set yet) and returns its token. */
    public synchronized String addAccount(String phone, String password, String nickName) {
        if (usersByPhone.containsKey(phone)) throw new IllegalStateException("phone already registered: " + phone);
        int id = nextUserId++;
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("userId", String.valueOf(id));
        u.put("token", token);
        u.put("phone", phone);
        u.put("password", password);
        u.put("hasPwd", password == null ? 0 : 1);
        u.put("nickName", nickName);
        u.put("headIconUrl", "");
        u.put("unionId", null);
        u.put("isBind", 0);
        u.put("weChatName", "");
        u.put("userSex", 0);
        u.put("userBirthday", "");
        u.put("userArea", "");
        u.put("manifesto", "");
        u.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        u.put("isRealName", 0);
        u.put("balance", "0.00");
        u.put("ticket", "0.00");
        usersByPhone.put(phone, u);
        usersByToken.put(token, u);
        return token;
    }

    /** Makes a WeChat identity known, bound to no account. */
    public synchronized void addWxIdentity(String openId, String accessToken, String weChatName) {
        JSONObject wx = new JSONObject();
        wx.put("accessToken", accessToken);
        wx.put("unionId", "union-" + openId);
        wx.put("weChatName", weChatName);
        wxIdentities.put(openId, wx);
    }

    /** A copy of the account's user map, password included, or null. */
    public synchronized JSONObject account(String phone) {
        JSONObject u = usersByPhone.get(phone);
        return u == null ? null : new JSONObject(new LinkedHashMap<>(u));
    }

    // ---- endpoints ----

    private Reply loginByPassword(Request req) {
        JSONObject body = req.json();
        JSONObject user = usersByPhone.get(body.getString("phone"));
        String password = body.getString("password");
        if (user == null || password == null || !password.equals(user.getString("password"))) {
            return fail(500, "账号或密码错误");
        }
        return ok(userJson(user));
    }

    private Reply userInfo(Request req) {
        JSONObject user = currentUser(req);
        return user == null ? fail(401, "登录已失效，请重新登录") : ok(userJson(user));
    }

    /** Sets the fields the request fills; an empty one stays as it is. headIcoUrl is the user's headIconUrl. */
    private Reply updateUserInfo(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject body = req.json();
        String[][] fields = {{"headIcoUrl", "headIconUrl"}, {"nickName", "nickName"}, {"userSex", "userSex"},
                {"userBirthday", "userBirthday"}, {"userArea", "userArea"}, {"manifesto", "manifesto"}};
        for (String[] f : fields) {
            String value = body.getString(f[0]);
            if (value == null || value.isEmpty()) continue;
            user.put(f[1], f[1].equals("userSex") ? (Object) Integer.valueOf(value) : value);
        }
        return ok("修改成功");
    }

    /** data "1" when the phone (type 2) or WeChat identity (type 1) belongs to another account, else "0". */
    private Reply checkPhoneOrWx(Request req) {
        JSONObject body = req.json();
        JSONObject owner;
        String what;
        if (body.getIntValue("type") == 1) {
            JSONObject wx = wxIdentity(body);
            if (wx == null) return fail(500, "微信授权失败");
            owner = (JSONObject) wx.get("user");
            what = "该微信号";
        } else {
            owner = usersByPhone.get(body.getString("phone"));
            what = "该手机号";
        }
        JSONObject user = currentUser(req);
        if (owner == null || owner == user) return envelope(200, 200, "success", "0");
        return envelope(200, 200, what + "已绑定其他账号，是否合并到当前账号？", "1");
    }

    /** Binds the WeChat identity to the logged-in account, taking it from any account it had. */
    private Reply bindWx(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject wx = wxIdentity(req.json());
        if (wx == null) return fail(500, "微信授权失败");
        JSONObject owner = (JSONObject) wx.get("user");
        if (owner != null) clearWx(owner);
        wx.put("user", user);
        user.put("unionId", wx.getString("unionId"));
        user.put("isBind", 1);
        user.put("weChatName", wx.getString("weChatName"));
        return ok("绑定成功");
    }

    private Reply unbindWx(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        if (user.getString("unionId") == null) return fail(500, "未绑定微信");
        for (JSONObject wx : wxIdentities.values()) if (wx.get("user") == user) wx.put("user", null);
        clearWx(user);
        return ok("解绑成功");
    }

    private Reply sendSmsCode(Request req) {
        String phone = req.json().getString("phone");
        if (phone == null || !phone.matches("\\d{11}")) return fail(500, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok("发送成功");
    }

    private Reply getUrl(Request req) {
        String key = req.json().getString("key");
        String title = key == null ? null : urlTitles.get(key);
        if (title == null) return fail(500, "未找到该链接");
        JSONObject data = new JSONObject(true);
        data.put("url", baseUrl() + "web/" + key.toLowerCase(Locale.ROOT) + ".html");
        data.put("titleCn", title);
        data.put("remarks", "");
        return ok(data);
    }

    /** The one answer that is not wrapped: a bare JSON array. */
    private Reply areaTree(Request req) {
        return new Reply(200, JSON_TYPE, areaTree.toJSONString().getBytes(UTF8));
    }

    private Reply webPage(Request req) {
        String name = escapeHtml(req.path.substring("/web/".length()));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1><p>stub page</p></body></html>";
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(UTF8));
    }

    private Reply uploadImage(Request req) {
        byte[] file = multipartFile(req.body, req.header("Content-Type"));
        if (file == null || file.length == 0) return fail(500, "上传失败");
        String name = "img" + nextImageId++ + extension(file);
        images.put(name, file);
        return ok(baseUrl() + "images/" + name);
    }

    private Reply image(Request req) {
        byte[] bytes = images.get(req.path.substring("/images/".length()));
        return bytes == null ? notFound() : new Reply(200, contentType(bytes), bytes);
    }

    // ---- helpers ----

    /** The account whose token came in X-Auth-Token, or null. */
    private JSONObject currentUser(Request req) {
        String token = req.header("X-Auth-Token");
        return token == null ? null : usersByToken.get(token);
    }

    /** The identity a request's openId names, if its accessToken is that identity's; else null. */
    private JSONObject wxIdentity(JSONObject body) {
        JSONObject wx = wxIdentities.get(body.getString("openId"));
        return wx != null && wx.getString("accessToken").equals(body.getString("accessToken")) ? wx : null;
    }

    private static void clearWx(JSONObject user) {
        user.put("unionId", null);
        user.put("isBind", 0);
        user.put("weChatName", "");
    }

    /** The user map minus the password, as a JSON string (the app parses data itself). */
    private static String userJson(JSONObject user) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(user));
        copy.remove("password");
        return JSON.toJSONString(copy, SerializerFeature.WriteMapNullValue);
    }

    private static JSONObject area(String name, int id, JSONObject... children) {
        JSONObject a = new JSONObject(true);
        a.put("n", name);
        a.put("v", id);
        a.put("c", new JSONArray(new ArrayList<Object>(Arrays.asList(children))));
        return a;
    }

    private static Reply envelope(int status, int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        o.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return new Reply(status, JSON_TYPE, JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(UTF8));
    }

    static Reply ok(Object data) { return envelope(200, 200, "success", data); }

    /** A business failure: HTTP 200, the code and message in the envelope. */
    static Reply fail(int code, String message) { return envelope(200, code, message, null); }

    static Reply notFound() { return envelope(404, 404, "not found", null); }

    /** The content of the first file part of a multipart/form-data body, or null. */
    static byte[] multipartFile(byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType == null ? new String[0] : contentType.split(";")) {
            p = p.trim();
            if (p.regionMatches(true, 0, "boundary=", 0, 9)) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null || boundary.isEmpty()) return null;
        // With a CRLF in front, every delimiter (the first one included) reads "\r\n--boundary".
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(LATIN1);
        byte[] blank = "\r\n\r\n".getBytes(LATIN1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break; // closing delimiter
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headersEnd = indexOf(data, blank, start);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(data, start, headersEnd - start, UTF8).toLowerCase(Locale.ROOT);
                if (headers.contains("filename=") || headers.contains("name=\"file\"")) {
                    return Arrays.copyOfRange(data, headersEnd + blank.length, next);
                }
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static boolean startsWith(byte[] b, int... magic) {
        if (b.length < magic.length) return false;
        for (int i = 0; i < magic.length; i++) if ((b[i] & 0xff) != magic[i]) return false;
        return true;
    }

    private static String contentType(byte[] b) {
        return startsWith(b, 0x89, 'P', 'N', 'G') ? "image/png"
                : startsWith(b, 0xff, 0xd8, 0xff) ? "image/jpeg" : "application/octet-stream";
    }

    private static String extension(byte[] b) {
        return startsWith(b, 0x89, 'P', 'N', 'G') ? ".png" : startsWith(b, 0xff, 0xd8, 0xff) ? ".jpg" : ".bin";
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex, readAll(ex.getRequestBody()));
            System.out.println(req.method + " " + req.path);
            Reply reply;
            synchronized (this) {
                reply = route(req);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes);
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(Request req) {
        String key = req.method + " " + req.path;
        Handler h = routes.get(key);
        for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
            if (h == null && key.startsWith(e.getKey())) h = e.getValue();
        }
        if (h == null) return notFound();
        try {
            return h.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            return fail(500, "服务器内部错误");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
