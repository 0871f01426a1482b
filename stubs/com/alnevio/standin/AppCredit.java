/*
 * Part of the stand-in for the maker's back end: the user's RP (credit) data on the app's cmd
 * gateway (ApiUrls.rpXUrl / rpXv3Url) and the contact photos (ApiUrls.rpPicUpUrl). Uploaded
 * contacts are kept and counted; the RP score and the credit limit are computed from what the
 * user has done (identity, bank card, contacts, Weibo, real info); friends are the uploaded
 * contacts whose phone is another user's mobile.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppCredit {

    /** What the app's loan, pay and credit screens keep for one user (Account.credit). */
    public static final class State {
        public final List<AppLoans.Loan> loans = new ArrayList<>();
        public final List<RenPinPay.Order> payOrders = new ArrayList<>();
        /** The uploaded contacts by their local id: name, then phones. */
        public final Map<String, List<String>> contacts = new LinkedHashMap<>();
        /** The local ids whose photo came. */
        public final Set<String> avatars = ConcurrentHashMap.newKeySet();
        /** The real info (U100000) as sent. */
        public final Map<String, String> profile = new HashMap<>();
        /** Set once the RenPin Pay real-name form was sent (B000059). */
        public boolean identitySubmitted;
        /** Set once the user claimed RenPin Pay from the tab's banner (userclickuserpf). */
        public boolean rpPayClaimed;
        /** The carrier check has no service here: a test sets it for a user whose carrier agreed. */
        public boolean carrierChecked;
        /** The pay codes shown (code -> order id once a merchant charged it). */
        final Map<String, Long> payCodes = new ConcurrentHashMap<>();
    }

    static final int RP_BASE = 300;
    static final int RP_MAX = 550;

    private AppCredit() {
    }

    static void register(StandInServer server) {
        WalletService wallet = server.wallet;
        AppLoans.register(server);
        RenPinPay.register(server);
        wallet.cmd("G000013", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("limit", creditLimit(account));
            result.addProperty("rp", rp(account));
            result.addProperty("phone", account.mobile);
            result.addProperty("start", String.valueOf(RP_BASE));
            result.addProperty("end", String.valueOf(RP_MAX));
            result.addProperty("version", "1");
            return result;
        });
        wallet.cmd("U000006", (account, data, envelope) -> null);
        wallet.cmd("G001005", (account, data, envelope) -> {
            State state = account.credit;
            boolean shop = false;
            for (WebPages.BankImport bankImport : account.bankImports) {
                shop |= bankImport.state == WebPages.DONE;
            }
            return new WalletService.Beside(null)
                    .with("acountNum", account.cards.size())
                    .with("isAddListUp", state.contacts.isEmpty() ? "0" : "1")
                    .with("addListSize", state.contacts.size())
                    .with("isUserQuestionUp", profileDone(state))
                    .with("isDianShangFinish", shop)
                    .with("isDianShangOverdue", false)
                    .with("isYunYingFinish", state.carrierChecked)
                    .with("isYunYingOverdue", false)
                    .with("isCertNoFinish", identity(account))
                    .with("isFinancialFinish", !account.cards.isEmpty())
                    .with("isFinancialOverdue", false);
        });
        // The four tasks' bits, one hex digit each: identity, contacts, Weibo, bank card.
        wallet.cmd("G000017", (account, data, envelope) -> Integer.toHexString((identity(account) ? 0x1000 : 0)
                | (account.credit.contacts.isEmpty() ? 0 : 0x0100) | (account.links.containsKey("weiboUid") ? 0x0010 : 0)
                | (account.cards.isEmpty() ? 0 : 0x0001)));
        wallet.cmd("U000101", (account, data, envelope) -> {
            JsonElement contacts = data.get("contacts");
            if (contacts == null || !contacts.isJsonArray()) {
                throw new WalletService.Error("1", "通讯录为空");
            }
            for (JsonElement element : contacts.getAsJsonArray()) {
                JsonObject contact = element.getAsJsonObject();
                List<String> entry = new ArrayList<>();
                entry.add(String.valueOf(WalletService.string(contact, "name")));
                if (contact.has("phones") && contact.get("phones").isJsonArray()) {
                    for (JsonElement phone : contact.getAsJsonArray("phones")) {
                        entry.add(phone.getAsString().replaceAll("[^0-9]", ""));
                    }
                }
                account.credit.contacts.put(String.valueOf(WalletService.string(contact, "localid")), entry);
            }
            return null;
        });
        // Contacts are taken in whole at upload, so every batch is finished.
        wallet.cmd("U000102", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("finishNum", account.credit.contacts.size());
            result.addProperty("totleNum", account.credit.contacts.size());
            return result;
        });
        wallet.cmd("U100000", (account, data, envelope) -> {
            for (String key : new String[] {"realName", "gender", "birthYear", "profession", "company", "position",
                    "education", "school", "intention"}) {
                String value = WalletService.string(data, key);
                if (value != null && !value.isEmpty()) {
                    account.credit.profile.put(key, value);
                }
            }
            return null;
        });
        // The sealed name and id number can't be read here; a plain one is kept as the identity.
        wallet.cmd("B000059", (account, data, envelope) -> {
            String name = WalletIdentity.plain(WalletService.string(data, "realname"));
            String id = WalletIdentity.plain(WalletService.string(data, "identity"));
            if (WalletService.string(data, "realname") == null || WalletService.string(data, "identity") == null) {
                throw new WalletService.Error("1", "请输入真实姓名和身份证号");
            }
            if (name != null && id != null) {
                account.realName = name;
                account.idNumber = id;
            }
            account.credit.identitySubmitted = true;
            return null;
        });
        wallet.cmd("B000402", (account, data, envelope) -> {
            List<Accounts.Account> friends = friends(wallet.accounts, account);
            friends.add(account);
            friends.sort((a, b) -> rp(b) - rp(a));
            // The contacts who are no users yet come last, with no RP and a link to invite them.
            List<List<String>> others = new ArrayList<>();
            for (List<String> contact : account.credit.contacts.values()) {
                if (contact.size() > 1 && friends.stream().noneMatch(f -> contact.subList(1, contact.size()).stream().anyMatch(p -> p.endsWith(f.mobile)))) {
                    others.add(contact);
                }
            }
            int pageNo = Math.max(1, (int) WalletService.number(envelope, "pageNo"));
            int pageSize = Math.max(1, (int) WalletService.number(envelope, "pageSize"));
            JsonArray result = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(friends.size() + others.size(), pageNo * pageSize); i++) {
                JsonObject item = new JsonObject();
                if (i >= friends.size()) {
                    List<String> other = others.get(i - friends.size());
                    item.addProperty("name", other.get(0));
                    item.addProperty("phone", other.get(1));
                    item.addProperty("rp", 0);
                    item.addProperty("rank", i + 1);
                    item.addProperty("rpExpertShare", server.url() + "/credit/invite.htm?inviter=" + account.userId);
                    result.add(item);
                    continue;
                }
                Accounts.Account friend = friends.get(i);
                item.addProperty("id", friend.userId);
                item.addProperty("name", friend == account ? "我" : contactName(account, friend.mobile));
                item.addProperty("phone", friend.mobile);
                item.addProperty("rp", rp(friend));
                item.addProperty("rank", i + 1);
                item.addProperty("creditLimit", creditLimit(friend));
                result.add(item);
            }
            return new WalletService.Beside(result).with("count", friends.size() + others.size());
        });
        wallet.cmd("B000403", (account, data, envelope) -> {
            State state = account.credit;
            JsonArray items = new JsonArray();
            items.add(model(1, "基础资料", item("identification", "实名认证", identity(account)),
                    item("realInfo", "真实信息", profileDone(state)), item("bindBankCard", "绑定银行卡", !account.cards.isEmpty()),
                    item("faceAuth", "刷脸认证", account.face != null)));
            items.add(model(2, "社交资料", item("addressList", "上传通讯录", !state.contacts.isEmpty()),
                    item("weibo", "绑定微博", account.links.containsKey("weiboUid")),
                    item("weixin", "绑定微信", account.links.containsKey("unionid"))));
            items.add(model(3, "授权认证", item("operatorAuth", "运营商认证", state.carrierChecked)));
            return items;
        });
        wallet.cmd("B000406", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            java.math.BigDecimal due = RenPinPay.due(account);
            result.addProperty("realname", account.realName != null ? account.realName : account.mobile);
            result.addProperty("total", due);
            result.addProperty("assets", account.balance);
            result.addProperty("headTip", "待还人品付账单￥" + WalletService.money(due));
            long oldest = RenPinPay.oldestDue(account);
            result.addProperty("remainTime", oldest == 0 ? 0
                    : Math.max(0, (oldest + RenPinPay.FREE_DAYS * 86400000L - System.currentTimeMillis()) / 1000));
            JsonArray notices = new JsonArray();
            for (List<String> contact : account.credit.contacts.values()) {
                JsonObject notice = new JsonObject();
                notice.addProperty("name", contact.get(0));
                notices.add(notice);
            }
            result.add("noticeList", notices);
            return result;
        });
        wallet.cmd("B000420", (account, data, envelope) -> {
            int rp = rp(account);
            JsonObject result = new JsonObject();
            result.addProperty("rp", rp);
            result.add("base", part(RP_BASE + (identity(account) ? 60 : 0) + (account.cards.isEmpty() ? 0 : 40), 400));
            result.add("social", part(socialRp(account), 150));
            result.add("financial", part(profileDone(account.credit) ? 30 : 0, 30));
            result.addProperty("num", wallet.accounts.all().size());
            int rank = 1;
            for (Accounts.Account other : friends(wallet.accounts, account)) {
                rank += rp(other) > rp ? 1 : 0;
            }
            result.addProperty("rank", rank);
            JsonArray privileges = new JsonArray();
            privileges.add(privilege("rpranking", "人品排名", "好友中排名第" + rank, "16|", 0));
            privileges.add(privilege("special", "人品付账单", "待还￥" + WalletService.money(RenPinPay.due(account)), "15|", 1));
            if (rp < RP_MAX) {
                privileges.add(privilege("levelup", "提升人品", "完善资料提升人品分", "17|", 0));
            }
            result.add("privileges", privileges);
            return result;
        });
        wallet.cmd("B000445", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("rp", rp(account));
            JsonArray privilege = new JsonArray();
            privilege.add(lifeItem(1, "人品排名", 1, "16|"));
            privilege.add(lifeItem(2, "提升人品", 1, "17|"));
            result.add("privilege", privilege);
            JsonArray life = new JsonArray();
            life.add(lifeItem(3, "付款码", 2, "19|"));
            life.add(lifeItem(4, "扫码付款", 2, "18|"));
            life.add(lifeItem(5, "消费记录", 2, "15|"));
            result.add("life", life);
            return result;
        });
        // A contact's photo: the "data" part is the U000009 envelope, the "file" part the picture.
        server.route("/credit/service/picup.htm", request -> {
            JsonObject envelope = JsonParser.parseString(String.valueOf(request.param("data"))).getAsJsonObject();
            Accounts.Account account = wallet.accounts.session(WalletService.string(envelope, "userId"),
                    WalletService.string(envelope, "token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("cmd", "U000009");
            answer.addProperty("time", System.currentTimeMillis());
            if (account == null) {
                answer.addProperty("code", "-100");
                answer.addProperty("msg", "请重新登录");
            } else if (request.parts.get("file") == null || request.parts.get("file").length == 0) {
                answer.addProperty("code", "1");
                answer.addProperty("msg", "头像为空");
            } else {
                account.credit.avatars.add(String.valueOf(WalletService.string(envelope, "localid")));
                answer.addProperty("code", "0");
                answer.addProperty("msg", "成功");
            }
            return answer.toString();
        });
    }

    /** The RP score: the base, plus identity, bank card, contacts, Weibo and real info. */
    public static int rp(Accounts.Account account) {
        return RP_BASE + (identity(account) ? 60 : 0) + (account.cards.isEmpty() ? 0 : 40) + socialRp(account)
                + (profileDone(account.credit) ? 30 : 0);
    }

    /** The credit limit in yuan: 20 for each point above the base. */
    public static int creditLimit(Accounts.Account account) {
        return (rp(account) - RP_BASE) * 20;
    }

    /** Answers a REST call for the signed-in user (query userId/userid + token, or the auth headers). */
    static String rest(StandInServer server, StandInServer.Request request, RestAnswer answer) throws Exception {
        Accounts.Account account = user(server, request);
        if (account == null) {
            return restError(request, 401, "Unauthorized", "登录已失效，请重新登录");
        }
        synchronized (account) {
            try {
                return StandInServer.GSON.toJson(answer.answer(account));
            } catch (WalletService.Error e) {
                return restError(request, 400, "Bad Request", e.getMessage());
            }
        }
    }

    interface RestAnswer {
        Object answer(Accounts.Account account) throws WalletService.Error;
    }

    static Accounts.Account user(StandInServer server, StandInServer.Request request) {
        String auth = request.header("Authorization");
        String[][] tries = {{request.param("userId"), request.param("token")}, {request.param("userid"), request.param("token")},
                {request.header("X-USERID"), request.header("X-AUTHORIZATION")},
                {request.header("userId"), auth != null && auth.startsWith("encrypt ") ? auth.substring(8) : null}};
        for (String[] pair : tries) {
            Accounts.Account account = server.accounts.session(pair[0], pair[1]);
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    static String restError(StandInServer.Request request, int status, String error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", System.currentTimeMillis());
        answer.addProperty("status", status);
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        answer.addProperty("path", request.path);
        return answer.toString();
    }

    static boolean identity(Accounts.Account account) {
        return account.verified || account.credit.identitySubmitted;
    }

    private static int socialRp(Accounts.Account account) {
        State state = account.credit;
        return (state.contacts.isEmpty() ? 0 : 40 + Math.min(state.contacts.size(), 50))
                + (account.links.containsKey("weiboUid") ? 30 : 0);
    }

    private static boolean profileDone(State state) {
        return state.profile.containsKey("birthYear") && state.profile.containsKey("education")
                && state.profile.containsKey("profession");
    }

    /** The other users whose mobile is among this user's uploaded phones. */
    static List<Accounts.Account> friends(Accounts accounts, Accounts.Account account) {
        List<Accounts.Account> friends = new ArrayList<>();
        for (Accounts.Account other : accounts.all()) {
            if (other != account && other.mobile != null && !contactName(account, other.mobile).isEmpty()) {
                friends.add(other);
            }
        }
        return friends;
    }

    private static String contactName(Accounts.Account account, String mobile) {
        for (List<String> contact : account.credit.contacts.values()) {
            for (String phone : contact.subList(1, contact.size())) {
                if (phone.endsWith(mobile)) {
                    return contact.get(0);
                }
            }
        }
        return "";
    }

    private static JsonObject part(int rp, int max) {
        JsonObject part = new JsonObject();
        part.addProperty("rp", rp);
        part.addProperty("percent", Math.min(1.0, rp / (double) max));
        return part;
    }

    private static JsonObject privilege(String key, String title, String subTitle, String url, int special) {
        JsonObject privilege = new JsonObject();
        privilege.addProperty("key", key);
        privilege.addProperty("title", title);
        privilege.addProperty("subTitle", subTitle);
        privilege.addProperty("content", title);
        privilege.addProperty("targetUrl", url);
        privilege.addProperty("special", special);
        privilege.addProperty("state", 1);
        return privilege;
    }

    private static JsonObject lifeItem(int id, String name, int section, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("autoid", id);
        item.addProperty("name", name);
        item.addProperty("section", section);
        item.addProperty("url", url);
        return item;
    }

    private static JsonObject item(String key, String title, boolean done) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("title", title);
        item.addProperty("itemType", 1);
        item.addProperty("subTitle", done ? "已完成" : "去完成");
        item.addProperty("content", "");
        // a task still to do is the one a tap opens
        item.addProperty("state", done ? 0 : 1);
        return item;
    }

    private static JsonObject model(int id, String name, JsonObject... items) {
        JsonObject model = new JsonObject();
        model.addProperty("modelId", id);
        model.addProperty("modelName", name);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            item.addProperty("modelId", id);
            item.addProperty("modelName", name);
            list.add(item);
        }
        model.add("privilegeInfoList", list);
        return model;
    }
}
