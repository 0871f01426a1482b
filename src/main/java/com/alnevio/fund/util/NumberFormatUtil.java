/*
 * Formats amounts for display. Values under 10000 become truncated integers, and larger values are
 * shown in units of 万 (ten thousand) with two decimals. `formatWithGrouping` adds thousands
 * separators.
 */
package com.alnevio.fund.util;

import java.text.DecimalFormat;

public final class NumberFormatUtil {

    // 格式化资产信息
    public static String formatAmount(double amount) {
        String report;
        if (amount < 10000) {
            // The cast truncates, so 9999.99 gives "9999"; negative amounts also take this branch.
            report = "" + (int) amount;
        } else {
            DecimalFormat df = new DecimalFormat("#0.00万");
            // For example, 123456 becomes 12.3456, which formats as "12.35万".
            report = df.format(amount/10000);
        }
        return report;
    }

    public static String formatAmount(String value) {
        if(StringUtils.isEmpty(value)) {
            return "0";
        }
        double amount = 0d;
        try {
            // Text that fails to parse leaves `amount` at 0, giving "0".
            amount = Double.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return formatAmount(amount);
    }

    public static String formatWithGrouping(double amount) {
        String report;
        // For example, 1234567.891 gives "1,234,567.89".
        DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00");
        report = df.format(amount);
        return report;
    }

}
