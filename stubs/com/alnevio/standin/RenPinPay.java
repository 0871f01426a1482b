/*
 * Part of the stand-in for the maker's back end: RenPin Pay, the app's own credit pay at
 * merchants (ApiUrls.payHost, REST: the data itself on success, {timestamp, status, error,
 * message, path} on a refusal), with its repayment cmd B000405 on the app's cmd gateway. An order
 * is paid on the user's RP credit once the SMS code sent for it is confirmed; it is then due until
 * B000405 repays the user's due orders from the wallet balance.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RenPinPay {

    /** One order at a merchant. */
    public static final class Order {
        public final long orderId;
        public final String orderNo;
        public final String[] merchant;
        public final BigDecimal amount;
        public long created;
        public int state = NEW;
        String smsCode;
        String mobile;
        /** The red packet this order earned once paid, if its merchant gives one. */
        public BigDecimal redPacket;

        Order(long orderId, String[] merchant, BigDecimal amount) {
            this.orderId = orderId;
            this.orderNo = "RPF" + orderId;
            this.merchant = merchant;
            this.amount = amount;
            this.created = System.currentTimeMillis();
        }
    }

    public static final int NEW = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 2;
    public static final int REPAID = 3;
    /** Days a bill stays free of interest. */
    static final int FREE_DAYS = 30;
    static final long PAY_CODE_MILLIS = 60000;

    /** The merchants that take RenPin Pay: id, name, payment code, colour, class. */
    static final String[][] MERCHANTS = {
            {"1", "人品便利店", "RPM10001", "#FF7F00", "便利店"},
            {"2", "人品咖啡馆", "RPM10002", "#6F4E37", "餐饮美食"}};

    /** The red packet a merchant (by payment code) gives for each paid order, as its campaign sets it: for tests. */
    public static final Map<String, BigDecimal> RED_PACKETS = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private RenPinPay() {
    }

    static void register(StandInServer server) {
        server.wallet.cmd("B000405", (account, data, envelope) -> {
            BigDecimal due = due(account);
            if (due.signum() == 0) {
                throw new WalletService.Error("1", "没有待还账单");
            }
            if (account.balance.compareTo(due) < 0) {
                throw new WalletService.Error("1", "余额不足，请先充值");
            }
            account.balance = account.balance.subtract(due);
            account.flows.add(new WalletFunds.Flow(0, "人品付还款", due.negate(), account.balance, System.currentTimeMillis()));
            for (Order order : account.credit.payOrders) {
                order.state = order.state == PAID ? REPAID : order.state;
            }
            return null;
        });
        // The scan of a merchant code, logged: nothing to answer but the code.
        server.wallet.cmd("B000306", (account, data, envelope) -> null);
        // RenPin Pay is paid at merchants nearby, so it is switched on where the app tells its place.
        rest(server, "/user/v2.0/userrpfswitch", (account, request) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("switcher", request.param("locationInfo") == null ? 0 : 1);
            return answer;
        });
        rest(server, "/user/v3.0/rpfindex", (account, request) -> {
            JsonObject index = new JsonObject();
            int limit = AppCredit.creditLimit(account);
            BigDecimal due = due(account);
            index.addProperty("creditPayAmount", limit);
            index.addProperty("creditPayAvailableAmount", BigDecimal.valueOf(limit).subtract(due).max(BigDecimal.ZERO));
            index.addProperty("repayAmount", due);
            index.addProperty("repayButtonText", due.signum() > 0 ? "立即还款" : "暂无账单");
            index.addProperty("creditAmountType", limit >= 4000 ? 2 : limit >= 2000 ? 1 : 0);
            index.addProperty("addresslistNum", account.credit.contacts.size());
            index.addProperty("clickUserPageStatus", AppCredit.identity(account) ? 1 : 0);
            // the banner to claim RenPin Pay, while the user has an identity and has not claimed it
            if (AppCredit.identity(account) && !account.credit.rpPayClaimed) {
                index.addProperty("rpPayClickType", 1);
                index.addProperty("rpPayClickTip", "人品付额度已生成，点击领取");
            }
            index.addProperty("bomb", oldestDue(account) != 0
                    && oldestDue(account) + FREE_DAYS * 86400000L < System.currentTimeMillis());
            index.addProperty("nearByMerchantsTitle", "附近商家");
            // seconds the RP test waits after the app starts its contacts upload, so that it counts them
            index.addProperty("afterUploadContactDelay", 2);
            return index;
        });
        rest(server, "/user/v4.0/nearbyMerchantsClass", (account, request) -> {
            JsonArray classes = new JsonArray();
            for (int i = 0; i < MERCHANTS.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("merchantsClassCfgCode", MERCHANTS[i][0]);
                item.addProperty("merchantsClassCfgType", Integer.parseInt(MERCHANTS[i][0]));
                item.addProperty("merchantsClassDesc", MERCHANTS[i][4]);
                item.addProperty("displayPosition", i);
                item.addProperty("isActive", 1);
                item.addProperty("enableClick", 1);
                classes.add(item);
            }
            return classes;
        });
        rest(server, "/user/v3.0/rpfindex/list/discoverinfos", (account, request) -> {
            JsonArray list = new JsonArray();
            for (String[] merchant : MERCHANTS) {
                JsonObject item = new JsonObject();
                item.addProperty("merchantsId", Long.parseLong(merchant[0]));
                item.addProperty("targetUrl", "");
                list.add(item);
            }
            return list;
        });
        rest(server, "/usermerchants/v3.0/nearbyMerchants", (account, request) -> {
            int pageIndex = Math.max(1, number(request.param("pageIndex")));
            int pageSize = Math.max(1, number(request.param("pageSize")));
            String classId = request.param("merchantsClassId");
            JsonArray records = new JsonArray();
            int total = 0;
            for (String[] merchant : MERCHANTS) {
                if (classId == null || classId.equals(merchant[0]) || number(classId) < 0) {
                    if (total >= (pageIndex - 1) * pageSize && total < pageIndex * pageSize) {
                        records.add(merchant(merchant));
                    }
                    total++;
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageIndex", pageIndex);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalRecords", total);
            page.addProperty("total", total);
            page.add("records", records);
            return page;
        });
        rest(server, "/user/v4.0/usertestrp", (account, request) -> {
            JsonObject test = new JsonObject();
            test.addProperty("creditAmount", AppCredit.creditLimit(account));
            test.addProperty("creditRank", rank(server, account));
            return test;
        });
        rest(server, "/user/v4.0/userclickuserpf", (account, request) -> {
            if (!AppCredit.identity(account)) {
                throw new WalletService.Error("1", "请先完成实名认证");
            }
            account.credit.rpPayClaimed = true;
            return new JsonObject();
        });
        rest(server, "/user/v4.0/getusercurrentrank", (account, request) -> {
            JsonObject rank = new JsonObject();
            rank.addProperty("value", String.valueOf(rank(server, account)));
            return rank;
        });
        rest(server, "/user/paycode", (account, request) -> {
            String code = String.format("28%016d", Math.abs(WalletService.RANDOM.nextLong()) % 10000000000000000L);
            account.credit.payCodes.put(code, System.currentTimeMillis() + PAY_CODE_MILLIS);
            JsonObject payCode = new JsonObject();
            payCode.addProperty("payCode", code);
            payCode.addProperty("userId", Long.parseLong(account.userId));
            payCode.addProperty("timeout", PAY_CODE_MILLIS / 1000);
            return payCode;
        });
        rest(server, "/order/paycode/status/*", (account, request) -> {
            String code = request.path.substring(request.path.lastIndexOf('/') + 1);
            Long value = account.credit.payCodes.get(code);
            if (value == null) {
                throw new WalletService.Error("1", "付款码不存在");
            }
            JsonObject status = new JsonObject();
            if (value < 0) {
                return info(order(account, String.valueOf(-value)));
            }
            status.addProperty("orderId", 0);
            status.addProperty("isNeedRefreshPayCode", value < System.currentTimeMillis());
            status.addProperty("isNextPollNeed", value >= System.currentTimeMillis());
            status.addProperty("nextPollInterval", 3);
            return status;
        });
        rest(server, "/user/merchantsbycode", (account, request) -> merchant(byCode(request.param("acceptPaymentCode"))));
        rest(server, "/order/usersubmit", (account, request) -> {
            JsonObject body = body(request);
            String[] merchant = byCode(WalletService.string(body, "acceptPaymentCode"));
            Order order = submit(account, merchant, WalletService.amount(String.valueOf(WalletService.string(body, "orderAmount"))));
            return info(order);
        });
        rest(server, "/message/v2.0/sms", (account, request) -> {
            Order order = order(account, WalletService.string(body(request), "orderId"));
            if (order.state != NEW) {
                throw new WalletService.Error("1", "订单状态已变更");
            }
            order.smsCode = WalletService.sms(account, "人品付支付");
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", account.mobile);
            sms.addProperty("expire", 300);
            sms.addProperty("interval", 60);
            return sms;
        });
        rest(server, "/order/v2.0/orderconfirm", (account, request) -> {
            JsonObject body = body(request);
            Order order = order(account, WalletService.string(body, "orderId"));
            if (order.state != NEW) {
                throw new WalletService.Error("1", "订单状态已变更");
            }
            if (order.smsCode == null || !order.smsCode.equals(WalletService.string(body, "captcha"))) {
                throw new WalletService.Error("1", "验证码错误");
            }
            order.state = PAID;
            order.redPacket = RED_PACKETS.get(order.merchant[2]);
            return info(order);
        });
        rest(server, "/order/v2.0/ordercancel", (account, request) -> {
            Order order = order(account, request.param("orderId"));
            if (order.state != NEW) {
                throw new WalletService.Error("1", "订单已支付，无法取消");
            }
            order.state = CANCELLED;
            return info(order);
        });
        rest(server, "/user/order/*", (account, request) ->
                info(order(account, request.path.substring(request.path.lastIndexOf('/') + 1))));
        rest(server, "/redPacket/v4/*", (account, request) -> {
            Order order = order(account, request.param("orderId"));
            JsonObject packets = new JsonObject();
            packets.addProperty("tipName", order.state == PAID ? "支付成功" : "订单未支付");
            JsonArray coupons = new JsonArray();
            if (order.state == PAID && order.redPacket != null) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", order.orderId);
                coupon.addProperty("merchantsId", Long.parseLong(order.merchant[0]));
                coupon.addProperty("faceValue", order.redPacket);
                coupon.addProperty("count", 1);
                coupon.addProperty("redPacketTypeDescription", order.merchant[1] + "红包");
                coupon.addProperty("scopeDescription", "限" + order.merchant[1] + "使用");
                // no page of its own here
                coupon.addProperty("targetUrl", "");
                coupons.add(coupon);
            }
            packets.add("couponList", coupons);
            return packets;
        });
        rest(server, "/user/v2/orders", (account, request) -> {
            List<Order> shown = new ArrayList<>();
            for (Order order : account.credit.payOrders) {
                if (order.state == PAID || order.state == REPAID) {
                    shown.add(0, order);
                }
            }
            JsonObject page = page(request, shown.size());
            JsonArray records = new JsonArray();
            int from = (page.get("pageIndex").getAsInt() - 1) * page.get("pageSize").getAsInt();
            for (int i = from; i < Math.min(shown.size(), from + page.get("pageSize").getAsInt()); i++) {
                records.add(info(shown.get(i)));
            }
            page.add("records", records);
            page.addProperty("rpAssetAmout", account.balance);
            page.addProperty("unrepaymentAmount", due(account));
            page.addProperty("rpButtonTitle", "立即还款");
            return page;
        });
        // The red packets the user's paid orders earned: what each merchant's come to, and each one
        // with the merchant's total after it (newest first), for one merchant when it is named.
        rest(server, "/user/userbonus", (account, request) -> {
            List<JsonObject> pockets = new ArrayList<>();
            for (String[] merchant : MERCHANTS) {
                BigDecimal total = BigDecimal.ZERO;
                for (Order order : account.credit.payOrders) {
                    total = order.redPacket != null && order.merchant == merchant ? total.add(order.redPacket) : total;
                }
                if (total.signum() > 0) {
                    JsonObject pocket = merchant(merchant);
                    pocket.addProperty("availableBonusAmount", total);
                    pocket.addProperty("bonusAmount", total);
                    pockets.add(pocket);
                }
            }
            return slice(request, pockets);
        });
        rest(server, "/user/userbonusdetail", (account, request) -> {
            List<JsonObject> records = new ArrayList<>();
            for (String[] merchant : MERCHANTS) {
                BigDecimal balance = BigDecimal.ZERO;
                for (Order order : account.credit.payOrders) {
                    if (order.redPacket != null && order.merchant == merchant
                            && (request.param("merchantsId") == null || merchant[0].equals(request.param("merchantsId")))) {
                        balance = balance.add(order.redPacket);
                        JsonObject record = merchant(merchant);
                        record.addProperty("recordId", order.orderId);
                        record.addProperty("bonusAmount", order.redPacket);
                        record.addProperty("bonusBalance", balance);
                        record.addProperty("createTime", WalletService.time(order.created));
                        record.addProperty("createTimeDesc", WalletService.time(order.created));
                        records.add(0, record);
                    }
                }
            }
            return slice(request, records);
        });
    }

    /** A merchant charging the pay code a user shows (the merchant's own till, for the tests). */
    public static long charge(StandInServer server, String payCode, String merchantCode, BigDecimal amount) throws WalletService.Error {
        for (Accounts.Account account : server.accounts.all()) {
            synchronized (account) {
                Long until = account.credit.payCodes.get(payCode);
                if (until != null && until > System.currentTimeMillis()) {
                    Order order = submit(account, byCode(merchantCode), amount);
                    account.credit.payCodes.put(payCode, -order.orderId);
                    return order.orderId;
                }
            }
        }
        throw new WalletService.Error("1", "付款码已失效");
    }

    /** What the user owes on paid orders. */
    static BigDecimal due(Accounts.Account account) {
        BigDecimal due = BigDecimal.ZERO;
        for (Order order : account.credit.payOrders) {
            due = order.state == PAID ? due.add(order.amount) : due;
        }
        return due;
    }

    /** The time of the oldest order still due, or 0. */
    static long oldestDue(Accounts.Account account) {
        for (Order order : account.credit.payOrders) {
            if (order.state == PAID) {
                return order.created;
            }
        }
        return 0;
    }

    private static Order submit(Accounts.Account account, String[] merchant, BigDecimal amount) throws WalletService.Error {
        if (BigDecimal.valueOf(AppCredit.creditLimit(account)).subtract(due(account)).compareTo(amount) < 0) {
            throw new WalletService.Error("1", "人品付可用额度不足");
        }
        Order order = new Order(NEXT_ID.getAndIncrement(), merchant, amount);
        order.mobile = account.mobile;
        account.credit.payOrders.add(order);
        return order;
    }

    private interface Answer {
        Object answer(Accounts.Account account, StandInServer.Request request) throws WalletService.Error;
    }

    private static void rest(StandInServer server, String path, Answer answer) {
        server.route(path, request -> AppCredit.rest(server, request, account -> answer.answer(account, request)));
    }

    private static JsonObject info(Order order) {
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.orderId);
        info.addProperty("orderNo", order.orderNo);
        info.addProperty("orderAmount", order.amount);
        info.addProperty("creditPayAmount", order.amount);
        info.addProperty("merchantsId", Long.parseLong(order.merchant[0]));
        info.addProperty("merchantsName", order.merchant[1]);
        info.addProperty("userMobile", order.mobile);
        info.addProperty("createTime", WalletService.time(order.created));
        info.addProperty("isNeedSmsConfirm", order.state == NEW);
        info.addProperty("isUserPay", order.state == PAID || order.state == REPAID);
        info.addProperty("interestFreePeriod", FREE_DAYS);
        // the days of the free period left from the bill's date, or once past it overdue (8) by how many days
        long days = (System.currentTimeMillis() - order.created) / 86400000L;
        boolean overdue = order.state == PAID && days > FREE_DAYS;
        info.addProperty("rpState", order.state == REPAID ? 5 : overdue ? 8 : order.state == PAID ? 4 : 0);
        info.addProperty("rpGapDay", overdue ? days - FREE_DAYS : FREE_DAYS - days);
        info.addProperty("rpDelayamount", overdue ? order.amount : BigDecimal.ZERO);
        info.addProperty("rpAmount", order.amount);
        info.addProperty("rpOrderId", order.orderNo);
        return info;
    }

    private static JsonObject merchant(String[] merchant) {
        JsonObject info = new JsonObject();
        info.addProperty("merchantsId", Long.parseLong(merchant[0]));
        info.addProperty("merchantsName", merchant[1]);
        info.addProperty("merchantsAlias", merchant[1]);
        info.addProperty("acceptPaymentCode", merchant[2]);
        info.addProperty("defaultBgColor", merchant[3]);
        info.addProperty("merchantsBgColor", merchant[3]);
        info.addProperty("isFreezed", false);
        info.addProperty("status", 1);
        return info;
    }

    private static String[] byCode(String code) throws WalletService.Error {
        for (String[] merchant : MERCHANTS) {
            if (merchant[2].equals(code)) {
                return merchant;
            }
        }
        throw new WalletService.Error("1", "无法识别该商户二维码");
    }

    private static Order order(Accounts.Account account, String orderId) throws WalletService.Error {
        for (Order order : account.credit.payOrders) {
            if (String.valueOf(order.orderId).equals(orderId)) {
                return order;
            }
        }
        throw new WalletService.Error("1", "订单不存在");
    }

    private static int rank(StandInServer server, Accounts.Account account) {
        int rank = 1;
        for (Accounts.Account other : server.accounts.all()) {
            rank += AppCredit.rp(other) > AppCredit.rp(account) ? 1 : 0;
        }
        return rank;
    }

    /** The page of these items that the request asks for. */
    private static JsonObject slice(StandInServer.Request request, List<JsonObject> items) {
        JsonObject page = page(request, items.size());
        int size = page.get("pageSize").getAsInt();
        JsonArray records = new JsonArray();
        for (int i = (page.get("pageIndex").getAsInt() - 1) * size; i < Math.min(items.size(), page.get("pageIndex").getAsInt() * size); i++) {
            records.add(items.get(i));
        }
        page.add("records", records);
        return page;
    }

    private static JsonObject page(StandInServer.Request request, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", Math.max(1, number(request.param("pageIndex"))));
        page.addProperty("pageSize", Math.max(1, number(request.param("pageSize"))));
        page.addProperty("totalRecords", total);
        return page;
    }

    /** The JSON body of a PUT / POST, or the query when there is none. */
    private static JsonObject body(StandInServer.Request request) {
        String text = request.text().trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        request.params.forEach((key, value) -> {
            if (!body.has(key)) {
                body.addProperty(key, value);
            }
        });
        return body;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
