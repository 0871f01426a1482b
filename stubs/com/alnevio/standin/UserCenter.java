/*
 * Part of the stand-in for the maker's back end: the app's start, account screens and main shell.
 * The user centre (ApiUrls.accountHost / zhangdanHost / BASE_URL / baseHost / billHost
 * "/service/user/*.ashx", apiHost "/usercenter-gateway/api/v1/*"): register with the SMS code the
 * server drew for that mobile, log in by mobile and password or with QQ / Weibo / WeChat, bind a
 * mobile, reset the password, check the token; the device reports, the splash and register
 * campaigns and the update check; and the app's cmds on the wallet gateway for the user's links,
 * share info, urgent notice, newbie events, invite code and detail. The app seals the mobile and
 * the passwords it sends with TripleDesUtils (3DES, its own key); open() reads them back.
 * A sign-in stand-in hands a token made from the request and no user id, so a QQ / Weibo / WeChat
 * user is found again by that token or by the device (uuid) that signed in with that service.
 * Logging out is local to the app: a token stays valid until it is replaced.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class UserCenter {

    /** What the splash ad opens ("type|value|..." as PushDispatcher reads it); null: no ad. */
    public volatile String splashEntry;
    /** The register screen's campaign; null: none. */
    public volatile String registerTitle;
    public volatile String registerEntryUrl;
    /** The urgent notice B000425 shows; null: none. */
    public volatile String urgentTitle;
    public volatile String urgentContent;
    public volatile String urgentUrl;
    /** The latest release check.ashx offers; null: the app is up to date. */
    public volatile String releaseVersion;
    public volatile String releaseUrl;
    public volatile String releaseContents;
    public volatile boolean releaseForced;
    /** The last SMS code sent to each mobile (also printed to stdout, and in Account.lastSms). */
    public final Map<String, String> sms = new ConcurrentHashMap<>();

    private final Accounts accounts;
    private final String base;
    /** Codes not used yet: type + ":" + mobile (1 register, 2 reset password, 3 bind). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** provider + ":" + token and provider + "@" + device -> user id. */
    private final Map<String, String> signIns = new ConcurrentHashMap<>();
    private final Map<String, String> regTimes = new ConcurrentHashMap<>();
    private final Map<String, String> loginTimes = new ConcurrentHashMap<>();

    private UserCenter(StandInServer server) {
        this.accounts = server.accounts;
        this.base = server.url();
    }

    static UserCenter register(StandInServer server) {
        UserCenter center = new UserCenter(server);
        server.route("/service/user/login.ashx", center::login);
        server.route("/service/user/register.ashx", center::register);
        server.route("/service/user/reset_pwd.ashx", center::resetPassword);
        server.route("/service/user/bind_mobile.ashx", center::bindMobile);
        server.route("/service/user/qqlogin.ashx", request -> center.otherLogin(request, "qq", "access_token"));
        server.route("/service/user/sinalogin.ashx", request -> center.otherLogin(request, "sina", "access_token"));
        server.route("/service/user/weixinlogin.ashx", request -> center.otherLogin(request, "weixin", "weixin_code"));
        server.route("/service/user/check_logintoken.ashx", request ->
                center.session(request.param("user_id"), request.param("token")) == null
                        ? answer(1, "登录已失效，请重新登录") : answer(0, "成功"));
        server.route("/usercenter-gateway/api/v1/checkMobileReg", center::checkMobile);
        server.route("/usercenter-gateway/api/v1/smsCode", center::smsCode);
        server.route("/usercenter-gateway/api/v1/user/getUserInfo", center::userInfo);
        server.route("/service/user/adddevice.ashx", request -> {
            Accounts.Account account = center.session(request.param("userId"), request.param("token"));
            if (account == null) {
                return answer(1, "登录已失效，请重新登录");
            }
            account.links.put("device", String.valueOf(request.param("deviceToken")));
            return answer(0, "成功");
        });
        server.route("/busproxy/controller/deviceService/deviceUsing.do", request ->
                center.session(request.param("userId"), request.param("token")) == null
                        ? answer(1, "登录已失效，请重新登录") : answer(0, "成功"));
        server.route("/busproxy/noLoginController/deviceService/deviceActive_v2.do", request ->
                request.param("sign") == null ? answer(1, "签名错误") : answer(0, "成功"));
        // The device report after a login (UserApi.getAdvert): the app reads no more than the code.
        server.route("/51rp/rpd-advert/validAdvert.htm", request -> request.param("data") == null
                ? answer(1, "无设备信息") : answer(0, "成功"));
        server.route("/creditcenter/controller/weixinVerifyService/bindWeiXinByCode.do", request -> {
            Accounts.Account account = center.session(request.param("userId"), request.param("token"));
            String code = request.param("code");
            if (account == null) {
                return answer(1, "登录已失效，请重新登录");
            }
            if (code == null || code.isEmpty()) {
                return answer(1, "微信授权失败，请重试");
            }
            String unionid = "wx" + Integer.toHexString(code.hashCode());
            if (center.linked("unionid", unionid, account)) {
                return answer(1, "该微信已绑定其他账户");
            }
            account.links.put("unionid", unionid);
            account.links.put("weixinName", "微信用户" + unionid.substring(2));
            return answer(0, "绑定成功");
        });
        server.route("/51rp/rpdservice/splashActivity.htm", request -> {
            JsonObject result = new JsonObject();
            if (center.splashEntry != null) {
                result.addProperty("entryurl", center.splashEntry);
            }
            JsonObject answer = json(0, "成功");
            answer.add("result", result);
            return answer.toString();
        });
        server.route("/51rp/rpdservice/registerActivity.htm", request -> {
            JsonObject answer = json(0, "成功");
            if (center.registerTitle != null) {
                JsonObject result = new JsonObject();
                result.addProperty("State", 1);
                result.addProperty("AutoId", 1);
                result.addProperty("Title", center.registerTitle);
                result.addProperty("EntryUrl", center.registerEntryUrl);
                answer.add("result", result);
            }
            return answer.toString();
        });
        server.route("/service/check.ashx", request -> {
            JsonObject answer = json(0, center.releaseVersion == null ? "已是最新版本" : "发现新版本");
            if (center.releaseVersion != null) {
                answer.addProperty("version", center.releaseVersion);
                answer.addProperty("upgrade", center.releaseForced ? 1 : 0);
                answer.addProperty("url", center.releaseUrl);
                answer.addProperty("contents", center.releaseContents);
                answer.addProperty("date", WalletService.now().substring(0, 10));
            }
            return answer.toString();
        });
        center.cmds(server.wallet);
        return center;
    }

    private void cmds(WalletService wallet) {
        // What is linked to the user, beside the result as the login chain and UserLinkTask read it.
        wallet.cmd("G000004", (account, data, envelope) -> {
            JsonObject bindInfo = new JsonObject();
            bindInfo.addProperty("weiboUid", account.links.get("weiboUid"));
            bindInfo.addProperty("realName", account.verified ? account.realName : null);
            bindInfo.addProperty("mobile", account.mobile);
            bindInfo.addProperty("nickName", account.links.get("weiboNick"));
            bindInfo.addProperty("unionid", account.links.get("unionid"));
            bindInfo.addProperty("weixinname", account.links.get("weixinName"));
            return new WalletService.Beside(null).with("bindInfo", bindInfo);
        });
        // The link of the mobile the user centre holds for the account.
        wallet.cmd("U000002", (account, data, envelope) -> {
            String mobile = WalletService.string(envelope, "mobile");
            if (account.mobile == null) {
                throw new WalletService.Error("1", "请先绑定手机号");
            }
            if (!account.mobile.equals(mobile)) {
                throw new WalletService.Error("1", "手机号与账户不符");
            }
            return new JsonObject();
        });
        wallet.cmd("U000003", (account, data, envelope) -> {
            JsonElement targets = envelope.get("data");
            if (targets == null || !targets.isJsonArray() || ((JsonArray) targets).size() == 0) {
                throw new WalletService.Error("1", "微博授权信息缺失");
            }
            JsonObject target = ((JsonArray) targets).get(0).getAsJsonObject();
            String uid = WalletService.string(target, "uid");
            if (uid == null || uid.isEmpty()) {
                throw new WalletService.Error("1", "微博授权信息缺失");
            }
            if (linked("weiboUid", uid, account)) {
                throw new WalletService.Error("1", "该微博已绑定其他账户");
            }
            account.links.put("weiboUid", uid);
            String nick = WalletService.string(target, "nickName");
            if (nick != null) {
                account.links.put("weiboNick", nick);
            }
            return new JsonObject();
        });
        // The share-object upload after a register login; the app reads no more than the code.
        wallet.cmd("U000011", (account, data, envelope) -> new JsonObject());
        // The login progress flags, beside the result: a bill imported, the identity verified.
        wallet.cmd("G000005", (account, data, envelope) -> new WalletService.Beside(null)
                .with("addListSize", account.bankImports.isEmpty() ? 0 : 1)
                .with("isCertNoFinish", account.verified));
        wallet.cmd("G000012", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("name", account.verified && account.realName != null ? account.realName
                    : account.mobile != null ? account.mobile.substring(0, 3) + "****" + account.mobile.substring(7)
                    : "用户" + account.userId);
            // the RP score and its level: one level each 50 points from the base, the last at the top
            int score = AppCredit.rp(account);
            int level = Math.min((score - AppCredit.RP_BASE) / 50, 5);
            int next = Math.min(level + 1, 5);
            String[] colors = {"999999", "3dab5c", "2a8fd8", "8a5cd6", "f0a020", "e0463c"};
            result.addProperty("score", score);
            result.addProperty("limit", AppCredit.creditLimit(account));
            result.addProperty("levelCurr", "LV" + (level + 1));
            result.addProperty("levelValueCurr", AppCredit.RP_BASE + 50 * level);
            result.addProperty("levelColorCurr", colors[level]);
            result.addProperty("levelNext", "LV" + (next + 1));
            result.addProperty("levelValueNext", AppCredit.RP_BASE + 50 * next);
            result.addProperty("levelColorNext", colors[next]);
            if (account.links.containsKey("weiboUid")) {
                JsonObject weibo = new JsonObject();
                weibo.addProperty("wbuid", account.links.get("weiboUid"));
                result.add("wb", weibo);
            }
            return result;
        });
        wallet.cmd("B000090", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("title", "邀请好友一起理财");
            result.addProperty("content", "填写我的邀请码" + account.userId + "，注册即可开始赚取收益");
            result.addProperty("url", base + "/51rp/invite.htm?code=" + account.userId);
            return result;
        });
        wallet.cmd("B000115", (account, data, envelope) -> {
            String code = WalletService.string(data, "invitationCode");
            if (code == null || code.trim().isEmpty()) {
                throw new WalletService.Error("1", "请输入邀请码");
            }
            if (account.links.containsKey("invitedBy")) {
                throw new WalletService.Error("1", "您已填写过邀请码");
            }
            for (Accounts.Account inviter : accounts.all()) {
                if (inviter != account && (code.trim().equals(inviter.userId) || code.trim().equals(inviter.mobile))) {
                    account.links.put("invitedBy", inviter.userId);
                    return new JsonObject();
                }
            }
            throw new WalletService.Error("1", "邀请码无效");
        });
        wallet.cmd("B000425", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("mode", urgentTitle == null ? 0 : 1);
            result.addProperty("title", urgentTitle);
            result.addProperty("content", urgentContent);
            result.addProperty("url", urgentUrl);
            return result;
        });
        // The newbie guide: offered until the user first holds an investment or funds the wallet.
        wallet.cmd("B000305", (account, data, envelope) -> {
            JsonArray events = new JsonArray();
            if (account.holdings.isEmpty() && account.records.isEmpty()) {
                JsonObject event = new JsonObject();
                event.addProperty("Title", "新手专享：充值即可开始赚取收益");
                event.addProperty("State", "1");
                event.addProperty("AutoId", "1");
                events.add(event);
            }
            return events;
        });
    }

    private String login(StandInServer.Request request) {
        String mobile = open(request.param("username"));
        Accounts.Account account = byMobile(mobile);
        if (account == null) {
            return answer(1, "该手机号尚未注册");
        }
        if (account.password == null || !account.password.equals(open(request.param("password")))) {
            return answer(2, "用户名或密码错误");
        }
        return signedIn(account, "mobile", request.param("password"));
    }

    private String register(StandInServer.Request request) {
        String mobile = open(request.param("username"));
        String password = open(request.param("password"));
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return answer(1, "请输入正确的手机号");
        }
        if (byMobile(mobile) != null) {
            return answer(1, "该手机号已注册");
        }
        if (!useCode(1, mobile, request.param("valid"))) {
            return answer(3, "验证码错误或已失效");
        }
        if (password == null || password.isEmpty()) {
            return answer(1, "请输入密码");
        }
        Accounts.Account account;
        synchronized (accounts) {
            if (byMobile(mobile) != null) {
                return answer(1, "该手机号已注册");
            }
            account = accounts.create(mobile, password);
        }
        regTimes.put(account.userId, WalletService.now());
        JsonObject answer = json(0, "注册成功");
        answer.addProperty("username", request.param("username"));
        answer.addProperty("password", request.param("password"));
        return answer.toString();
    }

    private String resetPassword(StandInServer.Request request) {
        String mobile = open(request.param("mobile"));
        Accounts.Account account = byMobile(mobile);
        if (account == null) {
            return answer(1, "该手机号尚未注册");
        }
        String password = open(request.param("new_pwd"));
        if (password == null || password.isEmpty()) {
            return answer(1, "请输入新密码");
        }
        if (!useCode(2, mobile, request.param("valid"))) {
            return answer(3, "验证码错误或已失效");
        }
        account.password = password;
        return answer(0, "密码重置成功");
    }

    private String bindMobile(StandInServer.Request request) {
        Accounts.Account account = session(request.param("user_id"), request.param("token"));
        if (account == null) {
            return answer(1, "登录已失效，请重新登录");
        }
        String mobile = open(request.param("mobile"));
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return answer(1, "请输入正确的手机号");
        }
        Accounts.Account holder = byMobile(mobile);
        if (holder != null && holder != account) {
            return answer(1, "该手机号已被占用，请用其直接登录或绑定其他手机号");
        }
        if (!useCode(3, mobile, request.param("valid"))) {
            return answer(3, "验证码错误或已失效");
        }
        account.mobile = mobile;
        String password = open(request.param("new_pwd"));
        if (password != null && !password.isEmpty()) {
            account.password = password;
        }
        JsonObject answer = json(0, "绑定成功");
        answer.addProperty("token", account.token);
        if (request.param("new_pwd") != null) {
            answer.addProperty("password", request.param("new_pwd"));
        }
        return answer.toString();
    }

    /** A QQ / Weibo / WeChat sign-in: the user its token or this device signed in as, or a new one. */
    private String otherLogin(StandInServer.Request request, String provider, String tokenName) {
        String token = request.param(tokenName);
        if (token == null || token.isEmpty()) {
            return answer(1, "授权失败，请重试");
        }
        String device = provider + "@" + request.params.getOrDefault("uuid", "");
        String userId = signIns.getOrDefault(provider + ":" + token, signIns.get(device));
        Accounts.Account account = null;
        for (Accounts.Account each : accounts.all()) {
            if (each.userId.equals(userId)) {
                account = each;
            }
        }
        if (account == null) {
            account = accounts.create(null, null);
            account.links.put(provider, device);
            if ("weixin".equals(provider)) {
                account.links.put("unionid", "wx" + Integer.toHexString(device.hashCode()));
                account.links.put("weixinName", "微信用户" + account.userId);
            }
            regTimes.put(account.userId, WalletService.now());
        }
        signIns.put(provider + ":" + token, account.userId);
        signIns.put(device, account.userId);
        return signedIn(account, provider, null);
    }

    private String checkMobile(StandInServer.Request request) {
        String mobile = open(request.param("mobile"));
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return answer(1, "请输入正确的手机号");
        }
        JsonObject answer = json(0, "成功");
        answer.addProperty("result", byMobile(mobile) != null);
        return answer.toString();
    }

    /** Draws a code for the mobile; the signature is the app's seal of mobile + timestamp + type. */
    private String smsCode(StandInServer.Request request) {
        String mobile = request.param("mobile");
        String type = request.param("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return answer(1, "请输入正确的手机号");
        }
        if (!seal(mobile + request.param("timestamp") + type).equals(request.param("signature"))) {
            return answer(1, "签名错误");
        }
        Accounts.Account holder = byMobile(mobile);
        if ("1".equals(type) && holder != null) {
            return answer(1, "该手机号已注册");
        } else if ("2".equals(type) && holder == null) {
            return answer(1, "该手机号尚未注册");
        } else if ("3".equals(type)) {
            Accounts.Account account = session(request.param("user_id"), request.param("token"));
            if (account == null) {
                return answer(1, "登录已失效，请重新登录");
            }
            if (holder != null && holder != account) {
                return answer(1, "该手机号已被占用，请用其直接登录或绑定其他手机号");
            }
        } else if (!"1".equals(type) && !"2".equals(type)) {
            return answer(1, "不支持的验证码类型");
        }
        String code = String.format("%06d", WalletService.RANDOM.nextInt(1000000));
        System.out.println("[stand-in SMS to " + mobile + "] 验证码：" + code);
        codes.put(type + ":" + mobile, code);
        sms.put(mobile, code);
        if (holder != null) {
            holder.lastSms = code;
        }
        JsonObject answer = json(0, "验证码已发送");
        answer.addProperty("voice", false);
        answer.addProperty("sec", 60);
        return answer.toString();
    }

    private String userInfo(StandInServer.Request request) {
        Accounts.Account account = session(request.param("userid"), request.param("token"));
        if (account == null) {
            return answer(1, "登录已失效，请重新登录");
        }
        JsonObject answer = json(0, "成功");
        if (account.mobile != null) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", Long.parseLong(account.userId));
            user.addProperty("mobile", account.mobile);
            user.addProperty("user_name", account.mobile);
            user.addProperty("display_name", account.mobile);
            user.addProperty("status", 1);
            user.addProperty("create_time", regTimes.get(account.userId));
            answer.add("User", user);
        }
        return answer.toString();
    }

    /** The login answer: the user ("sui", a JSON text) with its token, which stays until replaced. */
    private String signedIn(Accounts.Account account, String from, String sealedPassword) {
        if (account.token == null) {
            account.token = UUID.randomUUID().toString().replace("-", "");
        }
        String now = WalletService.now();
        String last = loginTimes.put(account.userId, now);
        JsonObject sui = new JsonObject();
        sui.addProperty("UserId", account.userId);
        sui.addProperty("Token", account.token);
        if (account.mobile != null) {
            sui.addProperty("Mobile", account.mobile);
            sui.addProperty("mobile", account.mobile);
        }
        String name = account.mobile != null ? account.mobile : "用户" + account.userId;
        sui.addProperty("UserName", name);
        sui.addProperty("DisplayName", name);
        sui.addProperty("From", from);
        if (account.links.containsKey(from)) {
            sui.addProperty("OutId", account.links.get(from));
        }
        sui.addProperty("Status", 1);
        sui.addProperty("RegTime", regTimes.getOrDefault(account.userId, now));
        sui.addProperty("LoginTime", now);
        sui.addProperty("LastLoginTime", last == null ? now : last);
        JsonObject answer = json(0, "登录成功");
        answer.addProperty("sui", sui.toString());
        if (sealedPassword != null) {
            answer.addProperty("password", sealedPassword);
        }
        return answer.toString();
    }

    private Accounts.Account session(String userId, String token) {
        return accounts.session(userId, token);
    }

    private Accounts.Account byMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (Accounts.Account account : accounts.all()) {
            if (mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /** Whether another account holds this link. */
    private boolean linked(String link, String value, Accounts.Account account) {
        for (Accounts.Account other : accounts.all()) {
            if (other != account && value.equals(other.links.get(link))) {
                return true;
            }
        }
        return false;
    }

    /** Takes the code drawn for this purpose and mobile, once. */
    private boolean useCode(int type, String mobile, String typed) {
        String key = type + ":" + mobile;
        String code = codes.get(key);
        return code != null && code.equals(typed) && codes.remove(key, code);
    }

    private static final byte[] KEY = "REPLACE_WITH_24_BYTE_KEY".getBytes(StandardCharsets.UTF_8);

    /** TripleDesUtils.encrypt as the app does it: 3DES/ECB/PKCS5, upper-case hex. */
    static String seal(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of a field the app sealed, or null when it is missing or not sealed. */
    static String open(String sealed) {
        if (sealed == null || sealed.isEmpty() || sealed.length() % 16 != 0 || !sealed.matches("[0-9A-Fa-f]+")) {
            return null;
        }
        try {
            byte[] bytes = new byte[sealed.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(sealed.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY)));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject json(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String answer(int code, String msg) {
        return json(code, msg).toString();
    }
}
