/*
 * Part of the stand-in for the maker's back end: the app's legacy friends / RP module and its
 * legacy add-card screens on the app's cmd gateway (ApiUrls.rpXUrl / rpXv3Url; the G-codes carry
 * their params at the top of the envelope). Friends are the uploaded contacts whose phone is
 * another user's mobile (AppCredit); the second order are the friends' friends; Weibo friends are
 * the friends with a linked Weibo (UserCenter), shown once the user linked one too. No tags are
 * kept, so tag lists are empty and no friend carries a tag; the feed shows the friends who joined,
 * newest first. Also the card-number lookup (B000213) by the BIN of the banks WalletCards supports
 * and the channels' card holder (EcoCard / SinaCard) that B001010 adds on the app's gateway.
 */
package com.alnevio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppFriends {

    static final int PAGE_SIZE = 20;
    /** BIN prefixes of the banks WalletCards supports: prefix, index in WalletCards.BANKS, card type ("01" debit). */
    static final String[][] BINS = {
            {"622202", "0", "01"}, {"622208", "0", "01"}, {"622848", "1", "01"}, {"621661", "2", "01"},
            {"622700", "3", "01"}, {"436742", "3", "01"}, {"622588", "4", "01"}, {"621483", "4", "01"},
            {"439225", "4", "02"}, {"622575", "4", "02"}};
    /** How often each user's page was opened by another user (G000006 / G000007). */
    private static final Map<String, Integer> VISITS = new ConcurrentHashMap<>();
    private static final Comparator<Object> BY_NAME = Collator.getInstance(Locale.CHINA);

    private AppFriends() {
    }

    static void register(StandInServer server) {
        WalletService wallet = server.wallet;
        Accounts accounts = server.accounts;
        wallet.cmd("G000006", (account, data, envelope) -> {
            String[] contact = new String[1];
            Accounts.Account user = target(accounts, account, envelope, contact);
            String name = contact[0] != null ? contact[0] : AppMe.masked(user.mobile);
            JsonObject result = new JsonObject();
            result.addProperty("name", name);
            result.add("tags", new JsonArray());
            if (user == null) {
                result.addProperty("subtitle", "TA还未注册，快邀请TA加入吧");
                result.addProperty("subtitleColor", "999999");
                share(wallet, account, result, "邀请" + name + "一起攒人品", "注册即可查看人品值和信用额度");
                return result;
            }
            int rp = AppCredit.rp(user);
            result.addProperty("nickName", user.links.get("weiboNick"));
            result.addProperty("avatarUrl", user.avatar);
            result.addProperty("subtitle", "人品值" + rp);
            result.addProperty("subtitleColor", "FF6600");
            result.addProperty("savingAmount", user.balance);
            result.addProperty("score", rp);
            result.addProperty("rank", rank(accounts, account, user));
            result.addProperty("fansCount", fans(accounts, user));
            result.addProperty("friendCount", AppCredit.friends(accounts, user).size());
            result.addProperty("followCount", user.credit.contacts.size());
            result.addProperty("accountCount", user.cards.size() + (user.alipayAccount != null ? 1 : 0));
            share(wallet, account, result, name + "的人品值是" + rp, "快来看看你的人品值能排第几");
            return result;
        });
        wallet.cmd("G000007", (account, data, envelope) -> {
            String[] contact = new String[1];
            Accounts.Account user = target(accounts, account, envelope, contact);
            JsonObject result = new JsonObject();
            result.addProperty("remarkName", contact[0]);
            result.add("tags", new JsonArray());
            if (user == null) {
                result.addProperty("name", contact[0]);
                result.addProperty("reward", "0");
                return result;
            }
            int rp = AppCredit.rp(user);
            result.addProperty("name", user.links.containsKey("weiboNick") ? user.links.get("weiboNick") : AppMe.masked(user.mobile));
            result.addProperty("avatarUrl", user.avatar);
            result.addProperty("amount", user.balance);
            result.addProperty("visitCount", VISITS.getOrDefault(user.userId, 0));
            result.addProperty("calcResult", AppCredit.creditLimit(user));
            result.addProperty("score", rp);
            result.addProperty("level", 1 + (rp - AppCredit.RP_BASE) / 50);
            result.addProperty("rank", rank(accounts, account, user));
            result.addProperty("reward", String.valueOf(fans(accounts, user)));
            return result;
        });
        // No tags are kept, so no friend carries the tag asked for.
        wallet.cmd("G000008", (account, data, envelope) -> list("items", new ArrayList<>(), envelope));
        wallet.cmd("G000009", (account, data, envelope) -> {
            JsonObject result = new JsonObject();
            result.addProperty("name", account.verified && account.realName != null ? account.realName
                    : account.mobile != null ? AppMe.masked(account.mobile) : "用户" + account.userId);
            result.addProperty("avatarUrl", account.avatar);
            result.add("tags", new JsonArray());
            result.addProperty("friendCount", AppCredit.friends(accounts, account).size());
            result.addProperty("updateTime", System.currentTimeMillis());
            return result;
        });
        // Order 1: the uploaded contacts by name, a user's key "U" + id; order 2: the friends' friends by RP.
        wallet.cmd("G000010", (account, data, envelope) -> {
            List<JsonObject> rows = new ArrayList<>();
            String summary;
            if (WalletService.number(envelope, "order") == 2) {
                List<Accounts.Account> second = new ArrayList<>(secondOrder(accounts, account));
                second.sort((a, b) -> AppCredit.rp(b) - AppCredit.rp(a));
                for (Accounts.Account user : second) {
                    rows.add(rankItem("U" + user.userId, AppMe.masked(user.mobile)));
                }
                summary = "二度人脉" + rows.size() + "人";
            } else {
                List<Map.Entry<String, List<String>>> contacts = new ArrayList<>(account.credit.contacts.entrySet());
                contacts.sort((a, b) -> BY_NAME.compare(a.getValue().get(0), b.getValue().get(0)));
                int users = 0;
                for (Map.Entry<String, List<String>> contact : contacts) {
                    if (contact.getValue().size() > 1) {
                        Accounts.Account user = byMobile(accounts, account, contact.getValue());
                        users += user != null ? 1 : 0;
                        rows.add(rankItem(user != null ? "U" + user.userId : contact.getKey(),
                                user != null ? user.mobile : contact.getValue().get(1)));
                    }
                }
                summary = "通讯录好友" + rows.size() + "人，其中" + users + "人已注册";
            }
            JsonObject result = list("friends", rows, envelope);
            result.addProperty("summary", summary);
            return result;
        });
        // Order 1 by name, order 2 by RP; none until the user linked a Weibo.
        wallet.cmd("G000011", (account, data, envelope) -> {
            List<Accounts.Account> weibo = new ArrayList<>();
            if (account.links.containsKey("weiboUid")) {
                for (Accounts.Account user : AppCredit.friends(accounts, account)) {
                    if (user.links.containsKey("weiboUid")) {
                        weibo.add(user);
                    }
                }
            }
            weibo.sort(WalletService.number(envelope, "order") == 2 ? (a, b) -> AppCredit.rp(b) - AppCredit.rp(a)
                    : (a, b) -> BY_NAME.compare(contactName(a, account), contactName(b, account)));
            List<JsonObject> rows = new ArrayList<>();
            for (Accounts.Account user : weibo) {
                JsonObject row = new JsonObject();
                row.addProperty("weiboUid", user.links.get("weiboUid"));
                rows.add(row);
            }
            JsonObject result = list("friends", rows, envelope);
            result.addProperty("summary", account.links.containsKey("weiboUid") ? "微博好友" + rows.size() + "人"
                    : "绑定微博后可查看微博好友");
            return result;
        });
        // The friends' news: who of them joined, newest first.
        wallet.cmd("G000014", (account, data, envelope) -> {
            List<Accounts.Account> friends = AppCredit.friends(accounts, account);
            friends.sort((a, b) -> Long.compare(Long.parseLong(b.userId), Long.parseLong(a.userId)));
            List<JsonObject> rows = new ArrayList<>();
            for (Accounts.Account user : friends) {
                JsonObject row = new JsonObject();
                row.addProperty("targetUserId", user.userId);
                row.addProperty("weiboUid", user.links.get("weiboUid"));
                row.addProperty("mobileId", contactId(account, user.mobile));
                row.addProperty("mobile", user.mobile);
                rows.add(row);
            }
            JsonObject result = list("items", rows, envelope);
            // the discover list shows the same people as its friends
            result.add("friends", list("friends", rows, envelope).get("friends"));
            result.addProperty("updateTime", WalletService.now());
            return result;
        });
        wallet.cmd("B000213", (account, data, envelope) -> {
            String number = WalletService.string(data.has("card_no") ? data : envelope, "card_no");
            if (number == null || !number.replace(" ", "").matches("[0-9]{15,19}")) {
                throw new WalletService.Error("1", "请输入正确的银行卡号");
            }
            String[] bin = bin(number.replace(" ", ""));
            if (bin == null) {
                throw new WalletService.Error("1", "暂不支持该银行的银行卡");
            }
            JsonObject result = new JsonObject();
            result.addProperty("bank_code", bankCode(bin));
            result.addProperty("card_type", bin[2]);
            return result;
        });
    }

    /**
     * The card holder of the pay channels, from the account's main card: its fields go unsealed,
     * since the app opens them with its public key (AppUtils.rsaDecrypt), which only the private
     * key, not in the tree, could seal for; rsaDecrypt hands back a text it can't open as it is.
     */
    static void cardHolders(Accounts.Account account, JsonObject result) {
        WalletCards.Card main = null;
        for (WalletCards.Card card : account.cards) {
            main = main == null || card.main ? card : main;
        }
        JsonObject holder = new JsonObject();
        holder.addProperty("bind", main == null ? 0 : 1);
        holder.addProperty("realname", account.realName);
        holder.addProperty("mobile", account.mobile);
        String number = main == null ? null : WalletIdentity.plain(main.sealedNumber);
        String[] bin = number == null ? null : bin(number);
        if (main != null) {
            holder.addProperty("card_no", number);
            holder.addProperty("provice", main.province);
            holder.addProperty("city", main.city);
        }
        if (bin != null) {
            holder.addProperty("bank_code", bankCode(bin));
            holder.addProperty("bank_name", WalletCards.BANKS[Integer.parseInt(bin[1])][0]);
            holder.addProperty("card_type", bin[2]);
        }
        result.add("EcoCard", holder);
        result.add("SinaCard", holder.deepCopy());
    }

    private static String[] bin(String number) {
        for (String[] bin : BINS) {
            if (number.startsWith(bin[0])) {
                return bin;
            }
        }
        return null;
    }

    /** The bank's code, from its icon's file name in WalletCards.BANKS ("icbc.png": ICBC). */
    private static String bankCode(String[] bin) {
        String icon = WalletCards.BANKS[Integer.parseInt(bin[1])][1];
        return icon.substring(icon.lastIndexOf('/') + 1, icon.lastIndexOf('.')).toUpperCase(Locale.ROOT);
    }

    /**
     * The user the envelope names (type 0: mobile_id, the contact's local id or "U" + user id, and
     * mobile; 1: weibo_uid; 2: target_user_id), if one of the user's first or second order; null
     * for a contact who is no user. Puts the name the user saved the contact under in name[0].
     */
    private static Accounts.Account target(Accounts accounts, Accounts.Account account, JsonObject envelope,
            String[] name) throws WalletService.Error {
        String type = String.valueOf(WalletService.string(envelope, "type"));
        String key = String.valueOf(WalletService.string(envelope, "0".equals(type) ? "mobile_id"
                : "1".equals(type) ? "weibo_uid" : "target_user_id"));
        Accounts.Account user = null;
        if ("0".equals(type) && !key.startsWith("U")) {
            List<String> contact = account.credit.contacts.get(key);
            String mobile = String.valueOf(WalletService.string(envelope, "mobile")).replaceAll("[^0-9]", "");
            if (contact == null || mobile.isEmpty() || !contact.subList(1, contact.size()).contains(mobile)) {
                throw new WalletService.Error("1", "好友不存在");
            }
            name[0] = contact.get(0);
            user = byMobile(accounts, account, contact);
            if (user == null) {
                return null;
            }
        } else {
            Set<Accounts.Account> known = new LinkedHashSet<>(AppCredit.friends(accounts, account));
            known.addAll(secondOrder(accounts, account));
            for (Accounts.Account other : known) {
                if ("1".equals(type) ? key.equals(other.links.get("weiboUid")) : key.replace("U", "").equals(other.userId)) {
                    user = other;
                }
            }
            if (user == null) {
                throw new WalletService.Error("1", "好友不存在");
            }
            String saved = contactName(user, account);
            name[0] = saved.isEmpty() ? null : saved;
        }
        VISITS.merge(user.userId, 1, Integer::sum);
        return user;
    }

    /** The other user whose mobile is one of the contact's phones, or null. */
    private static Accounts.Account byMobile(Accounts accounts, Accounts.Account account, List<String> contact) {
        for (Accounts.Account other : accounts.all()) {
            for (String phone : contact.subList(1, contact.size())) {
                if (other != account && other.mobile != null && phone.endsWith(other.mobile)) {
                    return other;
                }
            }
        }
        return null;
    }

    /** The friends' friends who are neither the user nor the user's friends. */
    private static Set<Accounts.Account> secondOrder(Accounts accounts, Accounts.Account account) {
        List<Accounts.Account> first = AppCredit.friends(accounts, account);
        Set<Accounts.Account> second = new LinkedHashSet<>();
        for (Accounts.Account friend : first) {
            for (Accounts.Account other : AppCredit.friends(accounts, friend)) {
                if (other != account && !first.contains(other)) {
                    second.add(other);
                }
            }
        }
        return second;
    }

    /** The name the user saved the other user's phone under, or "". */
    private static String contactName(Accounts.Account other, Accounts.Account account) {
        String id = contactId(account, other.mobile);
        return id == null ? "" : account.credit.contacts.get(id).get(0);
    }

    private static String contactId(Accounts.Account account, String mobile) {
        for (Map.Entry<String, List<String>> contact : account.credit.contacts.entrySet()) {
            for (String phone : contact.getValue().subList(1, contact.getValue().size())) {
                if (mobile != null && phone.endsWith(mobile)) {
                    return contact.getKey();
                }
            }
        }
        return null;
    }

    /** The rank of the user among the asker's friends and the asker, by RP. */
    private static int rank(Accounts accounts, Accounts.Account account, Accounts.Account user) {
        List<Accounts.Account> friends = AppCredit.friends(accounts, account);
        friends.add(account);
        int rank = 1;
        for (Accounts.Account other : friends) {
            rank += AppCredit.rp(other) > AppCredit.rp(user) ? 1 : 0;
        }
        return rank;
    }

    /** How many other users have the user's phone among their contacts. */
    private static int fans(Accounts accounts, Accounts.Account user) {
        int fans = 0;
        for (Accounts.Account other : accounts.all()) {
            fans += other != user && AppCredit.friends(accounts, other).contains(user) ? 1 : 0;
        }
        return fans;
    }

    private static JsonObject rankItem(String key, String mobile) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("mobile", mobile);
        return row;
    }

    private static void share(WalletService wallet, Accounts.Account account, JsonObject result, String title, String content) {
        result.addProperty("shareTitle", title);
        result.addProperty("shareContent", content);
        result.addProperty("shareUrl", wallet.server.url() + "/51rp/invite.htm?code=" + account.userId);
    }

    /** The envelope's page ("page", from 1) of the rows, as the result's list under the name. */
    private static JsonObject list(String name, List<JsonObject> rows, JsonObject envelope) {
        int page = Math.max(1, (int) WalletService.number(envelope, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add(name, list);
        return result;
    }
}
