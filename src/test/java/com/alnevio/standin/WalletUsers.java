package com.alnevio.standin;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wallet users in the states the wallet screens start from, signed in for the SDK.
 */
public final class WalletUsers {

    public static final String PAY_PASSWORD = "147258";

    private static final AtomicLong NEXT_MOBILE = new AtomicLong(13900000001L);
    private static final AtomicInteger NEXT_CARD = new AtomicInteger(900001);

    /** A new user with no identity, card or pay password. */
    public static Accounts.Account fresh() {
        Accounts.Account account = StandIn.server().accounts.create(String.valueOf(NEXT_MOBILE.getAndIncrement()), "secret1");
        account.realName = "张三";
        account.idNumber = "110101199003071234";
        StandIn.signIn(account);
        return account;
    }

    /** A user whose account is open: verified, one main default card, a pay password, a balance. */
    public static Accounts.Account ready(String balance) {
        Accounts.Account account = fresh();
        account.verified = true;
        account.tradePassword = PAY_PASSWORD;
        account.balance = new BigDecimal(balance);
        WalletCards.Card card = card(account, "6222020200001234");
        card.isDefault = true;
        card.main = true;
        return account;
    }

    /** Adds a bound card with this number. */
    public static WalletCards.Card card(Accounts.Account account, String number) {
        WalletCards.Card card = new WalletCards.Card(NEXT_CARD.getAndIncrement(),
                number.substring(number.length() - 4), "110000", "110100", number);
        account.cards.add(card);
        return card;
    }
}
