/*
 * Stand-in for the payment plug-in's billing server (PluginConfig.getServerUrl(),
 * /ppi/plugin/itf.do): takes a card payment for a merchant order and answers it unpaid. Only an
 * order that a test's own call has approved (approve) goes through. Every payment sent is kept.
 */
package com.alnevio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginPayments {

    /** The payments as they came, one JSON object each. */
    public final List<JsonObject> payments = Collections.synchronizedList(new ArrayList<>());

    /** Merchant order ids that a test has let through. */
    private final Set<String> approved = ConcurrentHashMap.newKeySet();

    /** Merchant order ids that went through. */
    public final Set<String> paid = ConcurrentHashMap.newKeySet();

    static void register(StandInServer server) {
        PluginPayments plugin = new PluginPayments();
        server.pluginPayments = plugin;
        server.route("/ppi/plugin/itf.do", plugin::pay);
    }

    /** Lets the next payment of this merchant order go through. */
    public void approve(String merchOrderId) {
        approved.add(merchOrderId);
    }

    private String pay(StandInServer.Request request) {
        JsonObject payment = StandInServer.GSON.fromJson(request.text(), JsonObject.class);
        payments.add(payment);
        String orderId = field(payment, "MerchOrderId");
        if (orderId == null || field(payment, "Amount") == null || field(payment, "CardNo") == null
                || (field(payment, "Pin") == null && field(payment, "Cvn") == null)) {
            return answer("0002", "交易信息不全");
        }
        if (approved.remove(orderId)) {
            paid.add(orderId);
            return answer("0000", "支付成功");
        }
        return answer("0001", "交易未完成");
    }

    private static String field(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String answer(String code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RespCode", code);
        answer.addProperty("RespDesc", desc);
        return answer.toString();
    }
}
