package com.alnevio.standin;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A user's past wallet activity, left on the account as the gateway's cmds leave it, for the
 * screens that list records, flows, earnings, holdings and messages.
 */
public final class WalletHistory {

    private static final AtomicLong NEXT_RECORD = new AtomicLong(700001);
    private static final AtomicInteger NEXT_HOLDING = new AtomicInteger(500001);

    /** A recharge verified daysAgo days ago (B000433): balance, record, flow and notice. */
    public static WalletFunds.Record recharge(Accounts.Account account, String amount, int daysAgo) {
        return record(account, WalletFunds.RECHARGE, new BigDecimal(amount), daysAgo);
    }

    /** A withdrawal made daysAgo days ago (B000151). */
    public static WalletFunds.Record withdraw(Accounts.Account account, String amount, int daysAgo) {
        return record(account, WalletFunds.WITHDRAW, new BigDecimal(amount), daysAgo);
    }

    private static WalletFunds.Record record(Accounts.Account account, int type, BigDecimal amount, int daysAgo) {
        long time = System.currentTimeMillis() - daysAgo * WalletFunds.DAY;
        BigDecimal change = type == WalletFunds.RECHARGE ? amount : amount.negate();
        account.balance = account.balance.add(change);
        WalletFunds.Record record = new WalletFunds.Record(NEXT_RECORD.getAndIncrement(), type, amount, time,
                account.cards.isEmpty() ? 0 : account.cards.get(0).id, 2);
        account.records.add(record);
        account.flows.add(new WalletFunds.Flow(type, type == WalletFunds.RECHARGE ? "充值" : "取现", change, account.balance, time));
        WalletMessages.post(account, type == WalletFunds.RECHARGE ? "充值成功" : "取现申请成功",
                "金额" + WalletService.money(amount) + "元");
        return record;
    }

    /** A time deposit of this project bought from the balance (rpbTimeDepositBuyNow). */
    public static TimeDeposits.Holding deposit(Accounts.Account account, int projectId, String amount) {
        TimeDeposits.Project project = StandIn.server().deposits.projects.get(projectId - 1);
        BigDecimal money = new BigDecimal(amount);
        account.balance = account.balance.subtract(money);
        project.left = project.left.subtract(money);
        TimeDeposits.Holding holding = new TimeDeposits.Holding(NEXT_HOLDING.getAndIncrement(), project, money);
        account.holdings.add(holding);
        return holding;
    }

    /** A notice for the user, dated now. */
    public static WalletMessages.Message message(Accounts.Account account, String title, String content) {
        WalletMessages.post(account, title, content);
        return account.messages.get(account.messages.size() - 1);
    }
}
