/*
 * Stand-in for the wallet's cmd gateway (AppConstants.ApiPath: the JSON envelope {cmd, userId,
 * token, version, data} POSTed as the form field "data"). Each cmd code is answered from the
 * account of the envelope's session as {code, msg, time, result}; code "0" is success. The cmds
 * are grouped by topic in WalletIdentity, WalletCards, WalletFunds, WalletInvest and
 * WalletMessages, each registered from register() below.
 */
package com.alnevio.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletService {

    /**
     * Answers one cmd for a signed-in account from its "data" and, for the requests that put their
     * fields beside it, the whole envelope: the result object, a Beside, or an Error.
     */
    public interface Cmd {
        Object answer(Accounts.Account account, JsonObject data, JsonObject envelope) throws Error;
    }

    /** A result with the fields some answers carry beside it in the envelope (ensign, total, ...). */
    public static final class Beside {
        final Object result;
        final JsonObject fields = new JsonObject();

        public Beside(Object result) {
            this.result = result;
        }

        public Beside with(String name, Object value) {
            fields.add(name, StandInServer.GSON.toJsonTree(value));
            return this;
        }
    }

    /** A refusal the app shows: its code and message. */
    public static final class Error extends Exception {
        final String code;

        public Error(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Cmd> cmds = new ConcurrentHashMap<>();
    final Accounts accounts;
    final StandInServer server;

    /** The last envelope and query each cmd came with, and how often it came, for the tests. */
    public final Map<String, StandInServer.Request> lastCalls = new ConcurrentHashMap<>();
    public final Map<String, Integer> callCounts = new ConcurrentHashMap<>();

    WalletService(StandInServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    static void register(StandInServer server) {
        WalletService wallet = new WalletService(server);
        server.wallet = wallet;
        // The wallet SDK's gateway and the app's (ApiUrls.rpXUrl, rpXv2Url, rpXv3Url) take the same envelope.
        for (String path : new String[] {"/app/rpdservice/x.htm", "/app/rpdservice/xv2.htm", "/app/rpdservice/xv3.htm",
                "/credit/service/x.htm", "/credit/service/xv2.htm", "/credit/service/xv3.htm"}) {
            server.route(path, wallet::envelope);
        }
        wallet.cmd("B001010", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("has_trade_pwd", account.tradePassword == null ? 0 : 1);
            if (app(envelope)) {
                AppFriends.cardHolders(account, result);
            }
            return result;
        });
        WalletIdentity.register(wallet);
        WalletCards.register(wallet);
        WalletFunds.register(wallet);
        WalletInvest.register(wallet);
        WalletMessages.register(wallet);
    }

    public void cmd(String code, Cmd cmd) {
        cmds.put(code, cmd);
    }

    private String envelope(StandInServer.Request request) {
        String text = request.param("data");
        if (text == null) {
            return answer("1", "no data", null);
        }
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        String code = string(envelope, "cmd");
        envelope.addProperty("gateway", request.path);
        lastCalls.put(code, request);
        callCounts.merge(code, 1, Integer::sum);
        Cmd cmd = cmds.get(code);
        if (cmd == null) {
            return answer("404", "unknown cmd " + code, null);
        }
        Accounts.Account account = accounts.session(string(envelope, "userId"), string(envelope, "token"));
        if (account == null) {
            return answer("-100", "请重新登录", null);
        }
        JsonObject data = envelope.has("data") && envelope.get("data").isJsonObject()
                ? envelope.getAsJsonObject("data") : new JsonObject();
        try {
            synchronized (account) {
                WalletFunds.noteHoldings(account);
                Object result = cmd.answer(account, data, envelope);
                if (result instanceof Beside) {
                    Beside beside = (Beside) result;
                    JsonObject answer = JsonParser.parseString(answer("0", "成功", beside.result == null ? null
                            : StandInServer.GSON.toJsonTree(beside.result))).getAsJsonObject();
                    for (Map.Entry<String, com.google.gson.JsonElement> field : beside.fields.entrySet()) {
                        answer.add(field.getKey(), field.getValue());
                    }
                    return answer.toString();
                }
                return answer("0", "成功", StandInServer.GSON.toJsonTree(result));
            }
        } catch (Error e) {
            return answer(e.code, e.getMessage(), null);
        }
    }

    static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** Whether the envelope came through the app's own gateway (ApiUrls.rpXUrl, rpXv2Url, rpXv3Url). */
    static boolean app(JsonObject envelope) {
        return String.valueOf(string(envelope, "gateway")).startsWith("/credit/service/");
    }

    static long number(JsonObject object, String name) {
        try {
            return Long.parseLong(string(object, name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A positive amount of yuan with at most two decimals, or an Error with the app's message. */
    static BigDecimal amount(String text) throws Error {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount.setScale(2);
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Error("1", "请输入正确的金额");
    }

    /** The signed order's check: md5(time + who + amount) + md5(time), as the screens sign it. */
    static void checkSign(JsonObject data, String who) throws Error {
        long time = number(data, "timeInterval");
        try {
            String sign = LogService.md5(time + who + string(data, "amount")) + LogService.md5(String.valueOf(time));
            if (sign.equals(string(data, "sign"))) {
                return;
            }
        } catch (Exception e) {
            // falls through to the refusal
        }
        throw new Error("403", "签名错误");
    }

    /** Draws a six-digit code, "sends" it to the account's phone (stdout) and returns it. */
    static String sms(Accounts.Account account, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        System.out.println("[stand-in SMS to " + account.mobile + "] " + purpose + "验证码：" + code);
        account.lastSms = code;
        return code;
    }

    /** Takes a pay-password token that D001125 gave out, once; refuses a missing or used one. */
    static void useEnsign(Accounts.Account account, JsonObject object) throws Error {
        if (!account.ensigns.remove(String.valueOf(string(object, "ensign")))) {
            throw new Error("1", "请先验证支付密码");
        }
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static final SecureRandom RANDOM = new SecureRandom();

    private static String answer(String code, String msg, com.google.gson.JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("time", System.currentTimeMillis());
        if (result != null) {
            answer.add("result", result);
        }
        return answer.toString();
    }
}
