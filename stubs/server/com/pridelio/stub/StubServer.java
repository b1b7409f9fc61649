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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import java.io.*;
import java.math.BigDecimal;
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
    private static final int PAGE_SIZE = 10;
    /** The kinds of balance entry, by the type code the app's detail screen reads; CREDITS add to the balance. */
    private static final Map<Integer, String> BALANCE_TYPES = new HashMap<>();
    private static final Set<Integer> CREDITS = new HashSet<>(Arrays.asList(2011, 2021, 2601, 2602, 2603, 1610));

    static {
        String[] types = {"1001 购买商品消费", "2011 退单返款", "2602 直播返款", "1602 直播扣款", "2601 米粉分享",
            "1601 米粉分享退回", "2603 米粉升级奖励", "2023 米粉升级", "1011 提现", "2021 提现退回", "1610 密币兑换余额", "1099 其他"};
        for (String t : types) BALANCE_TYPES.put(Integer.valueOf(t.substring(0, 4)), t.substring(5));
    }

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

        /** A query parameter, or null. */
        String query(String name) {
            String query = ex.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
            return null;
        }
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
    private final Map<String, JSONObject> usersByToken = new LinkedHashMap<>();
    /** WeChat identities by openid: accessToken, unionId, weChatName, and user, the bound account (null = none). */
    private final Map<String, JSONObject> wxIdentities = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> urlTitles = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private String inviteShareType = "0";
    /** The type each image was uploaded as ("2" ID card photos). */
    private final Map<String, String> imageTypes = new HashMap<>();
    private final JSONArray areaTree = new JSONArray();
    private final Map<Integer, JSONArray> messagesByUser = new HashMap<>();
    private final JSONArray announcements = new JSONArray();
    /** Each account's wallet: "balance" and "ticket" entries and "withdrawals", newest first. */
    private final Map<Integer, JSONObject> wallets = new HashMap<>();
    /** The feedback sent in, oldest first: userId (null when sent logged out), content, contacts, images. */
    private final JSONArray feedback = new JSONArray();
    private final Random random = new SecureRandom();
    /** Begins this run's image names, so that after a restart no URL names another picture (apps cache by URL). */
    private final String run = Integer.toString(random.nextInt(Integer.MAX_VALUE), 36) + "-";
    private int nextUserId = 1, nextImageId = 1, nextLogId = 1;
    private HttpServer server;
    private ExecutorService executor;

    private StubServer() {
        routes.put("POST /api/user/v1/login/apploginByPhonePwd", this::loginByPassword);
        routes.put("POST /api/user/v1/login/apploginByPhoneValidate", this::loginBySmsCode);
        routes.put("POST /api/user/v1/login/appV2", this::loginByWx);
        routes.put("POST /api/user/v1/userInfo/validateSmsCode", this::checkSmsCode);
        routes.put("POST /api/user/v1/userInfo/updateUserPassword", this::updatePassword);
        routes.put("POST /api/user/v1/userInfo/isShowUpdateTipsV2", this::checkPhoneOrWx);
        routes.put("POST /api/user/v1/userInfo/updateUserInfo", this::updateUserInfo);
        routes.put("POST /api/user/v1/userInfo/updateBindwxV2", this::bindWx);
        routes.put("POST /api/user/v1/userInfo/unbindWx", this::unbindWx);
        routes.put("POST /api/user/v1/userInfo/updateBindPhone", this::updateBindPhone);
        routes.put("POST /api/user/v1/userInfo/validPwd", this::validPayPwd);
        routes.put("POST /api/user/v1/userInfo/forgetPayPwd", this::forgetPayPwd);
        routes.put("GET /app/api/customer/qb/v1/index", this::miliDetail);
        routes.put("GET /wx/shareUrl", this::inviteShare);
        routes.put("GET /wx/mini", this::inviteQrCode);
        routes.put("POST /v1/userInfo", this::userInfo);
        routes.put("POST /api/common/v1/sms/sendCode", this::sendSmsCode);
        routes.put("POST /api/common/v1/url/getUrl", this::getUrl);
        routes.put("POST /api/common/v1/upload/image", this::uploadImage);
        routes.put("POST /api/mall/v1/area/getTree", this::areaTree);
        routes.put("POST /api/user/v1/myMessage/message", this::userMessages);
        routes.put("POST /api/user/v1/myMessage/announcement", this::announcements);
        routes.put("POST /api/user/v1/myBalance/getbalacepage", req -> flow(req, "balance"));
        routes.put("POST /api/user/v1/myticket/page", req -> flow(req, "ticket"));
        routes.put("POST /api/user/v1/myBalance/balanceInfo", this::balanceInfo);
        routes.put("POST /api/user/v1/cashApply/page", this::withdrawals);
        routes.put("POST /api/mall/v1/suggestion/submit", this::submitFeedback);
        routes.put("POST /api/user/v1/myBalance", this::incomeCount);
        routes.put("POST /api/user/v1/myBalance/page", this::incomeRecords);
        routes.put("POST /api/mall/profit/shareProfitList", this::shareProfits);
        routes.put("POST /api/user/v1/user/realName", this::realName);
        prefixRoutes.put("GET /web/", this::webPage);
        prefixRoutes.put("GET /images/", this::image);

        addAccount("13800138000", "123456", "测试用户");
        byPhone("13800138000").put("payPassword", "666666");
        byPhone("13800138000").put("mili", mili("1280", "30", "410", "100"));
        // The WeChat account signed in on this device (stubs/java/com/umeng/socialize/UMShareAPI).
        addWxIdentity("wx-openid-device", "wx-access-token-device", "微信用户");
        // Newest first, as a message list shows them: 23 messages for the account, 12 announcements.
        JSONArray messages = new JSONArray();
        for (int i = 23; i >= 1; i--) {
            JSONObject m = new JSONObject(true);
            m.put("messageTitle", "您的订单 " + (10000 + i) + " 已发货");
            m.put("createTime", hoursAgo(24 - i));
            messages.add(m);
        }
        messagesByUser.put(byPhone("13800138000").getInteger("id"), messages);
        for (int i = 12; i >= 1; i--) {
            JSONObject a = new JSONObject(true);
            a.put("id", String.valueOf(i));
            a.put("annTitle", "系统公告 " + i);
            a.put("createTime", hoursAgo(13 - i));
            announcements.add(a);
        }

        // Its wallet, oldest first: verified, 15 balance entries (three withdrawals, one
        // refused and paid back), 12 ticket entries.
        JSONObject me = byPhone("13800138000");
        me.put("isRealName", 2);
        balance(me, 2601, "1200.00", 360, "已到账", "米粉分享订单奖励").fluentPut("orderNo", "20240101001")
                .fluentPut("nickName", "小米粉").fluentPut("userPhone", "139****0001");
        balance(me, 2603, "300.00", 336, "已到账", "邀请米粉升级奖励").fluentPut("nickName", "小米粉").fluentPut("userPhone", "139****0001");
        balance(me, 1001, "89.90", 312, "交易成功", "购买商品").fluentPut("orderNo", "20240102001");
        balance(me, 2011, "89.90", 288, "已退款", "订单退款").fluentPut("orderNo", "20240102001");
        balance(me, 1610, "50.00", 264, "兑换成功", "密币兑换余额").fluentPut("qb", "500").fluentPut("qbScale", "10:1");
        for (int type : new int[] {2602, 1602}) {
            balance(me, type, type == 2602 ? "35.00" : "15.00", type == 2602 ? 240 : 216, "已完成", "直播订单结算")
                    .fluentPut("orderNo", "20240103001").fluentPut("nickName", "主播小美")
                    .fluentPut("userPhone", "137****0002").fluentPut("liveName", "周末好物直播");
        }
        withdraw(me, "100.00", 192, 3, null);
        balance(me, 1601, "20.00", 168, "已扣回", "米粉分享订单退货，奖励扣回").fluentPut("orderNo", "20240101001")
                .fluentPut("nickName", "小米粉").fluentPut("userPhone", "139****0001");
        balance(me, 2023, "99.00", 144, "已支付", "米粉升级").fluentPut("nickName", "测试用户").fluentPut("userPhone", "138****8000");
        withdraw(me, "200.00", 120, 4, "银行卡户名与实名信息不符");
        withdraw(me, "150.00", 48, 1, null);
        balance(me, 1001, "45.50", 24, "交易成功", "购买商品").fluentPut("orderNo", "20240104001");
        balance(me, 1099, "5.00", 2, "已扣除", "账户服务费");
        book(me, "ticket", "注册赠送", true, "50.00", 400, "已到账");
        for (int i = 1; i <= 11; i++) {
            book(me, "ticket", i % 2 == 1 ? "购物抵扣" : "活动赠送", i % 2 == 0, i % 2 == 1 ? "10.00" : "20.00", 400 - 24 * i, "已完成");
        }
        // Its income: 13 Mifans share rewards, oldest first, in turn 待奖励, 已奖励, 奖励退回 and 奖励失效
        // (states 0-3, as the app's labels colour them); then records of the other three kinds.
        images.put(run + "goods.png", png(16, 16, 0xFF1976D2));
        String[] goods = {"纯棉短袖T恤", "无线蓝牙耳机", "保温杯 500ml", "运动跑鞋"};
        for (int i = 1; i <= 13; i++) {
            JSONObject row = new JSONObject(true).fluentPut("goodsImgUrl", "images/" + run + "goods.png").fluentPut("goodsName", goods[i % 4])
                    .fluentPut("goodsArray", "颜色:白色;规格:标准").fluentPut("orderGoodsNo", "2024020" + (1000 + i))
                    .fluentPut("nickName", "米粉" + i).fluentPut("orderStatusName", new String[] {"待收货", "已完成", "已退款", "已取消"}[(i - 1) % 4])
                    .fluentPut("orderCreateTime", hoursAgo(300 - 20 * i)).fluentPut("profitState", (i - 1) % 4)
                    .fluentPut("profitStateName", new String[] {"待奖励", "已奖励", "奖励退回", "奖励失效"}[(i - 1) % 4]).fluentPut("profit", i + ".50");
            income(me, "shares").add(0, row);
        }
        String[][] records = {{"1", "20.00", "推荐好友下单返现"}, {"1", "35.00", "推荐好友下单返现"}, {"2", "12.80", "商品佣金"},
            {"2", "8.60", "商品佣金"}, {"2", "15.00", "商品佣金"}, {"3", "50.00", "月度销售奖励"}};
        for (int i = 0; i < records.length; i++) {
            income(me, "income").add(0, new JSONObject(true).fluentPut("type", Integer.valueOf(records[i][0]))
                    .fluentPut("money", new BigDecimal(records[i][1])).fluentPut("createTime", hoursAgo(200 - 30 * i)).fluentPut("remarks", records[i][2]));
        }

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
        // the pictures some of those keys name: the invite banner and the two QR code backgrounds
        images.put("invite_member_banner.png", png(750, 300, 0xFFE64A19));
        images.put("share_xcx_qr_code_bg.png", png(750, 1334, 0xFF6A1B9A));
        images.put("invite_xcx_qr_code_bg.png", png(750, 1334, 0xFF00695C));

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

    /** A copy of the feedback sent in, oldest first. */
    public synchronized JSONArray feedback() { return (JSONArray) feedback.clone(); }

    /** Creates an account (password null = none set yet) and returns its token. */
    public synchronized String addAccount(String phone, String password, String nickName) {
        if (byPhone(phone) != null) throw new IllegalStateException("phone already registered: " + phone);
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
        u.put("weChatName", "");
        u.put("userSex", 0);
        u.put("userBirthday", "");
        u.put("userArea", "");
        u.put("manifesto", "");
        u.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        u.put("isRealName", 0);
        u.put("balance", "0.00");
        u.put("ticket", "0.00");
        usersByToken.put(token, u);
        return token;
    }

    /** Review of the account's real-name submission ends: approved (isRealName 2) or refused (3). */
    public synchronized void review(String phone, boolean approved) {
        byPhone(phone).put("isRealName", approved ? 2 : 3);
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
        JSONObject u = byPhone(phone);
        return u == null ? null : new JSONObject(new LinkedHashMap<>(u));
    }

    // ---- endpoints ----

    private Reply loginByPassword(Request req) {
        JSONObject body = req.json();
        JSONObject user = byPhone(body.getString("phone"));
        String password = body.getString("password");
        if (user == null || password == null || !password.equals(user.getString("password"))) {
            return fail(500, "账号或密码错误");
        }
        return ok(userJson(user));
    }

    /** Logs in with an SMS code; a new phone gets a new account, without a password yet. */
    private Reply loginBySmsCode(Request req) {
        JSONObject body = req.json();
        String phone = body.getString("phone");
        if (!codeMatches(phone, body.getString("identifyCode"))) return fail(500, "验证码错误");
        if (byPhone(phone) == null) addAccount(phone, null, "用户" + phone.substring(7));
        return ok(userJson(byPhone(phone)));
    }

    /** Logs in with a WeChat identity; one that no account has yet gets a new account, without a phone. */
    private Reply loginByWx(Request req) {
        JSONObject wx = wxIdentity(req.json());
        if (wx == null) return fail(500, "微信授权失败");
        if (wx.get("user") == null) bindWx(wx, usersByToken.get(addAccount(null, null, wx.getString("weChatName"))));
        return ok(userJson((JSONObject) wx.get("user")));
    }

    private Reply checkSmsCode(Request req) {
        JSONObject body = req.json();
        return codeMatches(body.getString("phone"), body.getString("identifyCode")) ? ok("") : fail(500, "验证码错误");
    }

    /** Sets a new login password, given the SMS code sent to the account's phone. */
    private Reply updatePassword(Request req) {
        JSONObject body = req.json();
        JSONObject user = byPhone(body.getString("phone"));
        if (user == null) return fail(500, "该手机号未注册");
        if (!codeMatches(user.getString("phone"), body.getString("smsCode"))) return fail(500, "验证码错误");
        user.put("password", body.getString("newPassword"));
        user.put("hasPwd", 1);
        return ok("");
    }

    /** "1" when the phone (type 2) or WeChat identity (type 1) belongs to another account, so binding it merges the two. */
    private Reply checkPhoneOrWx(Request req) {
        JSONObject body = req.json();
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        boolean phone = body.getIntValue("type") == 2;
        JSONObject wx = phone ? null : wxIdentity(body);
        if (!phone && wx == null) return fail(500, "微信授权失败");
        JSONObject owner = phone ? byPhone(body.getString("phone")) : (JSONObject) wx.get("user");
        if (owner == null || owner == user) return ok("0");
        return envelope(200, 200, (phone ? "该手机号" : "该微信号") + "已绑定其他账号，是否合并到当前账号？", "1");
    }

    /**
     * Binds a phone to the user, given its SMS code (and the old phone's code when there is one).
     * A phone that has an account already merges the user into that account.
     */
    private Reply updateBindPhone(Request req) {
        JSONObject body = req.json();
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        String phone = body.getString("phone");
        String old = user.getString("phone");
        if (!codeMatches(phone, body.getString("identifyCode"))
                || old != null && !codeMatches(old, body.getString("oldIdentifyCode"))) return fail(500, "验证码错误");
        JSONObject owner = byPhone(phone);
        if (owner == null) {
            user.put("phone", phone);
        } else if (owner != user) {
            for (JSONObject wx : wxIdentities.values()) if (wx.get("user") == user) bindWx(wx, owner);
            usersByToken.remove(user.getString("token"));
        }
        return ok("");
    }

    /** How invitations are shared: "0" as a WeChat mini program card, anything else as a web link. */
    public synchronized void setInviteShareType(String shareType) {
        inviteShareType = shareType;
    }

    /** The user's invitation: the mini program or the web page it opens on. */
    private Reply inviteShare(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject data = new JSONObject(true);
        data.put("wxGnId", "gh_invite");
        data.put("programType", "0");
        data.put("shareType", inviteShareType);
        data.put("shareUrl", inviteUrl(user));
        return ok(data);
    }

    /** The user's invitation as a QR code: a bare PNG, not wrapped. */
    private Reply inviteQrCode(Request req) throws Exception {
        JSONObject user = currentUser(req);
        if (user == null) return new Reply(401, JSON_TYPE, new byte[0]);
        BitMatrix matrix = new QRCodeWriter().encode(inviteUrl(user), BarcodeFormat.QR_CODE, 430, 430);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private String inviteUrl(JSONObject user) {
        return baseUrl() + "web/invite.html?userId=" + user.getString("userId");
    }

    /** A picture of one colour, as PNG. */
    private static byte[] png(int width, int height, int argb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The Mili (米粒) figures of the account whose id is the uid query parameter. */
    private Reply miliDetail(Request req) {
        String uid = req.query("uid");
        for (JSONObject u : usersByToken.values()) {
            if (u.getString("userId").equals(uid)) {
                return ok(u.containsKey("mili") ? u.get("mili") : mili("0", "0", "0", "0"));
            }
        }
        return fail(500, "用户不存在");
    }

    private static JSONObject mili(String total, String today, String month, String given) {
        JSONObject m = new JSONObject(true);
        m.put("qbTotal", total);
        m.put("qbIncomeToday", today);
        m.put("qbIncomeMonth", month);
        m.put("qbGiveTotal", given);
        return m;
    }

    /** data "true" when the pay password is the user's. */
    private Reply validPayPwd(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        String password = req.json().getString("payPassword");
        return ok(String.valueOf(password != null && password.equals(user.getString("payPassword"))));
    }

    /** Sets a new pay password, given the SMS code sent to the user's phone; a wrong code answers 1000. */
    private Reply forgetPayPwd(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject body = req.json();
        if (!codeMatches(user.getString("phone"), body.getString("smsCode"))) return fail(1000, "验证码已失效，请重新获取");
        user.put("payPassword", body.getString("newPassword"));
        return ok("");
    }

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

    /** Binds the WeChat identity to the logged-in account, taking it from any account it had. */
    private Reply bindWx(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject wx = wxIdentity(req.json());
        if (wx == null) return fail(500, "微信授权失败");
        bindWx(wx, user);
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

    private Reply userInfo(Request req) {
        JSONObject user = currentUser(req);
        return user == null ? fail(401, "登录已失效，请重新登录") : ok(userJson(user));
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
        String name = key.toLowerCase(Locale.ROOT);
        data.put("url", baseUrl() + (images.containsKey(name + ".png") ? "images/" + name + ".png" : "web/" + name + ".html"));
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
        String name = run + "img" + nextImageId++ + extension(file);
        images.put(name, file);
        imageTypes.put(name, req.query("type"));
        return ok(baseUrl() + "images/" + name);
    }

    private Reply image(Request req) {
        byte[] bytes = images.get(req.path.substring("/images/".length()));
        return bytes == null ? notFound() : new Reply(200, contentType(bytes), bytes);
    }

    /** The logged-in user's messages, one page of the list. */
    private Reply userMessages(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        return page(messagesByUser.getOrDefault(user.getInteger("id"), new JSONArray()), req);
    }

    /** The announcements, the same for everyone, one page of the list. */
    private Reply announcements(Request req) {
        return page(announcements, req);
    }

    /** One page of the user's balance or ticket entries, as the flow lists read them. */
    private Reply flow(Request req, String account) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONArray rows = new JSONArray();
        for (Object o : wallet(user).getJSONArray(account)) {
            JSONObject e = (JSONObject) o;
            rows.add(new JSONObject(true).fluentPut("logId", e.get("logId")).fluentPut("type", e.get("typeName"))
                    .fluentPut("dateTime", e.get("createTime")).fluentPut("isAdd", e.get("isAdd"))
                    .fluentPut("money", e.get("money")).fluentPut("content", e.get("statusName"))
                    .fluentPut("resultMoney", e.get("resultMoney")));
        }
        return page(rows, req);
    }

    /** One of the user's balance entries in full, by its logId. */
    private Reply balanceInfo(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        String logId = req.json().getString("logId");
        for (Object e : wallet(user).getJSONArray("balance")) {
            if (((JSONObject) e).getString("logId").equals(logId)) return ok(e);
        }
        return fail(500, "未找到该明细");
    }

    private Reply withdrawals(Request req) {
        JSONObject user = currentUser(req);
        return user == null ? fail(401, "登录已失效，请重新登录") : page(wallet(user).getJSONArray("withdrawals"), req);
    }

    /** Keeps a feedback: its text, contacts and the URLs of up to five pictures (imgUrl1..5). */
    private Reply submitFeedback(Request req) {
        JSONObject body = req.json();
        String content = body.getString("content");
        if (content == null || content.trim().isEmpty()) return fail(500, "请输入你要表达的意见或建议!");
        JSONArray images = new JSONArray();
        for (int i = 1; i <= 5; i++) if (body.getString("imgUrl" + i) != null) images.add(body.getString("imgUrl" + i));
        feedback.add(new JSONObject(true).fluentPut("userId", body.getString("userId")).fluentPut("content", content)
                .fluentPut("contacts", body.getString("contacts")).fluentPut("images", images)
                .fluentPut("createTime", hoursAgo(0)));
        return ok("提交成功");
    }

    /** The user's income in all: the income records and the share rewards paid out (已奖励). */
    private Reply incomeCount(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        BigDecimal total = new BigDecimal("0.00");
        for (Object o : income(user, "income")) total = total.add(((JSONObject) o).getBigDecimal("money"));
        for (Object o : income(user, "shares")) {
            if (((JSONObject) o).getIntValue("profitState") == 1) total = total.add(((JSONObject) o).getBigDecimal("profit"));
        }
        return ok(total.toPlainString());
    }

    /** One page of the user's income records of the given type (1 推优返, 2 商品佣金, 3 我的奖励). */
    private Reply incomeRecords(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        int type = req.json().getIntValue("type");
        JSONArray rows = new JSONArray();
        for (Object o : income(user, "income")) if (((JSONObject) o).getIntValue("type") == type) rows.add(o);
        return page(rows, req);
    }

    /**
     * One page of the user's Mifans share rewards of the filter mifansType: -2 all, -1 待奖励, 0 已奖励,
     * 1 奖励退回, 2 奖励失效 (one below the reward state).
     */
    private Reply shareProfits(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        int state = req.json().getIntValue("mifansType");
        JSONArray rows = new JSONArray();
        for (Object o : income(user, "shares")) {
            JSONObject row = (JSONObject) o;
            if (state != -2 && row.getIntValue("profitState") != state + 1) continue;
            rows.add(new JSONObject(new LinkedHashMap<>(row)).fluentPut("goodsImgUrl", baseUrl() + row.getString("goodsImgUrl")));
        }
        return page(rows, req);
    }

    /**
     * Takes the user's real name, ID card photos (uploaded as type "2") and the pay password to
     * set; the account's real-name state becomes 1, under review.
     */
    private Reply realName(Request req) {
        JSONObject user = currentUser(req);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        JSONObject body = req.json();
        for (String side : new String[] {"idcardpositive", "idcardnegative"}) {
            String url = body.getString(side);
            if (url == null || !"2".equals(imageTypes.get(url.substring(url.lastIndexOf('/') + 1)))) return fail(500, "请上传身份证照片");
        }
        for (String field : new String[] {"idcardname", "idcardpositive", "idcardnegative", "payPassword"}) user.put(field, body.getString(field));
        user.put("isRealName", 1);
        return ok("");
    }

    // ---- helpers ----

    private JSONObject wallet(JSONObject user) {
        return wallets.computeIfAbsent(user.getInteger("id"), id -> new JSONObject().fluentPut("balance", new JSONArray())
                .fluentPut("ticket", new JSONArray()).fluentPut("withdrawals", new JSONArray()));
    }

    /** The user's "shares" (Mifans share rewards) or "income" records, newest first. */
    private JSONArray income(JSONObject user, String kind) {
        return (JSONArray) wallet(user).computeIfAbsent(kind, k -> new JSONArray());
    }

    /**
     * Books an entry on the user's "balance" or "ticket" account, hours ago: the account's total
     * moves by the amount and the entry keeps the total after it.
     */
    private JSONObject book(JSONObject user, String account, String typeName, boolean credit, String money, int hours, String statusName) {
        BigDecimal total = new BigDecimal(user.getString(account)).add(credit ? new BigDecimal(money) : new BigDecimal(money).negate());
        user.put(account, total.toPlainString());
        JSONObject e = new JSONObject(true).fluentPut("logId", String.valueOf(nextLogId++)).fluentPut("typeName", typeName)
                .fluentPut("isAdd", credit ? 1 : 0).fluentPut("money", money).fluentPut("resultMoney", total.toPlainString())
                .fluentPut("createTime", hoursAgo(hours)).fluentPut("statusName", statusName);
        wallet(user).getJSONArray(account).add(0, e);
        return e;
    }

    /** A balance entry of that type code. */
    private JSONObject balance(JSONObject user, int type, String money, int hours, String statusName, String remarks) {
        return book(user, "balance", BALANCE_TYPES.get(type), CREDITS.contains(type), money, hours, statusName)
                .fluentPut("type", type).fluentPut("remarks", remarks);
    }

    /**
     * A withdrawal to the user's bank card, taken off the balance; status 1 applied, 2 approved,
     * 3 paid out, 4 refused for the reason (and the money booked back). Its three steps have a
     * time once reached.
     */
    private void withdraw(JSONObject user, String money, int hours, int status, String reason) {
        wallet(user).getJSONArray("withdrawals").add(0, new JSONObject(true).fluentPut("balance", money)
                .fluentPut("createTime", hoursAgo(hours)).fluentPut("playMoney", status == 3 ? 1 : 0));
        String[] steps = {"申请提现", status == 4 ? "申请失败退回" : "审核通过", "提现成功"};
        JSONArray log = new JSONArray();
        for (int i = 0; i < 3; i++) {
            boolean reached = i == 0 || i == 1 && status >= 2 || i == 2 && status == 3;
            log.add(new JSONObject(true).fluentPut("statusName", steps[i]).fluentPut("createTime", reached ? hoursAgo(hours - i) : ""));
        }
        String statusName = status == 1 ? "审核中" : status == 2 ? "打款中" : status == 3 ? "提现成功" : "提现失败";
        List<JSONObject> entries = new ArrayList<>();
        entries.add(balance(user, 1011, money, hours, statusName, "提现到银行卡"));
        if (status == 4) entries.add(balance(user, 2021, money, hours - 1, "已退回", "提现失败，金额退回余额"));
        for (JSONObject e : entries) {
            e.fluentPut("cashApplyStatus", status).fluentPut("cashApplyAccount", "招商银行(尾号8888)")
                    .fluentPut("cashApplyLogList", log).fluentPut("reason", reason);
        }
    }


    private JSONObject byPhone(String phone) {
        for (JSONObject u : usersByToken.values()) if (phone != null && phone.equals(u.getString("phone"))) return u;
        return null;
    }

    /** The identity a request's openId names, if its accessToken is that identity's; else null. */
    private JSONObject wxIdentity(JSONObject body) {
        JSONObject wx = wxIdentities.get(body.getString("openId"));
        return wx != null && wx.getString("accessToken").equals(body.getString("accessToken")) ? wx : null;
    }

    private static void bindWx(JSONObject wx, JSONObject user) {
        JSONObject owner = (JSONObject) wx.get("user");
        if (owner != null) clearWx(owner);
        wx.put("user", user);
        user.put("unionId", wx.getString("unionId"));
        user.put("weChatName", wx.getString("weChatName"));
    }

    private static void clearWx(JSONObject user) {
        user.put("unionId", null);
        user.put("weChatName", "");
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** Page pageNo (from 1) of the list, PAGE_SIZE items a page, with the counts around it. */
    private static Reply page(JSONArray items, Request req) {
        int pageNo = req.json().getIntValue("pageNo");
        int from = Math.min(items.size(), (pageNo - 1) * PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("count", items.size());
        data.put("pageCount", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("pageNo", pageNo);
        data.put("pageSize", PAGE_SIZE);
        data.put("list", new JSONArray(new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)))));
        return ok(data);
    }

    private static String hoursAgo(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - hours * 3_600_000L));
    }

    /** The account whose token came in X-Auth-Token, or null. */
    private JSONObject currentUser(Request req) {
        String token = req.header("X-Auth-Token");
        return token == null ? null : usersByToken.get(token);
    }

    /** The user map minus the password, as a JSON string (the app parses data itself). */
    private static String userJson(JSONObject user) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(user));
        copy.remove("password");
        copy.remove("payPassword");
        copy.remove("mili");
        // bound: the account has both a phone and a WeChat identity
        copy.put("isBind", user.getString("phone") != null && user.getString("unionId") != null ? 1 : 0);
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
