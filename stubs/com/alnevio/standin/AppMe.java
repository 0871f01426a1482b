/*
 * Part of the stand-in for the maker's back end: the app's Me tab and settings, its invest screens
 * and its bank-card and Alipay screens. Their cmds come through the app's gateway (ApiUrls.rpXUrl,
 * rpXv2Url, rpXv3Url), which WalletService answers from the same accounts the wallet SDK's screens
 * see; the login password, avatar and mobile go to the user centre (ApiUrls.baseHost
 * "/service/sys/modifypwd.ashx", "/service/user/set_userinfo.ashx", USER_CENTER_BASE_URL
 * "/usercenter-gateway/api/v1/modify/mobile") and the avatar upload ("/uploadData.do"). Passwords
 * and mobiles come sealed with TripleDesUtils (UserCenter.open reads them); the pay password, name,
 * id number, card number and Alipay account with the app's RSA key, which can't be read here
 * (WalletIdentity.plain tells them apart): a sealed one is checked only where it came readable.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppMe {

    /** A "forgot pay password" under way (B000101 to B000104): its SMS code and the step reached. */
    private static final class Forget {
        final int autoId;
        final String code;
        int step = 1;
        /** Whether the holder must prove name, id and card (B000103): only with a card bound. */
        boolean needsCard;

        Forget(int autoId, String code) {
            this.autoId = autoId;
            this.code = code;
        }
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** By user id. */
    private static final Map<String, Forget> FORGETS = new ConcurrentHashMap<>();

    private AppMe() {
    }

    static void register(StandInServer server) {
        WalletService wallet = server.wallet;
        Accounts accounts = server.accounts;
        server.route("/service/sys/modifypwd.ashx", request -> {
            Accounts.Account account = accounts.session(request.param("user_id"), request.param("token"));
            if (account == null) {
                return answer(1, "登录已失效，请重新登录").toString();
            }
            String password = UserCenter.open(request.param("newpwd"));
            if (password == null || password.isEmpty()) {
                return answer(1, "请输入新密码").toString();
            }
            if (account.password == null || !account.password.equals(UserCenter.open(request.param("oldpwd")))) {
                return answer(2, "原密码错误").toString();
            }
            account.password = password;
            account.token = UUID.randomUUID().toString().replace("-", "");
            JsonObject answer = answer(0, "密码修改成功");
            answer.addProperty("token", account.token);
            return answer.toString();
        });
        server.route("/service/user/set_userinfo.ashx", request -> {
            Accounts.Account account = accounts.session(request.param("user_id"), request.param("token"));
            if (account == null) {
                return answer(1, "登录已失效，请重新登录").toString();
            }
            if (request.param("faceimg") != null) {
                account.avatar = request.param("faceimg");
            }
            return answer(0, "修改成功").toString();
        });
        // The picture's address is made from its content; the user's avatar changes only when
        // set_userinfo names it.
        server.route("/uploadData.do", request -> {
            byte[] file = request.parts.get("file");
            if (file == null || file.length == 0) {
                return answer(1, "请选择图片").toString();
            }
            JsonObject url = new JsonObject();
            url.addProperty("url", server.url() + "/upload/faceimg/" + LogService.md5(new String(file, StandardCharsets.ISO_8859_1)) + ".png");
            JsonArray urls = new JsonArray();
            urls.add(url);
            JsonObject answer = answer(0, "上传成功");
            answer.add("urls", urls);
            return answer.toString();
        });
        // The code is the one the user centre sent to the new mobile (smsCode type 3); a changed
        // mobile ends the session, as the app logs off after it.
        server.route("/usercenter-gateway/api/v1/modify/mobile", request -> {
            Accounts.Account account = accounts.session(request.param("userId"), request.param("token"));
            if (account == null) {
                return answer(1, "登录已失效，请重新登录").toString();
            }
            String mobile = UserCenter.open(request.param("mobile"));
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return answer(1, "请输入正确的手机号").toString();
            }
            if (account.password == null || !account.password.equals(UserCenter.open(request.param("old_pwd")))) {
                return answer(2, "登录密码错误").toString();
            }
            if (mobile.equals(account.mobile)) {
                return answer(1, "新手机号与原手机号相同").toString();
            }
            for (Accounts.Account other : accounts.all()) {
                if (other != account && mobile.equals(other.mobile)) {
                    return answer(1, "该手机号已被占用，请用其直接登录或绑定其他手机号").toString();
                }
            }
            String code = server.userCenter == null ? null : server.userCenter.sms.get(mobile);
            if (code == null || !code.equals(request.param("valid")) || !server.userCenter.sms.remove(mobile, code)) {
                return answer(3, "验证码错误或已失效").toString();
            }
            account.mobile = mobile;
            account.token = UUID.randomUUID().toString().replace("-", "");
            return answer(0, "手机号修改成功，请重新登录").toString();
        });
        // The person info screen's (PersonInfoActivity): names, mobile, contacts, cards and links.
        wallet.cmd("U000001", (account, data, envelope) -> {
            boolean named = account.verified && account.realName != null;
            JsonObject result = new JsonObject();
            result.addProperty("headPic", account.avatar);
            result.addProperty("name", named ? account.realName : masked(account.mobile));
            result.addProperty("realName", named ? account.realName : "");
            result.addProperty("phone", masked(account.mobile));
            result.addProperty("txlCount", account.credit.contacts.size());
            result.addProperty("cardsNum", account.cards.size());
            result.addProperty("isLcReady", account.verified && account.tradePassword != null);
            result.addProperty("wbName", account.links.get("weiboNick"));
            result.addProperty("weixinname", account.links.get("weixinName"));
            return result;
        });
        wallet.cmd("D002004", (account, data, envelope) -> {
            boolean named = account.verified && account.realName != null;
            JsonObject expert = new JsonObject();
            expert.addProperty("exist", false);
            expert.addProperty("expAllAmount", "0.00");
            JsonObject welfare = new JsonObject();
            boolean fresh = account.records.isEmpty() && account.holdings.isEmpty();
            welfare.addProperty("redpoint", fresh ? 1 : 0);
            welfare.addProperty("hint", fresh ? "新手专享：充值即可开始赚取收益" : "");
            welfare.addProperty("redirect", server.url() + "/51rp/h5/welfare/index.html");
            JsonObject result = new JsonObject();
            result.addProperty("headpic", account.avatar);
            result.addProperty("cardsnum", account.cards.size());
            result.addProperty("showName", named ? account.realName : masked(account.mobile));
            result.addProperty("name", named ? account.realName : "");
            result.addProperty("phone", masked(account.mobile));
            result.addProperty("multiCardWithdraw", account.multiCardWithdraw ? 1 : 0);
            result.add("expert", expert);
            result.add("welfare", welfare);
            return result;
        });
        // Change: the current one is checked where it came readable (a sealed one can't be).
        wallet.cmd("D001002", (account, data, envelope) -> {
            if (account.tradePassword == null) {
                throw new WalletService.Error("1", "请先设置支付密码");
            }
            if (account.payPasswordFailures >= WalletIdentity.PAY_PASSWORD_TRIES) {
                throw new WalletService.Error("1", "支付密码错误次数过多，已被锁定");
            }
            String current = WalletIdentity.plain(WalletService.string(data, "cur_ppwd"));
            if (WalletService.string(data, "cur_ppwd") == null
                    || current != null && !account.tradePasswordSealed && !current.equals(account.tradePassword)) {
                account.payPasswordFailures++;
                int left = WalletIdentity.PAY_PASSWORD_TRIES - account.payPasswordFailures;
                throw new WalletService.Error("1", left > 0 ? "原支付密码错误，还可以输入" + left + "次" : "支付密码错误次数过多，已被锁定");
            }
            String sealed = WalletService.string(data, "new_ppwd");
            if (sealed == null || sealed.isEmpty()) {
                throw new WalletService.Error("1", "请输入新支付密码");
            }
            if (!sealed.equals(WalletService.string(data, "confirm_ppwd"))) {
                throw new WalletService.Error("1", "两次输入的支付密码不一致");
            }
            setPayPassword(account, sealed);
            return new JsonObject();
        });
        // The pay password's lock, from the failed tries D001125 and D001002 counted.
        wallet.cmd("B000212", (account, data, envelope) -> {
            int left = Math.max(0, WalletIdentity.PAY_PASSWORD_TRIES - account.payPasswordFailures);
            JsonObject result = new JsonObject();
            result.addProperty("lock", left == 0 ? 1 : 0);
            result.addProperty("remain", left);
            result.addProperty("tip", left == 0 ? "支付密码错误次数过多，已被锁定，请找回支付密码" : "还可以输入" + left + "次");
            return result;
        });
        // Forgot the pay password: an SMS code to the account's phone, then (with a card bound) the
        // holder's name, id and card, then the new one.
        wallet.cmd("B000101", (account, data, envelope) -> {
            Forget forget = new Forget(NEXT_ID.getAndIncrement(), WalletService.sms(account, "找回支付密码"));
            FORGETS.put(account.userId, forget);
            JsonObject result = new JsonObject();
            result.addProperty("autoid", forget.autoId);
            result.addProperty("phone", masked(account.mobile));
            return result;
        });
        wallet.cmd("B000102", (account, data, envelope) -> {
            Forget forget = forget(account, data, 1);
            if (!forget.code.equals(WalletService.string(data, "code"))) {
                throw new WalletService.Error("1", "验证码错误，请重新输入");
            }
            forget.step = 2;
            forget.needsCard = !account.cards.isEmpty();
            String tail = "";
            for (WalletCards.Card card : account.cards) {
                tail = card.main ? card.tail : tail;
            }
            JsonObject result = new JsonObject();
            result.addProperty("binded", forget.needsCard);
            result.addProperty("bankcardnotail", tail);
            return result;
        });
        wallet.cmd("B000103", (account, data, envelope) -> {
            Forget forget = forget(account, data, 2);
            String name = WalletIdentity.plain(WalletService.string(data, "realname"));
            String id = WalletIdentity.plain(WalletService.string(data, "certno"));
            String number = WalletIdentity.plain(WalletService.string(data, "bankcardno"));
            if (name != null && !name.equals(account.realName) || id != null && !id.equalsIgnoreCase(account.idNumber)) {
                throw new WalletService.Error("1", "姓名或身份证号与实名信息不一致");
            }
            boolean known = number == null;
            for (WalletCards.Card card : account.cards) {
                known |= number != null && number.equals(card.sealedNumber);
            }
            if (!known) {
                throw new WalletService.Error("1", "银行卡号与绑定的银行卡不一致");
            }
            forget.step = 3;
            return new JsonObject();
        });
        wallet.cmd("B000104", (account, data, envelope) -> {
            Forget forget = forget(account, data, 2);
            if (forget.needsCard && forget.step < 3) {
                throw new WalletService.Error("1", "请先验证持卡人身份");
            }
            String sealed = WalletService.string(data, "ppwd");
            if (sealed == null || sealed.isEmpty()) {
                throw new WalletService.Error("1", "请输入新支付密码");
            }
            FORGETS.remove(account.userId);
            setPayPassword(account, sealed);
            WalletMessages.post(account, "支付密码已重置", "您的支付密码已重置，请妥善保管。");
            return new JsonObject();
        });
        // A time-deposit holding as an order: its autoId stands beside the cmd in the envelope.
        wallet.cmd("B000042", (account, data, envelope) -> {
            TimeDeposits.Holding tender = null;
            for (TimeDeposits.Holding holding : account.holdings) {
                tender = holding.autoId == WalletService.number(envelope, "autoId") ? holding : tender;
            }
            if (tender == null) {
                throw new WalletService.Error("1", "投资记录不存在");
            }
            JsonArray list = new JsonArray();
            for (TimeDeposits.Holding holding : account.holdings) {
                if (holding.project == tender.project) {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("autoid", holding.autoId);
                    contract.addProperty("contractno", contractNo(holding));
                    contract.addProperty("amount", WalletService.money(holding.amount));
                    list.add(contract);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("amount", WalletService.money(tender.amount));
            result.addProperty("orderno", String.format("%08d", tender.autoId));
            result.addProperty("divideno", String.valueOf(Math.max(1, tender.project.days / 30)));
            result.addProperty("day", tender.project.days + "天");
            result.addProperty("type", "到期还本付息");
            result.addProperty("contractno", contractNo(tender));
            result.addProperty("guaranty", "本金保障");
            result.add("list", list);
            return result;
        });
        // The stand-in gives no experience money, so every amount of it is 0 (as B000003 says).
        wallet.cmd("B000091", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("availableExperimentalFund", 0);
            result.addProperty("experimentalFund", 0);
            result.addProperty("experimentalFundDayEarn", 0);
            return result;
        });
        // No campaign runs on the stand-in, so only "no campaign" is known.
        wallet.cmd("B000302", (account, data, envelope) -> {
            if (!empty(data, "ActivityID") || !empty(data, "RecordID")) {
                throw new WalletService.Error("1", "活动记录不存在");
            }
            return new JsonObject();
        });
        wallet.cmd("B000408", (account, data, envelope) -> {
            if (account.alipayAccount != null) {
                throw new WalletService.Error("1", "已绑定支付宝账户，请先解绑");
            }
            bindAlipay(account, data);
            WalletMessages.post(account, "支付宝账户绑定成功", "您已成功绑定支付宝账户，现在可以用支付宝充值了。");
            return new JsonObject();
        });
        wallet.cmd("B000414", (account, data, envelope) -> {
            if (account.alipayAccount == null) {
                throw new WalletService.Error("1", "尚未绑定支付宝账户");
            }
            bindAlipay(account, data);
            return new JsonObject();
        });
        wallet.cmd("B000418", (account, data, envelope) -> {
            if (account.alipayAccount == null) {
                throw new WalletService.Error("1", "尚未绑定支付宝账户");
            }
            account.alipayAccount = null;
            account.alipayName = null;
            return new JsonObject();
        });
        // The Alipay client's transfer page, with the user id as the note the recharge is booked by.
        wallet.cmd("B000415", (account, data, envelope) -> {
            if (account.alipayAccount == null) {
                throw new WalletService.Error("1", "请先绑定支付宝账户");
            }
            JsonObject result = new JsonObject();
            result.addProperty("rechargeUrl", "alipays://platformapi/startapp?appId=09999988&actionType=toAccount&goBack=NO&memo="
                    + URLEncoder.encode(account.userId, StandardCharsets.UTF_8));
            return result;
        });
    }

    /** The bound Alipay account as a CardEntity of type 2, for the app's card lists (B000253). */
    static JsonObject alipayEntity(Accounts.Account account) {
        String plain = WalletIdentity.plain(account.alipayAccount);
        JsonObject entity = new JsonObject();
        entity.addProperty("id", 0);
        entity.addProperty("type", 2);
        entity.addProperty("name", "支付宝");
        entity.addProperty("card_type", "支付宝账户");
        entity.addProperty("tail", plain == null ? "" : plain);
        entity.addProperty("default", 1);
        entity.addProperty("withdraw", 1);
        entity.addProperty("unbindType", 1);
        entity.addProperty("maintain", 0);
        return entity;
    }

    /** 138****0000; "" without a mobile. */
    static String masked(String mobile) {
        return mobile == null || mobile.length() < 7 ? "" : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static void bindAlipay(Accounts.Account account, JsonObject data) throws WalletService.Error {
        if (empty(data, "account")) {
            throw new WalletService.Error("1", "请先输入帐号");
        }
        if (empty(data, "realName")) {
            throw new WalletService.Error("1", "请输入支付宝账户的真实姓名");
        }
        String name = WalletIdentity.plain(WalletService.string(data, "realName"));
        if (account.verified && name != null && account.realName != null && !name.equals(account.realName)) {
            throw new WalletService.Error("1", "只能绑定本人实名认证的支付宝账户");
        }
        account.alipayAccount = WalletService.string(data, "account");
        account.alipayName = WalletService.string(data, "realName");
    }

    private static void setPayPassword(Accounts.Account account, String sealed) {
        String plain = WalletIdentity.plain(sealed);
        account.tradePassword = plain != null ? plain : sealed;
        account.tradePasswordSealed = plain == null;
        account.payPasswordFailures = 0;
    }

    /** The account's forgot-password run named by data's autoId, at least at this step. */
    private static Forget forget(Accounts.Account account, JsonObject data, int step) throws WalletService.Error {
        Forget forget = FORGETS.get(account.userId);
        if (forget == null || forget.autoId != WalletService.number(data, "autoId")) {
            throw new WalletService.Error("1", "请重新获取验证码");
        }
        if (forget.step < step) {
            throw new WalletService.Error("1", "请先完成短信验证");
        }
        return forget;
    }

    private static String contractNo(TimeDeposits.Holding holding) {
        return "RPB" + holding.project.id + String.format("%08d", holding.autoId);
    }

    private static boolean empty(JsonObject data, String name) {
        String value = WalletService.string(data, name);
        return value == null || value.isEmpty();
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
