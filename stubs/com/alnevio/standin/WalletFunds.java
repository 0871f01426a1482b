/*
 * Part of the stand-in for the wallet's cmd gateway (registered from WalletService.register): the
 * money. A recharge (B000432, signed, after the pay password) draws an SMS code and its verify
 * (B000433) raises the balance; a withdrawal (B000236 check, B000151 signed) lowers it and is
 * refused above the balance. Each is kept as a record and a flow, and a time-deposit purchase
 * (made on the TimeDeposits gateway) becomes a flow when the next cmd sees it. The home page,
 * progress, records, fund flow with its filters and the earnings are computed from these: the
 * balance earns POT_RATE a year and each holding its project's rate, day by day.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletFunds {

    public static final int RECHARGE = 1;
    public static final int WITHDRAW = 2;
    public static final int DEPOSIT = 3;

    public static final class Record {
        public final long autoId;
        public final int type;
        public final BigDecimal amount;
        public final long time;
        public final int cardId;
        /** Withdrawal way: 1 quick, 2 common. */
        final int way;

        Record(long autoId, int type, BigDecimal amount, long time, int cardId, int way) {
            this.autoId = autoId;
            this.type = type;
            this.amount = amount;
            this.time = time;
            this.cardId = cardId;
            this.way = way;
        }
    }

    public static final class Flow {
        public final int kind;
        public final String text;
        /** Signed: what the balance gained. */
        public final BigDecimal amount;
        public final BigDecimal balance;
        public final long time;

        Flow(int kind, String text, BigDecimal amount, BigDecimal balance, long time) {
            this.kind = kind;
            this.text = text;
            this.amount = amount;
            this.balance = balance;
            this.time = time;
        }
    }

    static final BigDecimal POT_RATE = new BigDecimal("2.60");
    static final BigDecimal WITHDRAW_MIN = BigDecimal.ONE;
    static final int QUICK_PER_MONTH = 5;
    static final int WITHDRAWS_PER_DAY = 5;
    static final long DAY = 24L * 3600 * 1000;
    static final String[] FILTERS = {null, "充值", "取现", "购买人品宝+计划"};

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> WAYS = new ConcurrentHashMap<>();

    private WalletFunds() {
    }

    static void register(WalletService wallet) {
        // The app's own recharge (CreateChongzhiUseCase) sends the ensign inside "data" and no sign.
        wallet.cmd("B000432", (account, data, envelope) -> {
            WalletService.useEnsign(account, WalletService.app(envelope) ? data : envelope);
            if (!WalletService.app(envelope)) {
                WalletService.checkSign(data, account.userId);
            }
            WalletCards.Card card = WalletCards.card(account, WalletService.number(data, "id"));
            BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
            if (card.maintain) {
                throw new WalletService.Error("1", "银行系统维护中，请选择其他银行卡");
            }
            if (amount.compareTo(new BigDecimal(WalletCards.RECHARGE_MIN)) < 0) {
                throw new WalletService.Error("1", "单笔最低充值" + WalletCards.RECHARGE_MIN + "元");
            }
            if (amount.compareTo(new BigDecimal(WalletCards.TRADE_LIMIT)) > 0) {
                throw new WalletService.Error("1", "超过此卡单笔限额" + WalletCards.TRADE_LIMIT + "元");
            }
            BigDecimal today = amount;
            for (Record record : account.records) {
                if (record.type == RECHARGE && record.cardId == card.id && sameDay(record.time, System.currentTimeMillis())) {
                    today = today.add(record.amount);
                }
            }
            if (today.compareTo(new BigDecimal(WalletCards.DAY_LIMIT)) > 0) {
                throw new WalletService.Error("1", "超过此卡单日限额" + WalletCards.DAY_LIMIT + "元");
            }
            String orderNo = UUID.randomUUID().toString().replace("-", "");
            JsonObject order = new JsonObject();
            order.addProperty("userId", account.userId);
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("card", card.id);
            order.addProperty("ticket", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("code", WalletService.sms(account, "充值" + WalletService.money(amount) + "元，"));
            ORDERS.put(orderNo, order);
            JsonObject result = new JsonObject();
            result.addProperty("order_no", orderNo);
            result.addProperty("ticket", WalletService.string(order, "ticket"));
            result.addProperty("result_code", "3");
            return result;
        });
        wallet.cmd("B000433", (account, data, envelope) -> {
            JsonObject order = ORDERS.get(String.valueOf(WalletService.string(data, "order_no")));
            if (order == null || !account.userId.equals(WalletService.string(order, "userId"))
                    || !WalletService.string(order, "ticket").equals(WalletService.string(data, "ticket"))) {
                throw new WalletService.Error("1", "充值订单已失效，请重新充值");
            }
            if (!WalletService.string(order, "code").equals(WalletService.string(data, "sms_code"))) {
                JsonObject result = new JsonObject();
                result.addProperty("result_code", "13");
                result.addProperty("fail_msg", "验证码错误，请重新输入");
                return result;
            }
            ORDERS.remove(WalletService.string(data, "order_no"));
            BigDecimal amount = new BigDecimal(WalletService.string(order, "amount"));
            long now = System.currentTimeMillis();
            account.balance = account.balance.add(amount);
            account.records.add(new Record(NEXT_ID.getAndIncrement(), RECHARGE, amount, now, (int) WalletService.number(order, "card"), 0));
            account.flows.add(new Flow(RECHARGE, "充值", amount, account.balance, now));
            WalletMessages.post(account, "充值成功", "您已成功充值" + WalletService.money(amount) + "元，次日起开始计算收益。");
            JsonObject result = success(RECHARGE, steps(
                    "充值成功", WalletService.time(now),
                    "开始计算收益", WalletService.time(startOfDay(now) + DAY).substring(0, 10),
                    "收益到账", WalletService.time(startOfDay(now) + 2 * DAY).substring(0, 10)));
            result.addProperty("rpb_tip", "资金已转入存钱罐，余额" + WalletService.money(account.balance) + "元");
            result.addProperty("result_code", "2");
            return result;
        });
        wallet.cmd("B000070", (account, data, envelope) -> {
            WalletCards.Card card = WalletCards.card(account, WalletService.number(data, "cardId"));
            long now = System.currentTimeMillis();
            int quickLeft = QUICK_PER_MONTH;
            int todayLeft = WITHDRAWS_PER_DAY;
            for (Record record : account.records) {
                if (record.type == WITHDRAW) {
                    quickLeft -= record.way == 1 && sameMonth(record.time, now) ? 1 : 0;
                    todayLeft -= sameDay(record.time, now) ? 1 : 0;
                }
            }
            JsonObject addition = new JsonObject();
            addition.addProperty("type", 1);
            addition.addProperty("t0_time", "预计<font color=\"#FF7F00\">2小时内</font>到账");
            addition.addProperty("t1_time", "预计<font color=\"#FF7F00\">" + WalletService.time(startOfDay(now) + DAY).substring(0, 10) + "</font>到账");
            JsonArray tips = new JsonArray();
            tips.add("1.单笔最低取现" + WalletService.money(WITHDRAW_MIN) + "元，每日最多取现" + WITHDRAWS_PER_DAY + "次");
            tips.add("2.快速取现每月" + QUICK_PER_MONTH + "次");
            if (!card.main) {
                tips.add("3.取现至非同卡进出银行卡需开通多卡取现");
            }
            JsonObject result = new JsonObject();
            result.addProperty("t0_month_remain", quickLeft);
            result.addProperty("t1_day_remain", todayLeft);
            result.addProperty("withdraw_min", WITHDRAW_MIN);
            result.addProperty("is_t0_maintain", card.maintain ? 1 : 0);
            result.addProperty("t0_maintain_tip", "快速取现维护中");
            result.addProperty("is_balance_limit_t0", 0);
            result.addProperty("is_show_balance_tip_t0", 0);
            result.addProperty("trade_limit", WalletCards.TRADE_LIMIT);
            result.addProperty("day_limit", String.valueOf(WalletCards.DAY_LIMIT));
            result.addProperty("input_t0", "本次最多可取" + WalletService.money(account.balance) + "元");
            result.addProperty("input_t1", "本次最多可取" + WalletService.money(account.balance) + "元");
            // 0 shows the link to the frozen amounts.
            result.addProperty("is_show_frozen_list", account.holdings.isEmpty() ? 1 : 0);
            result.add("addition", addition);
            result.add("tips", tips);
            return result;
        });
        wallet.cmd("B000236", (account, data, envelope) -> {
            withdrawCard(account, WalletService.number(data, "cardId"));
            BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
            checkWithdraw(account, amount);
            int way = (int) WalletService.number(data, "way");
            if (way == 1) {
                long now = System.currentTimeMillis();
                int quick = 0;
                for (Record record : account.records) {
                    quick += record.type == WITHDRAW && record.way == 1 && sameMonth(record.time, now) ? 1 : 0;
                }
                if (quick >= QUICK_PER_MONTH) {
                    throw new WalletService.Error("1", "本月快速取现次数已用完");
                }
            }
            WAYS.put(account.userId, way == 1 ? 1 : 2);
            return new JsonObject();
        });
        wallet.cmd("B000151", (account, data, envelope) -> {
            WalletService.useEnsign(account, envelope);
            // The wallet SDK signs with the token, the app's own withdraw screen with the user id.
            WalletService.checkSign(data, WalletService.app(envelope) ? account.userId : account.token);
            WalletCards.Card card = withdrawCard(account, WalletService.number(data, "cardId"));
            BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
            checkWithdraw(account, amount);
            Integer way = WAYS.remove(account.userId);
            long now = System.currentTimeMillis();
            account.balance = account.balance.subtract(amount);
            account.records.add(new Record(NEXT_ID.getAndIncrement(), WITHDRAW, amount, now, card.id, way == null ? 2 : way));
            account.flows.add(new Flow(WITHDRAW, "取现", amount.negate(), account.balance, now));
            String arrival = way != null && way == 1 ? "2小时内" : WalletService.time(startOfDay(now) + DAY).substring(0, 10);
            WalletMessages.post(account, "取现申请成功", "您取现的" + WalletService.money(amount) + "元预计" + arrival + "到账。");
            return success(WITHDRAW, steps("取现申请成功", WalletService.time(now), "预计到账", arrival));
        });
        wallet.cmd("B000077", (account, data, envelope) -> {
            BigDecimal frozen = frozen(account);
            JsonArray list = new JsonArray();
            if (frozen.signum() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("content", "您有<font color=\"#FF7F00\">" + WalletService.money(frozen)
                        + "</font>元在人品宝+计划中，到期前不能取现");
                item.addProperty("priority", 1);
                item.addProperty("type", 1);
                item.addProperty("key", "frozen");
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("platform_pot", account.balance);
            result.addProperty("fundall", account.balance.add(frozen));
            result.add("list", list);
            return result;
        });
        wallet.cmd("B000073", (account, data, envelope) -> {
            int type = (int) WalletService.number(data, "type");
            List<Record> mine = new ArrayList<>();
            for (int i = account.records.size() - 1; i >= 0; i--) {
                if (account.records.get(i).type == type) {
                    mine.add(account.records.get(i));
                }
            }
            JsonArray items = new JsonArray();
            for (Record record : page(mine, WalletService.number(data, "page_no"), WalletService.number(data, "page_size"))) {
                JsonObject item = new JsonObject();
                item.addProperty("auto_id", record.autoId);
                item.addProperty("title", (type == RECHARGE ? "充值" : "取现") + "到" + (type == RECHARGE ? "存钱罐" : "银行卡"));
                item.addProperty("time", WalletService.time(record.time));
                item.addProperty("amount", record.amount);
                item.addProperty("status_code", type == RECHARGE ? 4 : 3);
                item.addProperty("status", "成功");
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });
        wallet.cmd("B000074", (account, data, envelope) -> {
            int type = (int) WalletService.number(data, "type");
            long timing = WalletService.number(data, "timing");
            int count = 0;
            for (Record record : account.records) {
                count += record.type == type && record.time > timing ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", count);
            return result;
        });
        wallet.cmd("B000233", (account, data, envelope) -> detail(account, RECHARGE, WalletService.number(data, "auto_id")));
        wallet.cmd("B000234", (account, data, envelope) -> detail(account, WITHDRAW, WalletService.number(data, "auto_id")));
        // trans_type 0: every flow; 1: the balance's (存钱罐); 2: the time deposits' (人品宝).
        wallet.cmd("B000051", (account, data, envelope) -> {
            int transType = (int) WalletService.number(data, "trans_type");
            List<JsonObject> matching = new ArrayList<>();
            for (int i = account.flows.size() - 1; i >= 0; i--) {
                Flow flow = account.flows.get(i);
                if (transType != 2 || flow.kind == DEPOSIT) {
                    matching.add(entity(flow, transType == 2));
                }
            }
            BigDecimal frozen = frozen(account);
            return new WalletService.Beside(null)
                    .with("UserBalances", page(matching, WalletService.number(data, "page_no"), WalletService.number(data, "page_size")))
                    .with("fundall", account.balance.add(frozen))
                    .with("fundpot", account.balance)
                    .with("fundrpb", frozen)
                    .with("total", matching.size())
                    .with("experimentalFund", 0)
                    .with("experimentalFundDayEarn", 0);
        });
        wallet.cmd("B000451", (account, data, envelope) -> {
            JsonArray types = new JsonArray();
            for (int type = 1; type < FILTERS.length; type++) {
                JsonObject entity = new JsonObject();
                entity.addProperty("name", FILTERS[type]);
                entity.addProperty("type", type);
                types.add(entity);
            }
            return types;
        });
        wallet.cmd("B000450", (account, data, envelope) -> {
            int type = (int) WalletService.number(data, "type");
            List<JsonObject> matching = new ArrayList<>();
            for (int i = account.flows.size() - 1; i >= 0; i--) {
                if (account.flows.get(i).kind == type) {
                    matching.add(entity(account.flows.get(i), false));
                }
            }
            return page(matching, WalletService.number(data, "pageNo"), WalletService.number(data, "pageSize"));
        });
        wallet.cmd("B000424", (account, data, envelope) -> {
            JsonArray pot = new JsonArray();
            JsonArray rpb = new JsonArray();
            JsonArray total = new JsonArray();
            JsonArray fees = new JsonArray();
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
            long today = startOfDay(System.currentTimeMillis());
            long first = account.flows.isEmpty() ? today : startOfDay(account.flows.get(0).time);
            for (long day = today - DAY; day >= first; day -= DAY) {
                BigDecimal[] earn = earn(account, day);
                sums[0] = sums[0].add(earn[0]);
                sums[1] = sums[1].add(earn[1]);
                if (today - day <= 30 * DAY) {
                    String date = WalletService.time(day).substring(0, 10);
                    pot.add(earnEntity(date, earn[0]));
                    rpb.add(earnEntity(date, earn[1]));
                    total.add(earnEntity(date, earn[0].add(earn[1])));
                }
            }
            for (long day = today - 7 * DAY; day < today; day += DAY) {
                JsonObject fee = new JsonObject();
                fee.addProperty("time", WalletService.time(day).substring(5, 10));
                fee.addProperty("fee", POT_RATE);
                fees.add(fee);
            }
            JsonObject result = new JsonObject();
            result.add("potEarnList", pot);
            result.add("rpbEarnList", rpb);
            result.add("totalEarnlist", total);
            result.add("feeday7", fees);
            result.addProperty("potTotalEarn", sums[0]);
            result.addProperty("rpbTotalEarn", sums[1]);
            result.addProperty("totalEarn", sums[0].add(sums[1]));
            return result;
        });
        // state 1 (an old user, page two) once the identity is verified; page one is the intro.
        wallet.cmd("B000003", (account, data, envelope) -> {
            long today = startOfDay(System.currentTimeMillis());
            BigDecimal yesterday = BigDecimal.ZERO;
            BigDecimal month = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            long first = account.flows.isEmpty() ? today : startOfDay(account.flows.get(0).time);
            for (long day = today - DAY; day >= first; day -= DAY) {
                BigDecimal[] earn = earn(account, day);
                BigDecimal sum = earn[0].add(earn[1]);
                yesterday = day == today - DAY ? sum : yesterday;
                month = today - day <= 30 * DAY ? month.add(sum) : month;
                all = all.add(sum);
            }
            String rate = bestRate(wallet);
            int recharges = 0;
            for (Record record : account.records) {
                recharges += record.type == RECHARGE ? 1 : 0;
            }
            BigDecimal frozen = frozen(account);
            JsonObject pageOne = new JsonObject();
            pageOne.addProperty("feerpb", rate);
            pageOne.addProperty("feerpbtext", "人品宝+计划最高年化收益率");
            pageOne.addProperty("greenhandtext", account.verified ? "去充值" : "立即开户");
            pageOne.addProperty("limit", WalletCards.RECHARGE_MIN + "元起投");
            JsonArray notices = new JsonArray();
            for (int i = account.messages.size() - 1; i >= 0 && notices.size() < 3; i--) {
                if (!account.messages.get(i).read) {
                    notices.add(WalletMessages.entity(wallet, account.messages.get(i)));
                }
            }
            JsonObject pageTwo = new JsonObject();
            pageTwo.addProperty("fundall", WalletService.money(account.balance.add(frozen)));
            pageTwo.addProperty("fundpot", WalletService.money(account.balance));
            pageTwo.addProperty("fundrpb", WalletService.money(frozen));
            pageTwo.addProperty("fundbid", WalletService.money(frozen));
            pageTwo.addProperty("amount", WalletService.money(account.balance));
            pageTwo.addProperty("rechargeCount", recharges);
            pageTwo.addProperty("earnyestoday", WalletService.money(yesterday));
            pageTwo.addProperty("earnday30", WalletService.money(month));
            pageTwo.addProperty("earntotal", WalletService.money(all));
            pageTwo.addProperty("feerpb", rate);
            pageTwo.addProperty("feerpbtext", WalletService.now().substring(0, 10));
            pageTwo.addProperty("feerpbyestoday", rate + "%");
            pageTwo.addProperty("feepot", POT_RATE.toPlainString());
            pageTwo.addProperty("rechargeTip", account.cards.isEmpty() ? "请先绑定银行卡" : "单笔最低充值" + WalletCards.RECHARGE_MIN + "元");
            pageTwo.addProperty("withdrawTip", "可取现" + WalletService.money(account.balance) + "元");
            pageTwo.addProperty("experimentalFund", "0");
            pageTwo.addProperty("experimentalEarn", "0");
            pageTwo.add("notices", notices);
            JsonObject result = new JsonObject();
            result.addProperty("state", account.verified ? 1 : 0);
            result.addProperty("auth", account.verified);
            result.add("pageone", pageOne);
            result.add("pagetwo", pageTwo);
            return result;
        });
        // Recharges and purchases complete at once, so only the totals are reported.
        wallet.cmd("B000076", (account, data, envelope) -> {
            BigDecimal frozen = frozen(account);
            JsonObject property = new JsonObject();
            property.addProperty("fundpot", account.balance);
            property.addProperty("fundrpb", frozen);
            property.addProperty("fundall", account.balance.add(frozen));
            JsonObject result = new JsonObject();
            result.addProperty("loop_count", 1);
            result.addProperty("interval", 3);
            result.add("property", property);
            return result;
        });
    }

    /** Makes a flow of each time deposit bought since the last cmd, with the balance each left. */
    static void noteHoldings(Accounts.Account account) {
        List<TimeDeposits.Holding> fresh = new ArrayList<>();
        for (TimeDeposits.Holding holding : account.holdings) {
            if (!account.holdingTimes.containsKey(holding.autoId)) {
                fresh.add(holding);
            }
        }
        BigDecimal balance = account.balance;
        for (TimeDeposits.Holding holding : fresh) {
            balance = balance.add(holding.amount);
        }
        long now = System.currentTimeMillis();
        for (TimeDeposits.Holding holding : fresh) {
            balance = balance.subtract(holding.amount);
            account.holdingTimes.put(holding.autoId, now);
            account.flows.add(new Flow(DEPOSIT, "购买人品宝+计划" + holding.project.days + "天", holding.amount.negate(), balance, now));
        }
    }

    static long bought(Accounts.Account account, TimeDeposits.Holding holding) {
        Long time = account.holdingTimes.get(holding.autoId);
        return time == null ? System.currentTimeMillis() : time;
    }

    /** The holdings' amounts: in time deposits until they fall due, so not to be withdrawn. */
    static BigDecimal frozen(Accounts.Account account) {
        BigDecimal frozen = BigDecimal.ZERO;
        for (TimeDeposits.Holding holding : account.holdings) {
            frozen = frozen.add(holding.amount);
        }
        return frozen;
    }

    private static WalletCards.Card withdrawCard(Accounts.Account account, long id) throws WalletService.Error {
        WalletCards.Card card = WalletCards.card(account, id);
        if (!card.main && !account.multiCardWithdraw) {
            throw new WalletService.Error("1", "请先开通多卡取现");
        }
        return card;
    }

    private static void checkWithdraw(Accounts.Account account, BigDecimal amount) throws WalletService.Error {
        if (amount.compareTo(WITHDRAW_MIN) < 0) {
            throw new WalletService.Error("1", "单笔最低取现" + WalletService.money(WITHDRAW_MIN) + "元");
        }
        if (amount.compareTo(account.balance) > 0) {
            throw new WalletService.Error("1", "取现金额超过可取余额" + WalletService.money(account.balance) + "元");
        }
    }

    /** An InvestSuccessResponse: state 0 (under way) with its steps. */
    private static JsonObject success(int type, JsonArray steps) {
        JsonObject expert = new JsonObject();
        expert.addProperty("showButton", false);
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("state", 0);
        result.addProperty("cur_step", "1");
        result.add("steps", steps);
        result.add("expertButton", expert);
        return result;
    }

    /** Steps "1", "2", ... from title, tip pairs. */
    private static JsonArray steps(String... titlesAndTips) {
        JsonArray steps = new JsonArray();
        for (int i = 0; i < titlesAndTips.length; i += 2) {
            JsonObject step = new JsonObject();
            step.addProperty("step", String.valueOf(i / 2 + 1));
            step.addProperty("title", titlesAndTips[i]);
            step.addProperty("tip", titlesAndTips[i + 1]);
            steps.add(step);
        }
        return steps;
    }

    private static JsonObject detail(Accounts.Account account, int type, long autoId) throws WalletService.Error {
        for (Record record : account.records) {
            if (record.autoId == autoId && record.type == type) {
                JsonArray steps = type == RECHARGE
                        ? steps("充值成功", WalletService.time(record.time),
                                "开始计算收益", WalletService.time(startOfDay(record.time) + DAY).substring(0, 10),
                                "收益到账", WalletService.time(startOfDay(record.time) + 2 * DAY).substring(0, 10))
                        : steps("取现申请成功", WalletService.time(record.time),
                                "银行处理中", record.way == 1 ? "2小时内到账" : "预计" + WalletService.time(startOfDay(record.time) + DAY).substring(0, 10) + "到账");
                for (int i = 0; i < steps.size(); i++) {
                    steps.get(i).getAsJsonObject().addProperty("mark", 1);
                }
                JsonObject result = new JsonObject();
                result.addProperty("create_time", WalletService.time(record.time));
                result.addProperty("title", type == RECHARGE ? "充值" : "取现");
                result.addProperty("amount", WalletService.money(record.amount));
                result.add("steps", steps);
                return result;
            }
        }
        throw new WalletService.Error("1", "记录不存在");
    }

    private static JsonObject entity(Flow flow, boolean asHolding) {
        JsonObject entity = new JsonObject();
        entity.addProperty("trans_txt", flow.text);
        entity.addProperty("trans_time", WalletService.time(flow.time));
        entity.addProperty("amount", asHolding ? flow.amount.negate() : flow.amount);
        entity.addProperty("balance", flow.balance);
        entity.addProperty("state", asHolding ? 0 : 1);
        return entity;
    }

    /** The day's earnings from midnight "day": [balance's, holdings']. */
    private static BigDecimal[] earn(Accounts.Account account, long day) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Flow flow : account.flows) {
            balance = flow.time < day ? flow.balance : balance;
        }
        BigDecimal holdings = BigDecimal.ZERO;
        for (TimeDeposits.Holding holding : account.holdings) {
            if (bought(account, holding) < day) {
                holdings = holdings.add(holding.amount.multiply(new BigDecimal(holding.project.rate)));
            }
        }
        BigDecimal year = new BigDecimal(36500);
        return new BigDecimal[] {balance.multiply(POT_RATE).divide(year, 2, RoundingMode.DOWN),
                holdings.divide(year, 2, RoundingMode.DOWN)};
    }

    private static JsonObject earnEntity(String date, BigDecimal amount) {
        JsonObject entity = new JsonObject();
        entity.addProperty("earnTime", date);
        entity.addProperty("earnAmount", WalletService.money(amount));
        entity.addProperty("earnState", 1);
        return entity;
    }

    private static String bestRate(WalletService wallet) {
        BigDecimal best = POT_RATE;
        if (wallet.server.deposits != null) {
            for (TimeDeposits.Project project : wallet.server.deposits.projects) {
                best = best.max(new BigDecimal(project.rate));
            }
        }
        return best.toPlainString();
    }

    /** Page pageNo (from 1; 0 counts as 1) of pageSize items. */
    static <T> List<T> page(List<T> all, long pageNo, long pageSize) {
        int size = (int) Math.max(1, pageSize);
        int from = (int) Math.min(all.size(), (Math.max(1, pageNo) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean sameDay(long a, long b) {
        return startOfDay(a) == startOfDay(b);
    }

    private static boolean sameMonth(long a, long b) {
        return WalletService.time(a).substring(0, 7).equals(WalletService.time(b).substring(0, 7));
    }
}
