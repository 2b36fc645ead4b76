// Stand-in for the SDK's backend server (HttpClientApi's host + URLCons paths): not the real SDK server.
// An in-memory HTTP server on 127.0.0.1 that speaks the SDK's protocol (AES body both ways, JSON {code, msg, data}).
// Payments stay unpaid: no method here marks an order paid or credits a wallet; only a test changes that state.
package sdkserver;

import com.google.gson.Gson;
import com.soldevel.sdk.common.AESEncrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkServer {
    // HttpClientApi's request_key / request_iv
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";

    public static final class Account {
        public String userid, username, password = "", mobile = "", wechat = "", qq = "";
        public String nickname = "", avatar = "", realname = "", idCard = "", token = UUID.randomUUID().toString();
        public int isRealAuth;
    }

    public static final class Order {
        public String id, userid, money, way, productId, time;
        public boolean topUp, paid;
    }

    /** by userid */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** by roleid: the fields the SDK reported */
    public final Map<String, Map<String, String>> roles = new ConcurrentHashMap<>();
    /** by order id */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** balance by userid */
    public final Map<String, BigDecimal> wallet = new ConcurrentHashMap<>();
    public final List<Map<String, String>> products = new ArrayList<>();
    public String serviceQq = "800123456", serviceMobile = "4001234567";

    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> checkedCodes = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private final String appId, appKey;
    private HttpServer http;
    private String base;

    private SdkServer(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        products.add(product("1", "60乐币", "6"));
        products.add(product("2", "300乐币", "30"));
        products.add(product("3", "980乐币", "98"));
    }

    public static SdkServer start(String appId, String appKey) throws IOException {
        SdkServer server = new SdkServer(appId, appKey);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        System.setProperty("dh.sdk.host", server.base);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** the verification code last "sent by SMS" to this mobile */
    public String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("pay/")) {
            reply(exchange, "text/html", "<html><body>订单 " + path.substring(4) + "：未支付</body></html>");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json = AESEncrypt.decrypt(body, KEY, IV);
        @SuppressWarnings("unchecked")
        Map<String, String> request = json == null ? null : new Gson().fromJson(json, Map.class);
        Map<String, Object> answer = request == null ? fail(1, "请求数据有误") : answer(path, request);
        reply(exchange, "text/plain", AESEncrypt.encrypt(new Gson().toJson(answer), KEY, IV));
    }

    private Map<String, Object> answer(String path, Map<String, String> request) {
        if (!appId.equals(value(request, "appid"))) return fail(1, "应用不存在");
        Account user = accounts.get(value(request, "userid"));
        if (user != null && !user.token.equals(value(request, "token"))) user = null;
        String mobile = value(request, "mobile");
        switch (path) {
            case "v1/verify.php": {
                if (!mobile.matches("1\\d{10}")) return fail(1, "手机号格式有误");
                if ("1".equals(value(request, "stype")) && byMobile(mobile) == null) return fail(1, "该手机号未注册");
                String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                codes.put(mobile + "#" + value(request, "stype"), code);
                lastCodes.put(mobile, code);
                System.out.println("SdkServer SMS to " + mobile + ": " + code);
                return ok(null);
            }
            case "v1/checkcode.php":
                if (!codeMatches(request, value(request, "stype"))) return fail(1, "验证码错误");
                checkedCodes.put(mobile + "#" + value(request, "stype"), true);
                return ok(null);
            case "v1/register.php": {
                String username = value(request, "username");
                if (username.isEmpty() || value(request, "password").isEmpty()) return fail(1, "账号和密码不能为空");
                if (byName(username) != null) return fail(1, "账号已存在");
                if (byMobile(mobile) != null) return fail(1, "该手机号已注册");
                if (!value(request, "password").equals(value(request, "againpwd"))) return fail(1, "两次密码不一致");
                if (!codeMatches(request, "0")) return fail(1, "验证码错误");
                Account account = newAccount(username);
                account.password = value(request, "password");
                account.mobile = mobile;
                return ok(userInfo(account));
            }
            case "v1/login.php":
                return login(request);
            case "v1/subject.php":
                return okList(products);
            case "v1/service.php": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("qq", serviceQq);
                data.put("mobile", serviceMobile);
                return ok(data);
            }
            case "v1/uppwd.php": {
                String newPwd = value(request, "newpwd");
                if (newPwd.isEmpty() || !newPwd.equals(value(request, "againpwd"))) return fail(1, "两次密码不一致");
                Account account = user;
                if (!mobile.isEmpty()) {
                    if (checkedCodes.remove(mobile + "#1") == null) return fail(1, "请先验证手机号");
                    account = byMobile(mobile);
                } else if (user == null) {
                    return fail(1001, "请先登录");
                } else if (!user.password.equals(value(request, "oldpwd"))) {
                    return fail(1, "原密码错误");
                }
                account.password = newPwd;
                return ok(null);
            }
        }
        if (user == null) return fail(1001, "请先登录");
        switch (path) {
            case "v1/userinfo.php":
                return ok(userInfo(user));
            case "v1/realcheck.php": {
                String name = value(request, "realname"), idCard = value(request, "id_card");
                if (name.isEmpty() || idCard.isEmpty()) return fail(1, "请输入真实姓名和身份证号码");
                for (Account other : accounts.values()) {
                    if (other != user && idCard.equalsIgnoreCase(other.idCard)) return fail(1, "该身份证已被认证");
                }
                user.isRealAuth = 1;
                user.realname = name;
                user.idCard = idCard;
                return ok(null);
            }
            case "v1/createrole.php":
            case "v1/updaterole.php": {
                String roleId = value(request, "roleid");
                if (!md5(appId + appKey + user.userid + roleId).equals(value(request, "sign"))) return fail(1, "签名错误");
                Map<String, String> role = roles.get(roleId);
                if (path.equals("v1/updaterole.php") && role == null) return fail(1, "角色不存在");
                if (role == null) roles.put(roleId, role = new ConcurrentHashMap<>());
                role.putAll(request);
                return ok(null);
            }
            case "v1/createorder.php":
            case "v1/walletpay.php": {
                if (!md5(user.userid + appId + value(request, "serverid")).equals(value(request, "sign"))) return fail(1, "签名错误");
                BigDecimal money = amount(value(request, "money"));
                if (money == null) return fail(1, "金额有误");
                if (path.equals("v1/createorder.php")) {
                    Order order = newOrder(user, money, value(request, "way"), value(request, "productid"), false);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("payurl", base + "pay/" + order.id);
                    return ok(data);
                }
                BigDecimal balance = wallet.getOrDefault(user.userid, BigDecimal.ZERO);
                if (balance.compareTo(money) < 0) return fail(146001, "钱包余额不足");
                wallet.put(user.userid, balance.subtract(money));
                return ok(null);
            }
            case "v1/payorder.php": {
                String sid = value(request, "sid");
                Map<String, String> product = products.stream().filter(each -> each.get("id").equals(sid)).findFirst().orElse(null);
                if (!sid.equals("0") && product == null) return fail(1, "商品不存在");
                BigDecimal money = product != null ? new BigDecimal(product.get("price")) : amount(value(request, "paymoney"));
                if (money == null) return fail(1, "充值金额必须大于0");
                return ok(base + "pay/" + newOrder(user, money, value(request, "paytype"), sid, true).id);
            }
            case "v1/paylog.php": {
                List<Map<String, Object>> records = new ArrayList<>();
                for (Order order : orders.values()) {
                    if (!order.topUp || !order.paid || !order.userid.equals(user.userid)) continue;
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("id", order.id);
                    record.put("in_trade_no", order.id);
                    record.put("money", order.money);
                    record.put("pay_gmt_payment", order.time);
                    record.put("pay_trade_no", "T" + order.id);
                    record.put("paytype", order.way);
                    records.add(record);
                }
                return okList(records);
            }
        }
        return fail(404, "接口不存在");
    }

    private Map<String, Object> login(Map<String, String> request) {
        String stype = value(request, "stype"), mobile = value(request, "mobile");
        Account account = null;
        switch (stype) {
            case "1": {
                String wechat = value(request, value(request, "unionid").isEmpty() ? "openid" : "unionid");
                if (wechat.isEmpty()) return fail(1, "微信授权失败");
                for (Account each : accounts.values()) if (wechat.equals(each.wechat)) account = each;
                if (account == null) (account = thirdParty(request, "wx_")).wechat = wechat;
                break;
            }
            case "2": {
                String qq = value(request, "openid");
                if (qq.isEmpty()) return fail(1, "QQ授权失败");
                for (Account each : accounts.values()) if (qq.equals(each.qq)) account = each;
                if (account == null) (account = thirdParty(request, "qq_")).qq = qq;
                break;
            }
            case "3": {
                String name = value(request, "account");
                account = byName(name) != null ? byName(name) : byMobile(name);
                if (account == null || account.password.isEmpty() || !account.password.equals(value(request, "pwd"))) {
                    return fail(1, "账号或密码错误");
                }
                break;
            }
            case "4":
                if (!codeMatches(request, "0")) return fail(1, "验证码错误");
                account = byMobile(mobile);
                break;
            case "5": {
                String token = value(request, "token");
                if (!token.matches("onekey-\\d+")) return fail(1, "一键登录失败");
                mobile = token.substring("onekey-".length());
                account = byMobile(mobile);
                break;
            }
            default:
                return fail(1, "不支持的登录方式");
        }
        if (account == null) (account = newAccount("m" + mobile)).mobile = mobile;
        return ok(userInfo(account));
    }

    private Account thirdParty(Map<String, String> request, String prefix) {
        Account account = newAccount("");
        account.username = prefix + account.userid;
        account.nickname = value(request, "nickname");
        account.avatar = value(request, "headimgurl");
        return account;
    }

    private Account newAccount(String username) {
        Account account = new Account();
        account.userid = String.valueOf(sequence.incrementAndGet());
        account.username = username;
        accounts.put(account.userid, account);
        return account;
    }

    private Order newOrder(Account user, BigDecimal money, String way, String productId, boolean topUp) {
        Order order = new Order();
        order.id = "DH" + sequence.incrementAndGet();
        order.userid = user.userid;
        order.money = money.toPlainString();
        order.way = way;
        order.productId = productId;
        order.topUp = topUp;
        order.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orders.put(order.id, order);
        return order;
    }

    private Map<String, Object> userInfo(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("avatar", account.avatar);
        user.put("isBindMobile", account.mobile.isEmpty() ? 0 : 1);
        user.put("isBindQQ", account.qq.isEmpty() ? 0 : 1);
        user.put("isBindWx", account.wechat.isEmpty() ? 0 : 1);
        user.put("isRealAuth", account.isRealAuth);
        user.put("isSetPwd", account.password.isEmpty() ? 0 : 1);
        user.put("mobile", account.mobile);
        user.put("realname", account.realname);
        user.put("rnickname", account.nickname);
        user.put("safelevel", account.mobile.isEmpty() ? 1 : 2);
        user.put("status", 1);
        user.put("token", account.token);
        user.put("userid", account.userid);
        user.put("username", account.username);
        user.put("canUpdateAccount", 0);
        user.put("money", wallet.getOrDefault(account.userid, BigDecimal.ZERO).toPlainString());
        return user;
    }

    private boolean codeMatches(Map<String, String> request, String stype) {
        // a code serves once
        return codes.remove(value(request, "mobile") + "#" + stype, value(request, "verify"));
    }

    private Account byName(String username) {
        for (Account account : accounts.values()) if (account.username.equals(username)) return account;
        return null;
    }

    private Account byMobile(String mobile) {
        if (mobile.isEmpty()) return null;
        for (Account account : accounts.values()) if (account.mobile.equals(mobile)) return account;
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text);
            return money.signum() > 0 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> product(String id, String title, String price) {
        Map<String, String> product = new LinkedHashMap<>();
        product.put("id", id);
        product.put("title", title);
        product.put("price", price);
        product.put("sdesc", "赠送" + title);
        product.put("iosId", "");
        return product;
    }

    private static String value(Map<String, String> request, String name) {
        Object value = request.get(name);
        return value == null ? "" : String.valueOf(value);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = fail(0, "成功");
        answer.put("data", data);
        return answer;
    }

    /** An empty list goes out as a null data, which leaves the field out of the answer. */
    private static Map<String, Object> okList(List<?> list) {
        return ok(list.isEmpty() ? null : list);
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
