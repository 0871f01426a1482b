/*
 * Part of the stand-in for the wallet's cmd gateway (registered from WalletService.register): bank
 * cards. A bind (B000251) draws an SMS code, prints it as the account's phone and keeps the order;
 * the verify (B000252) checks the code, lists the card and verifies the identity. The card number
 * comes sealed (see WalletIdentity), so a card shows its tail only when the number came readable.
 * Also the list, delete, default card, supported banks, maintenance, the pre-recharge check, the
 * multi-card withdraw switch and the config (B000088).
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class WalletCards {

    public static final class Card {
        public final int id;
        public final String tail;
        public final String province;
        public final String city;
        final String sealedNumber;
        public boolean isDefault;
        /** The card withdrawals go to when multi-card withdraw is off. */
        public boolean main;
        /** Set by a test to put the card's bank under maintenance. */
        public boolean maintain;

        Card(int id, String tail, String province, String city, String sealedNumber) {
            this.id = id;
            this.tail = tail;
            this.province = province;
            this.city = city;
            this.sealedNumber = sealedNumber;
        }
    }

    /** The banks the wallet supports: name, icon path under AppConstants.baseUrl. */
    static final String[][] BANKS = {
            {"工商银行", "/static/bank/icbc.png"}, {"农业银行", "/static/bank/abc.png"},
            {"中国银行", "/static/bank/boc.png"}, {"建设银行", "/static/bank/ccb.png"},
            {"招商银行", "/static/bank/cmb.png"}};
    static final int TRADE_LIMIT = 50000;
    static final int DAY_LIMIT = 200000;
    static final int RECHARGE_MIN = 1;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<String, JsonObject> BINDS = new ConcurrentHashMap<>();

    private WalletCards() {
    }

    static void register(WalletService wallet) {
        wallet.cmd("B000251", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            String name = WalletService.string(data, "realname");
            String identity = WalletService.string(data, "identity");
            String plainId = WalletIdentity.plain(identity);
            if (!account.verified && (name == null || name.isEmpty() || identity == null || identity.isEmpty())) {
                result.addProperty("realname_code", 1);
                result.addProperty("biz_msg", "请先填写真实姓名和身份证号");
                return result;
            }
            if (account.verified && plainId != null && account.idNumber != null && !plainId.equalsIgnoreCase(account.idNumber)) {
                result.addProperty("realname_code", 1);
                result.addProperty("biz_msg", "只能绑定本人实名认证的银行卡");
                return result;
            }
            if (empty(data, "card_no")) {
                throw new WalletService.Error("1", "银行卡号不能为空");
            }
            if (empty(data, "mobile")) {
                throw new WalletService.Error("1", "请输入正确的手机号");
            }
            if (!WalletService.app(envelope) && (empty(data, "provice") || empty(data, "city"))) {
                throw new WalletService.Error("1", "请先输入开卡地");
            }
            String number = WalletIdentity.plain(WalletService.string(data, "card_no"));
            for (Card card : account.cards) {
                if (number != null && number.equals(card.sealedNumber)) {
                    throw new WalletService.Error("1", "该银行卡已绑定");
                }
            }
            String orderNo = UUID.randomUUID().toString().replace("-", "");
            JsonObject order = data.deepCopy();
            order.addProperty("ticket", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("userId", account.userId);
            order.addProperty("code", WalletService.sms(account, "绑定银行卡"));
            BINDS.put(orderNo, order);
            result.addProperty("nextStep", 2);
            result.addProperty("bindCardChannel", 1);
            result.addProperty("ticket", WalletService.string(order, "ticket"));
            result.addProperty("order_no", orderNo);
            result.addProperty("type", 1);
            return result;
        });
        wallet.cmd("B000252", (account, data, envelope) -> {
            JsonObject order = BINDS.get(String.valueOf(WalletService.string(data, "order_no")));
            if (order == null || !account.userId.equals(WalletService.string(order, "userId"))
                    || !WalletService.string(order, "ticket").equals(WalletService.string(data, "ticket"))) {
                throw new WalletService.Error("1", "绑卡订单已失效，请重新提交");
            }
            JsonObject result = new JsonObject();
            if (!WalletService.string(order, "code").equals(WalletService.string(data, "sms_code"))) {
                result.addProperty("result_code", 1);
                result.addProperty("fail_msg", "验证码错误，请重新输入");
                return result;
            }
            BINDS.remove(WalletService.string(data, "order_no"));
            String number = WalletService.string(order, "card_no");
            Card card = new Card(NEXT_ID.getAndIncrement(), tail(WalletIdentity.plain(number)),
                    WalletService.string(order, "provice"), WalletService.string(order, "city"), number);
            card.isDefault = account.cards.isEmpty();
            card.main = account.cards.isEmpty();
            account.cards.add(card);
            account.verified = true;
            WalletMessages.post(account, "银行卡绑定成功", "您已成功绑定银行卡" + (card.tail.isEmpty() ? "" : "（尾号" + card.tail + "）")
                    + "，现在可以充值了。");
            result.addProperty("result_code", 0);
            result.addProperty("card_id", String.valueOf(card.id));
            return result;
        });
        // type 1: the cards a recharge may use; type 2: the cards a withdrawal may go to. The app's
        // gateway counts 0 recharge, 1 withdrawal and -1 all, and lists the bound Alipay account
        // (AppMe) where a recharge may use it.
        wallet.cmd("B000253", (account, data, envelope) -> {
            boolean withdraw = WalletService.number(data, "type") == (WalletService.app(envelope) ? 1 : 2);
            JsonArray banks = new JsonArray();
            for (Card card : account.cards) {
                if (!withdraw || card.main || account.multiCardWithdraw) {
                    banks.add(entity(card));
                }
            }
            if (WalletService.app(envelope) && !withdraw && account.alipayAccount != null) {
                banks.add(AppMe.alipayEntity(account));
            }
            JsonObject result = new JsonObject();
            result.addProperty("supportMultiCard", 1);
            result.addProperty("rechargeHintText", "单笔最低充值" + RECHARGE_MIN + "元");
            result.add("banks", banks);
            return result;
        });
        wallet.cmd("B000256", (account, data, envelope) -> {
            Card card = card(account, WalletService.number(data, "cardId"));
            JsonObject result = new JsonObject();
            if (card.main && account.balance.signum() > 0) {
                // The money goes back to the card it came from, so that card stays until it is out.
                result.addProperty("unbind", 2);
                result.addProperty("state", 1);
                result.addProperty("balance", WalletService.money(account.balance));
                return result;
            }
            account.cards.remove(card);
            if (!account.cards.isEmpty()) {
                account.cards.get(0).isDefault |= card.isDefault;
                account.cards.get(0).main |= card.main;
            }
            result.addProperty("unbind", 1);
            return result;
        });
        wallet.cmd("B000211", (account, data, envelope) -> {
            Card chosen = card(account, WalletService.number(data, "card_id"));
            for (Card card : account.cards) {
                card.isDefault = card == chosen;
            }
            return new JsonObject();
        });
        wallet.cmd("B000254", (account, data, envelope) -> {
            JsonArray banks = new JsonArray();
            for (String[] bank : BANKS) {
                JsonObject entity = new JsonObject();
                entity.addProperty("bank_name", bank[0]);
                entity.addProperty("icon", bank[1]);
                banks.add(entity);
            }
            JsonObject result = new JsonObject();
            result.add("banks", banks);
            return result;
        });
        // Recharge and withdrawal are under maintenance when every card the account has is.
        wallet.cmd("B000232", (account, data, envelope) -> {
            boolean maintain = !account.cards.isEmpty();
            for (Card card : account.cards) {
                maintain &= card.maintain;
            }
            JsonObject result = new JsonObject();
            result.add("recharge", maintenance(maintain, "充值"));
            result.add("withdraw", maintenance(maintain, "取现"));
            return result;
        });
        wallet.cmd("B000255", (account, data, envelope) -> {
            Card card = card(account, WalletService.number(data, "id"));
            JsonObject result = new JsonObject();
            String refusal = null;
            try {
                BigDecimal amount = WalletService.amount(WalletService.string(data, "amount"));
                if (amount.compareTo(new BigDecimal(RECHARGE_MIN)) < 0) {
                    refusal = "单笔最低充值" + RECHARGE_MIN + "元";
                } else if (amount.compareTo(new BigDecimal(TRADE_LIMIT)) > 0) {
                    refusal = "超过此卡单笔限额" + TRADE_LIMIT + "元";
                } else if (card.maintain) {
                    refusal = "银行系统维护中，请选择其他银行卡";
                }
            } catch (WalletService.Error e) {
                refusal = e.getMessage();
            }
            result.addProperty("biz_code", refusal == null ? 0 : 1);
            result.addProperty("biz_msg", refusal);
            result.addProperty("needReBindCard", 0);
            return result;
        });
        wallet.cmd("B000442", (account, data, envelope) -> {
            WalletService.useEnsign(account, data);
            if (account.multiCardWithdraw) {
                throw new WalletService.Error("1", "多卡取现已开通");
            }
            account.smsCodes.put("B000443", WalletService.sms(account, "开通多卡取现"));
            // The app's screen (SendSmsMuliteCardResponseParser) names the phone the code went to.
            JsonObject result = new JsonObject();
            result.addProperty("mobile", AppMe.masked(account.mobile));
            return result;
        });
        wallet.cmd("B000443", (account, data, envelope) -> {
            String code = account.smsCodes.get("B000443");
            JsonObject result = new JsonObject();
            if (code == null || !code.equals(WalletService.string(data, "smsVerifyCode"))) {
                result.addProperty("result_code", "1");
                result.addProperty("fail_msg", code == null ? "请先获取验证码" : "验证码错误，请重新输入");
                return result;
            }
            account.smsCodes.remove("B000443");
            account.multiCardWithdraw = true;
            WalletMessages.post(account, "多卡取现已开通", "现在可以取现到您绑定的任意一张银行卡。");
            result.addProperty("result_code", "0");
            return result;
        });
        wallet.cmd("B000444", (account, data, envelope) -> {
            WalletService.useEnsign(account, data);
            account.multiCardWithdraw = false;
            return new JsonObject();
        });
        wallet.cmd("B000088", (account, data, envelope) -> {
            JsonObject cards = new JsonObject();
            cards.addProperty("multi_card", 1);
            JsonObject multi = new JsonObject();
            multi.addProperty("multiCardWithdraw", account.multiCardWithdraw ? 1 : 0);
            multi.addProperty("multiCardWithdrawWhiteList", 1);
            JsonObject service = new JsonObject();
            service.addProperty("phone", "400-000-0000");
            JsonObject result = new JsonObject();
            result.add("cards", cards);
            result.add("multiCardWithdraw", multi);
            result.add("service", service);
            return result;
        });
    }

    static Card card(Accounts.Account account, long id) throws WalletService.Error {
        for (Card card : account.cards) {
            if (card.id == id) {
                return card;
            }
        }
        throw new WalletService.Error("1", "银行卡不存在");
    }

    /** The card's CardEntity: "default" and "withdraw" are 0 for the default and the main card. */
    static JsonObject entity(Card card) {
        JsonObject entity = new JsonObject();
        entity.addProperty("id", card.id);
        entity.addProperty("type", 1);
        entity.addProperty("name", "银行卡");
        entity.addProperty("card_type", "储蓄卡");
        entity.addProperty("tail", card.tail);
        entity.addProperty("default", card.isDefault ? 0 : 1);
        entity.addProperty("withdraw", card.main ? 0 : 1);
        entity.addProperty("unbindType", 1);
        entity.addProperty("trade_limit", TRADE_LIMIT);
        entity.addProperty("day_limit", DAY_LIMIT);
        entity.addProperty("rechargeLowerTradeLimit", RECHARGE_MIN);
        entity.addProperty("limit", "单笔限额" + TRADE_LIMIT / 10000 + "万，单日限额" + DAY_LIMIT / 10000 + "万");
        entity.addProperty("maintain", card.maintain ? 1 : 0);
        if (card.maintain) {
            entity.addProperty("maintain_tip", "银行系统维护中");
        }
        return entity;
    }

    private static JsonObject maintenance(boolean maintain, String what) {
        JsonObject entity = new JsonObject();
        entity.addProperty("maintain", maintain ? 1 : 0);
        if (maintain) {
            entity.addProperty("title", what + "维护中");
            entity.addProperty("content", "您绑定的银行卡所属银行系统维护中，暂时无法" + what + "，请稍后再试");
        }
        return entity;
    }

    private static boolean empty(JsonObject data, String name) {
        String value = WalletService.string(data, name);
        return value == null || value.isEmpty();
    }

    private static String tail(String number) {
        return number == null || number.length() < 4 ? "" : number.substring(number.length() - 4);
    }
}
