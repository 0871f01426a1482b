/*
 * Stand-in back end's users and sessions: each account has its login token, which stays valid
 * until it is replaced, and the wallet state the services change.
 */
package com.alnevio.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Accounts {

    public static final class Account {
        public final String userId;
        public final String mobile;
        public String password;
        public volatile String token;
        public String tradePassword;
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<TimeDeposits.Holding> holdings = new ArrayList<>();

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

    /** The account whose session this user id and token are, or null. */
    public Account session(String userId, String token) {
        Account account = userId == null ? null : byId.get(userId);
        return account != null && account.token != null && account.token.equals(token) ? account : null;
    }
}
