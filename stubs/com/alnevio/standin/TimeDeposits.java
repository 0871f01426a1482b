/*
 * Stand-in for the time-deposit gateway (/timedeposit-gateway/api/v1/...): its projects, the buy
 * page with a one-time trade number, the purchase (signed, paid from the wallet balance) and each
 * account's records. The caller is the session of the userId and "Authorization: encrypt <token>"
 * headers; a refusal is {error, message}.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TimeDeposits {

    private static final String BASE = "/timedeposit-gateway/api/v1/";

    public static final class Project {
        public final int id;
        public final String rate;
        public final int days;
        public final BigDecimal total;
        public BigDecimal left;
        public final int minBuy;
        public final int maxBuy;

        public Project(int id, String rate, int days, int total, int minBuy, int maxBuy) {
            this.id = id;
            this.rate = rate;
            this.days = days;
            this.total = new BigDecimal(total);
            this.left = this.total;
            this.minBuy = minBuy;
            this.maxBuy = maxBuy;
        }
    }

    public static final class Holding {
        public final int autoId;
        public final Project project;
        public final BigDecimal amount;

        Holding(int autoId, Project project, BigDecimal amount) {
            this.autoId = autoId;
            this.project = project;
            this.amount = amount;
        }
    }

    public final List<Project> projects = new ArrayList<>();
    private final Map<String, Project> tradeNos = new ConcurrentHashMap<>();
    private final Accounts accounts;
    private int nextHolding = 1;

    TimeDeposits(Accounts accounts) {
        this.accounts = accounts;
        projects.add(new Project(1, "6.80", 30, 500000, 100, 50000));
        projects.add(new Project(2, "7.50", 90, 1000000, 1000, 100000));
        projects.add(new Project(3, "8.20", 180, 2000000, 1000, 200000));
    }

    static void register(StandInServer server) {
        TimeDeposits deposits = new TimeDeposits(server.accounts);
        server.deposits = deposits;
        server.route(BASE + "timedepositQuery/rpbTimeDepositInvestProjectInfo", r -> deposits.signedIn(r, deposits::projectList));
        server.route(BASE + "timedepositQuery/rpbTimeDepositBuyPageInfo", r -> deposits.signedIn(r, deposits::buyPage));
        server.route(BASE + "timedepositOperation/rpbTimeDepositBuyNow", r -> deposits.signedIn(r, deposits::buyNow));
        server.route(BASE + "timedepositQuery/rpbTimeDepositInvestRecordList", r -> deposits.signedIn(r, deposits::records));
    }

    private interface Answer {
        JsonObject answer(Accounts.Account account, StandInServer.Request request) throws Exception;
    }

    private String signedIn(StandInServer.Request request, Answer answer) throws Exception {
        String authorization = request.header("Authorization");
        Accounts.Account account = authorization == null || !authorization.startsWith("encrypt ") ? null
                : accounts.session(request.header("userId"), authorization.substring(8));
        if (account == null) {
            return refusal("401", "请重新登录");
        }
        synchronized (account) {
            return answer.answer(account, request).toString();
        }
    }

    private JsonObject projectList(Accounts.Account account, StandInServer.Request request) {
        JsonArray list = new JsonArray();
        List<Project> page = page(projects, request);
        for (Project project : page) {
            JsonObject item = new JsonObject();
            item.addProperty("id", project.id);
            item.addProperty("timingRate", project.rate);
            item.addProperty("timingInterval", project.days);
            item.addProperty("haveCastPercent", project.total.subtract(project.left).multiply(new BigDecimal(100))
                    .divide(project.total, BigDecimal.ROUND_DOWN).intValue());
            item.addProperty("timingAttr", project.days + "天");
            item.addProperty("canBuy", project.left.compareTo(new BigDecimal(project.minBuy)) >= 0);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", projects.size());
        BigDecimal capital = BigDecimal.ZERO;
        for (Holding holding : account.holdings) {
            capital = capital.add(holding.amount);
        }
        answer.addProperty("totalCapital", capital);
        answer.add("investProjectList", list);
        return answer;
    }

    private JsonObject buyPage(Accounts.Account account, StandInServer.Request request) {
        Project project = project(request.param("id"));
        if (project == null) {
            return error("404", "项目不存在");
        }
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        tradeNos.put(tradeNo, project);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", project.id);
        answer.addProperty("timingMoney", project.total);
        answer.addProperty("leftMoney", project.left);
        answer.addProperty("timingRate", project.rate);
        answer.addProperty("timingInterval", String.valueOf(project.days));
        answer.addProperty("rpbAmount", account.balance);
        answer.addProperty("minBuyMoney", project.minBuy);
        answer.addProperty("maxBuyMoney", project.maxBuy);
        answer.addProperty("hintText", "起投" + project.minBuy + "元");
        JsonArray tips = new JsonArray();
        tips.add("期限" + project.days + "天，到期自动转入余额");
        answer.add("tips", tips);
        answer.addProperty("requestTradeNo", tradeNo);
        return answer;
    }

    private JsonObject buyNow(Accounts.Account account, StandInServer.Request request) throws Exception {
        JsonObject body = JsonParser.parseString(request.text()).getAsJsonObject();
        String amountText = WalletService.string(body, "amount");
        long time = body.has("timeInterval") ? body.get("timeInterval").getAsLong() : 0;
        String sign = LogService.md5(time + account.userId + amountText) + LogService.md5(String.valueOf(time));
        if (!sign.equals(WalletService.string(body, "sign"))) {
            return error("403", "签名错误");
        }
        String tradeNo = WalletService.string(body, "requestTradeNo");
        Project project = tradeNo == null ? null : tradeNos.remove(tradeNo);
        if (project == null || !body.has("id") || project.id != body.get("id").getAsInt()) {
            return error("409", "订单已失效，请重新进入购买页");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText);
        } catch (RuntimeException e) {
            return error("400", "请输入购买金额");
        }
        if (amount.compareTo(new BigDecimal(project.minBuy)) < 0 || amount.compareTo(new BigDecimal(project.maxBuy)) > 0) {
            return error("400", "购买金额须在" + project.minBuy + "至" + project.maxBuy + "元之间");
        }
        if (amount.compareTo(project.left) > 0) {
            return error("400", "项目剩余可投金额不足");
        }
        if (amount.compareTo(account.balance) > 0) {
            return error("400", "余额不足");
        }
        account.balance = account.balance.subtract(amount);
        project.left = project.left.subtract(amount);
        synchronized (this) {
            account.holdings.add(new Holding(nextHolding++, project, amount));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("hintMsg", "购买成功，" + project.days + "天后到期");
        return answer;
    }

    private JsonObject records(Accounts.Account account, StandInServer.Request request) {
        JsonArray list = new JsonArray();
        for (Holding holding : page(account.holdings, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("autoId", holding.autoId);
            item.addProperty("investAmount", holding.amount.toPlainString());
            item.addProperty("remainDaysText", "剩余" + holding.project.days + "天");
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", account.holdings.size());
        answer.add("investRecordList", list);
        return answer;
    }

    private Project project(String id) {
        for (Project project : projects) {
            if (String.valueOf(project.id).equals(id)) {
                return project;
            }
        }
        return null;
    }

    /** pageNo counts from 1. */
    private static <T> List<T> page(List<T> all, StandInServer.Request request) {
        int pageNo = Math.max(1, parse(request.param("pageNo"), 1));
        int pageSize = Math.max(1, parse(request.param("pageSize"), 10));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("message", message);
        return error;
    }

    private static String refusal(String code, String message) {
        return error(code, message).toString();
    }
}
