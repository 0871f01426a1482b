/*
 * Stand-in back end's users and sessions: each account has its login token, which stays valid
 * until it is replaced, and the wallet state the services change.
 */
package com.alnevio.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Accounts {

    public static final class Account {
        public final String userId;
        /** Null for a QQ / Weibo / WeChat sign-in until a mobile is bound (UserCenter). */
        public volatile String mobile;
        public String password;
        public volatile String token;
        public String tradePassword;
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<TimeDeposits.Holding> holdings = new ArrayList<>();
        /** The identity the host's records hold for this user, in plain text; the test may set it. */
        public String realName;
        public String idNumber;
        /** Set once a card bind is verified; it stays set. */
        public boolean verified;
        public final List<WalletCards.Card> cards = new ArrayList<>();
        public boolean multiCardWithdraw;
        /** Recharges and withdrawals, oldest first. */
        public final List<WalletFunds.Record> records = new ArrayList<>();
        /** Every change of the balance or the holdings, oldest first. */
        public final List<WalletFunds.Flow> flows = new ArrayList<>();
        public final List<WalletMessages.Message> messages = new ArrayList<>();
        /** Pay-password tokens given out by D001125 and not used yet. */
        public final Set<String> ensigns = new HashSet<>();
        public int payPasswordFailures;
        /** Set when the pay password came only in the app's sealed (RSA) form, which can't be read here. */
        public boolean tradePasswordSealed;
        /** The last SMS code the account's phone received (also printed to stdout). */
        public volatile String lastSms;
        /** The sign-ins linked to this user (UserCenter): "qq", "sina", "weixin" -> their id; "device" -> push id. */
        public final Map<String, String> links = new ConcurrentHashMap<>();
        /** The bank imports the web pages opened, oldest first, and the log markers they reported. */
        public final List<WebPages.BankImport> bankImports = new ArrayList<>();
        public final List<String> localLogs = new ArrayList<>();
        /** The JPEG frames of the last face the face service took for this account. */
        public volatile List<byte[]> face;
        /** The avatar's address (AppMe: uploaded, then set on the user); null: the default one. */
        public volatile String avatar;
        /** The bound Alipay account as the app sent it (sealed unless readable) and its holder; null: none. */
        public String alipayAccount;
        public String alipayName;
        /** The loans, RenPin Pay orders, contacts and real info of the app's credit screens. */
        public final AppCredit.State credit = new AppCredit.State();
        final Map<String, String> smsCodes = new HashMap<>();
        final Map<Integer, Long> holdingTimes = new HashMap<>();

        Account(String userId, String mobile, String password) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final AtomicInteger nextId = new AtomicInteger(10001);
    private final Map<String, Account> byId = new ConcurrentHashMap<>();

    /** A new account, signed in with a fresh token. */
    public Account create(String mobile, String password) {
        Account account = new Account(String.valueOf(nextId.getAndIncrement()), mobile, password);
        account.token = UUID.randomUUID().toString().replace("-", "");
        byId.put(account.userId, account);
        return account;
    }

    public Collection<Account> all() {
        return byId.values();
    }

    /** The account whose session this user id and token are, or null. */
    public Account session(String userId, String token) {
        Account account = userId == null ? null : byId.get(userId);
        return account != null && account.token != null && account.token.equals(token) ? account : null;
    }
}
