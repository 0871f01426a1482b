package com.alnevio.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App users in the states the loan and RenPin Pay jobs start from: a borrower, a payer with bills.
 */
public final class AppUsers {

    private static int nextLoan = 9001;
    private static long nextOrder = 900001;

    /** Makes the user a borrower-to-be: verified, a bank card and the pay password (limit 2000). */
    public static void ready(Accounts.Account account) {
        account.verified = true;
        account.tradePassword = WalletUsers.PAY_PASSWORD;
        WalletUsers.card(account, "6222020200001234");
    }

    /** A loan lent at once, as D001222 lends it, its plan due monthly. */
    public static AppLoans.Loan borrowed(Accounts.Account account, String amount, int months) {
        AppLoans.Loan loan = new AppLoans.Loan(String.valueOf(nextLoan++), new BigDecimal(amount), months, 0.0075);
        BigDecimal principal = loan.amount.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
        for (int i = 1; i <= months; i++) {
            BigDecimal part = i < months ? principal : loan.amount.subtract(principal.multiply(BigDecimal.valueOf(months - 1)));
            loan.periods.add(new AppLoans.Period(loan.autoId + "-" + i, i, part, new BigDecimal("7.50"), "2027-0" + i + "-13"));
        }
        account.credit.loans.add(loan);
        return loan;
    }

    /** An order paid with RenPin Pay at the first merchant, due until repaid. */
    public static RenPinPay.Order paid(Accounts.Account account, String amount) {
        RenPinPay.Order order = new RenPinPay.Order(nextOrder++, RenPinPay.MERCHANTS[0], new BigDecimal(amount));
        order.state = RenPinPay.PAID;
        account.credit.payOrders.add(order);
        return order;
    }
}
