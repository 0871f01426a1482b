/*
 * Part of the stand-in for the maker's back end: the app's cash loans on its cmd gateway
 * (ApiUrls.rpXv2Url), the loan home's credit path (ApiUrls.rploanUrl + /v1/users/{id}/CreditForRP)
 * and the loan page's tiles (apiHost /rp-app-gateway/...). A loan submitted with a verified pay
 * password is lent at once and listed with its repayment plan (Account.loans); a period is repaid
 * once the payment plug-in's billing stand-in (PluginPayments) has taken its order, which it does
 * only when a test lets it.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppLoans {

    /** One loan: its amount, term and monthly fee rate, and the plan of its periods. */
    public static final class Loan {
        public final String autoId;
        public final String orderNo;
        public final BigDecimal amount;
        public final int months;
        public final double rate;
        public final long created;
        public final List<Period> periods = new ArrayList<>();
        /** The plug-in repayment orders made for it (merchant order ids), with what each covers. */
        final List<String[]> repayOrders = new ArrayList<>();

        Loan(String autoId, BigDecimal amount, int months, double rate) {
            this.autoId = autoId;
            this.orderNo = "RPD" + autoId;
            this.amount = amount;
            this.months = months;
            this.rate = rate;
            this.created = System.currentTimeMillis();
        }

        boolean finished() {
            return current() == null;
        }

        Period current() {
            for (Period period : periods) {
                if (period.paidDate == null) {
                    return period;
                }
            }
            return null;
        }
    }

    /** One period of a loan's plan. */
    public static final class Period {
        public final String autoId;
        public final int divideNo;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String deadline;
        public String paidDate;

        Period(String autoId, int divideNo, BigDecimal amount, BigDecimal fee, String deadline) {
            this.autoId = autoId;
            this.divideNo = divideNo;
            this.amount = amount;
            this.fee = fee;
            this.deadline = deadline;
        }
    }

    static final BigDecimal MIN_LOAN = new BigDecimal("500");
    /** The terms offered and their monthly fee rates. */
    static final int[] TERMS = {3, 6, 9, 12};
    static final double[] RATES = {0.008, 0.0075, 0.007, 0.0065};

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private AppLoans() {
    }

    static void register(StandInServer server) {
        WalletService wallet = server.wallet;
        // Whether the user may borrow: a pay password and a bank card on file.
        wallet.cmd("D000124", (account, data, envelope) -> account.tradePassword != null && !account.cards.isEmpty());
        wallet.cmd("D000221", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            BigDecimal available = available(account);
            result.addProperty("limit", AppCredit.creditLimit(account));
            result.addProperty("availlimit", available);
            result.addProperty("minLoan", MIN_LOAN);
            result.addProperty("hour", "24");
            boolean allow = available.compareTo(MIN_LOAN) >= 0;
            result.addProperty("allow", allow);
            if (!allow) {
                result.addProperty("tip", "您的可借额度不足" + MIN_LOAN.intValue() + "元，完善资料可提升额度");
            }
            JsonObject fees = new JsonObject();
            for (int i = 0; i < TERMS.length; i++) {
                fees.addProperty(String.valueOf(TERMS[i]), RATES[i]);
            }
            result.add("fees", fees);
            if (!account.cards.isEmpty()) {
                WalletCards.Card card = account.cards.get(0);
                result.addProperty("autoid", String.valueOf(card.id));
                result.addProperty("bankcardnotail", card.tail);
                result.addProperty("bankname", WalletCards.BANKS[card.id % WalletCards.BANKS.length][0]);
                result.addProperty("cardtype", "DEBIT");
            }
            return result;
        });
        // The trial of a loan: its monthly fee and payment; the answer carries it under "Loan".
        wallet.cmd("D001102", (account, data, envelope) -> {
            BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
            int months = (int) WalletService.number(data, "months");
            double rate = rate(months);
            JsonObject loan = new JsonObject();
            loan.addProperty("fee", rate);
            loan.addProperty("amount", WalletService.money(amount));
            loan.addProperty("months", months);
            BigDecimal monthFee = amount.multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP);
            loan.addProperty("month_fee", monthFee);
            loan.addProperty("month_payment", amount.divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP).add(monthFee));
            return new WalletService.Beside(null).with("Loan", loan);
        });
        wallet.cmd("D001222", (account, data, envelope) -> {
            BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
            int months = (int) WalletService.number(data, "months");
            double rate = rate(months);
            if (amount.compareTo(MIN_LOAN) < 0) {
                throw new WalletService.Error("1", "借款金额不能低于" + MIN_LOAN.intValue() + "元");
            }
            if (amount.compareTo(available(account)) > 0) {
                throw new WalletService.Error("1", "借款金额超出可借额度");
            }
            if (card(account, WalletService.string(data, "cardid")) == null) {
                throw new WalletService.Error("1", "请选择收款银行卡");
            }
            checkPassword(account, WalletService.string(data, "ppwd"));
            Loan loan = new Loan(String.valueOf(NEXT_ID.getAndIncrement()), amount, months, rate);
            BigDecimal principal = amount.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
            BigDecimal fee = amount.multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP);
            for (int i = 1; i <= months; i++) {
                BigDecimal part = i < months ? principal : amount.subtract(principal.multiply(BigDecimal.valueOf(months - 1)));
                loan.periods.add(new Period(loan.autoId + "-" + i, i, part, fee, date(loan.created, i)));
            }
            account.credit.loans.add(loan);
            return new JsonObject();
        });
        wallet.cmd("D001130", (account, data, envelope) -> {
            boolean waiting = "wait".equals(WalletService.string(envelope, "displayType"));
            int pageNo = Math.max(1, (int) WalletService.number(envelope, "pageNo"));
            int pageSize = Math.max(1, (int) WalletService.number(envelope, "pageSize"));
            List<Loan> shown = new ArrayList<>();
            for (int i = account.credit.loans.size() - 1; i >= 0; i--) {
                if (!waiting || !account.credit.loans.get(i).finished()) {
                    shown.add(account.credit.loans.get(i));
                }
            }
            JsonArray result = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(shown.size(), pageNo * pageSize); i++) {
                Loan loan = shown.get(i);
                Period current = loan.current();
                JsonObject item = new JsonObject();
                item.addProperty("autoid", loan.autoId);
                item.addProperty("orderno", loan.orderNo);
                item.addProperty("productname", "人品贷");
                item.addProperty("creditamount", loan.amount);
                item.addProperty("creditdate", WalletService.time(loan.created));
                item.addProperty("time", WalletService.time(loan.created));
                item.addProperty("starttime", loan.created);
                item.addProperty("newbalance", remaining(loan));
                item.addProperty("dividetimes", loan.months);
                item.addProperty("payeddividetimes", paidCount(loan));
                item.addProperty("status", loan.finished() ? "5" : "7");
                item.addProperty("issina", 0);
                if (current != null) {
                    item.addProperty("expiredate", current.deadline);
                    item.addProperty("gapday", gapDays(current.deadline));
                }
                result.add(item);
            }
            return result;
        });
        wallet.cmd("D001131", (account, data, envelope) -> {
            Loan loan = loan(account, WalletService.string(envelope, "autoId"));
            Period current = loan.current();
            JsonObject result = new JsonObject();
            result.addProperty("autoid", loan.autoId);
            result.addProperty("creditamount", loan.amount);
            result.addProperty("creditdate", WalletService.time(loan.created));
            result.addProperty("remaineddividetimes", loan.months - paidCount(loan));
            result.addProperty("remainedamount", remaining(loan));
            result.addProperty("remainedfee", remainingFee(loan));
            result.addProperty("deadlinedate", loan.periods.get(loan.periods.size() - 1).deadline);
            if (current != null) {
                result.addProperty("currrepaymentid", current.autoId);
                result.add("repayment", plan(current));
            }
            JsonArray list = new JsonArray();
            for (Period period : loan.periods) {
                JsonObject item = new JsonObject();
                item.addProperty("autoid", period.autoId);
                item.addProperty("divideno", period.divideNo);
                item.addProperty("month", period.deadline.substring(0, 7));
                item.addProperty("status", period.paidDate != null ? 5 : 7);
                list.add(item);
            }
            result.add("repaymentlist", list);
            return result;
        });
        wallet.cmd("D001133", (account, data, envelope) -> {
            String autoId = WalletService.string(envelope, "autoId");
            for (Loan loan : account.credit.loans) {
                for (Period period : loan.periods) {
                    if (period.autoId.equals(autoId)) {
                        return plan(period);
                    }
                }
            }
            throw new WalletService.Error("1", "还款计划不存在");
        });
        wallet.cmd("D001232", (account, data, envelope) -> {
            Loan loan = loan(account, WalletService.string(envelope, "autoId"));
            Period current = loan.current();
            JsonObject result = new JsonObject();
            result.addProperty("tendercategory", 0);
            JsonObject all = new JsonObject();
            all.addProperty("amount", remaining(loan));
            all.addProperty("fee", remainingFee(loan));
            all.addProperty("delayamount", 0);
            all.addProperty("penaltyamount", 0);
            result.add("allperiod", all);
            if (current != null) {
                JsonObject now = new JsonObject();
                now.addProperty("amount", current.amount);
                now.addProperty("fee", current.fee);
                now.addProperty("delayamount", 0);
                result.add("currentperiod", now);
            }
            result.addProperty("availableassets", account.balance);
            if (!account.cards.isEmpty()) {
                WalletCards.Card card = account.cards.get(0);
                JsonObject bank = new JsonObject();
                bank.addProperty("autoid", String.valueOf(card.id));
                bank.addProperty("bankcardnotail", card.tail);
                bank.addProperty("bankname", WalletCards.BANKS[card.id % WalletCards.BANKS.length][0]);
                bank.addProperty("cardtype", "1");
                result.add("defaultbank", bank);
            }
            return result;
        });
        // The loan's materials (B000412, on Xv3): a loan is applied for once each is done.
        wallet.cmd("B000412", (account, data, envelope) -> {
            JsonArray items = new JsonArray();
            JsonObject model = new JsonObject();
            model.addProperty("modelId", 1);
            model.addProperty("modelName", "借款资料");
            JsonArray privileges = new JsonArray();
            privileges.add(material("addressList", "上传通讯录", !account.credit.contacts.isEmpty()));
            privileges.add(material("identification", "实名认证", AppCredit.identity(account)));
            privileges.add(material("bindBankCard", "绑定银行卡", !account.cards.isEmpty()));
            model.add("privilegeInfoList", privileges);
            items.add(model);
            return items;
        });
        wallet.cmd("D000152", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("customagreement", server.url() + "/credit/agreement/loan.htm?userId=" + account.userId);
            return result;
        });
        // A repayment through the payment plug-in: type "1" the whole remainder, else this period.
        wallet.cmd("D000135", (account, data, envelope) -> {
            Loan loan = loan(account, WalletService.string(envelope, "autoId"));
            if (card(account, WalletService.string(envelope, "cardid")) == null) {
                throw new WalletService.Error("1", "请选择还款银行卡");
            }
            if (loan.finished()) {
                throw new WalletService.Error("1", "该借款已还清");
            }
            boolean all = "1".equals(WalletService.string(envelope, "type"));
            Period current = loan.current();
            BigDecimal amount = all ? remaining(loan).add(remainingFee(loan)) : current.amount.add(current.fee);
            String orderId = "YL" + loan.autoId + "-" + (loan.repayOrders.size() + 1);
            loan.repayOrders.add(new String[] {orderId, all ? "all" : current.autoId});
            String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(System.currentTimeMillis());
            JsonObject result = new JsonObject();
            result.addProperty("version", "1.0.0");
            result.addProperty("merchantid", "RPD0001");
            result.addProperty("merchorderid", orderId);
            result.addProperty("ecoorderid", orderId);
            result.addProperty("amount", WalletService.money(amount));
            result.addProperty("tradetime", tradeTime);
            result.addProperty("tradecode", "0001");
            result.addProperty("autoid", loan.autoId);
            result.addProperty("sign", sign(orderId + WalletService.money(amount) + tradeTime));
            return result;
        });
        // The state of a plug-in repayment (by loan or order id): 3 once the plug-in took it.
        wallet.cmd("D000136", (account, data, envelope) -> {
            String id = WalletService.string(envelope, "autoId");
            for (Loan loan : account.credit.loans) {
                for (String[] order : loan.repayOrders) {
                    if (order[0].equals(id) || loan.autoId.equals(id)) {
                        if (server.pluginPayments.paid.contains(order[0])) {
                            settle(loan, order);
                            JsonObject result = new JsonObject();
                            result.addProperty("state", 3);
                            return result;
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("state", 1);
            return result;
        });
        server.route("/loan/api/v1/users/*", request -> AppCredit.rest(server, request, account -> {
            JsonObject result = new JsonObject();
            result.addProperty("baseLimit", available(account));
            result.addProperty("indexUrl", server.url() + "/credit/loan/index.htm");
            result.addProperty("loanListUrl", server.url() + "/credit/loan/list.htm");
            return result;
        }));
        // The loan page's tiles: the loan page, and my loans once there are any.
        server.route("/rp-app-gateway/api/v1/configurations/loan-page-configuration-items", request -> AppCredit.rest(server, request, account -> {
            JsonArray items = new JsonArray();
            items.add(tile("fastLoan", "快速借款", "可借" + WalletService.money(available(account)) + "元", "凭人品借款，按月还款", server.url() + "/credit/loan/index.htm"));
            if (!account.credit.loans.isEmpty()) {
                items.add(tile("myLoan", "我的借款", account.credit.loans.size() + "笔借款", "查看借款和还款计划", server.url() + "/credit/loan/list.htm"));
            }
            return items;
        }));
    }

    /** The credit limit less what the user still owes on loans. */
    static BigDecimal available(Accounts.Account account) {
        BigDecimal owed = BigDecimal.ZERO;
        for (Loan loan : account.credit.loans) {
            owed = owed.add(remaining(loan));
        }
        return BigDecimal.valueOf(AppCredit.creditLimit(account)).subtract(owed).max(BigDecimal.ZERO);
    }

    /** Refuses a missing or wrong pay password; a sealed one stands only after D001125 passed. */
    static void checkPassword(Accounts.Account account, String ppwd) throws WalletService.Error {
        if (account.tradePassword == null) {
            throw new WalletService.Error("1", "请先设置支付密码");
        }
        String plain = WalletIdentity.plain(ppwd);
        if (plain != null && !account.tradePasswordSealed) {
            if (!plain.equals(account.tradePassword)) {
                throw new WalletService.Error("1", "支付密码错误");
            }
        } else if (account.ensigns.isEmpty()) {
            throw new WalletService.Error("1", "请先验证支付密码");
        } else {
            account.ensigns.remove(account.ensigns.iterator().next());
        }
    }

    private static String sign(String text) {
        try {
            return LogService.md5(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void settle(Loan loan, String[] order) {
        for (Period period : loan.periods) {
            if (period.paidDate == null && ("all".equals(order[1]) || period.autoId.equals(order[1]))) {
                period.paidDate = WalletService.now().substring(0, 10);
            }
        }
    }

    private static JsonObject material(String key, String title, boolean done) {
        JsonObject item = new JsonObject();
        item.addProperty("modelId", 1);
        item.addProperty("itemType", 1);
        item.addProperty("key", key);
        item.addProperty("title", title);
        item.addProperty("subTitle", done ? "已完成" : "去完成");
        item.addProperty("content", done ? "" : "完成后即可申请借款");
        item.addProperty("state", done ? 0 : 1);
        item.addProperty("finish", done ? 1 : 0);
        return item;
    }

    private static JsonObject tile(String key, String title, String subTitle, String content, String url) {
        JsonObject tile = new JsonObject();
        tile.addProperty("key", key);
        tile.addProperty("title", title);
        tile.addProperty("subTitle", subTitle);
        tile.addProperty("content", content);
        tile.addProperty("targetUrl", url);
        return tile;
    }

    private static JsonObject plan(Period period) {
        JsonObject plan = new JsonObject();
        plan.addProperty("amount", period.amount);
        plan.addProperty("fee", period.fee);
        plan.addProperty("delayamount", 0);
        plan.addProperty("delayfee", 0);
        plan.addProperty("status", period.paidDate != null ? 5 : 7);
        plan.addProperty("deadlinedate", period.deadline);
        plan.addProperty("expiredate", period.deadline);
        plan.addProperty("gapday", gapDays(period.deadline));
        if (period.paidDate != null) {
            plan.addProperty("payeddate", period.paidDate);
        }
        return plan;
    }

    private static double rate(int months) throws WalletService.Error {
        for (int i = 0; i < TERMS.length; i++) {
            if (TERMS[i] == months) {
                return RATES[i];
            }
        }
        throw new WalletService.Error("1", "请选择借款期限");
    }

    private static Loan loan(Accounts.Account account, String autoId) throws WalletService.Error {
        for (Loan loan : account.credit.loans) {
            if (loan.autoId.equals(autoId)) {
                return loan;
            }
        }
        throw new WalletService.Error("1", "借款不存在");
    }

    private static WalletCards.Card card(Accounts.Account account, String id) {
        for (WalletCards.Card card : account.cards) {
            if (String.valueOf(card.id).equals(id)) {
                return card;
            }
        }
        return null;
    }

    static BigDecimal remaining(Loan loan) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Period period : loan.periods) {
            sum = period.paidDate == null ? sum.add(period.amount) : sum;
        }
        return sum;
    }

    private static BigDecimal remainingFee(Loan loan) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Period period : loan.periods) {
            sum = period.paidDate == null ? sum.add(period.fee) : sum;
        }
        return sum;
    }

    private static int paidCount(Loan loan) {
        int count = 0;
        for (Period period : loan.periods) {
            count += period.paidDate != null ? 1 : 0;
        }
        return count;
    }

    private static String date(long from, int months) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(from);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static int gapDays(String deadline) {
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(deadline).getTime();
            return (int) Math.max(0, (end - System.currentTimeMillis()) / 86400000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
