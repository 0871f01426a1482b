/*
 * Stand-in for the wallet's cmd gateway (AppConstants.ApiPath: the JSON envelope {cmd, userId,
 * token, version, data} POSTed as the form field "data"). Each cmd code is answered from the
 * account of the envelope's session as {code, msg, time, result}; code "0" is success.
 */
package com.alnevio.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletService {

    /** Answers one cmd for a signed-in account: the result object, or an Error. */
    public interface Cmd {
        Object answer(Accounts.Account account, JsonObject data) throws Error;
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
    private final Accounts accounts;

    /** The last envelope and query each cmd came with, for the tests. */
    public final Map<String, StandInServer.Request> lastCalls = new ConcurrentHashMap<>();

    WalletService(Accounts accounts) {
        this.accounts = accounts;
    }

    static void register(StandInServer server) {
        WalletService wallet = new WalletService(server.accounts);
        server.wallet = wallet;
        for (String path : new String[] {"/app/rpdservice/x.htm", "/app/rpdservice/xv2.htm", "/app/rpdservice/xv3.htm"}) {
            server.route(path, wallet::envelope);
        }
        wallet.cmd("B001010", (account, data) -> {
            JsonObject result = new JsonObject();
            result.addProperty("has_trade_pwd", account.tradePassword == null ? 0 : 1);
            return result;
        });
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
        lastCalls.put(code, request);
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
                return answer("0", "成功", StandInServer.GSON.toJsonTree(cmd.answer(account, data)));
            }
        } catch (Error e) {
            return answer(e.code, e.getMessage(), null);
        }
    }

    static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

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
