/*
 * Static helpers that format numbers as percentages, grouped amounts with two decimals, yuan
 * amounts or integers, and that mask card numbers.
 */
package com.alnevio.rptheme.util;

import com.alnevio.common.UrlUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class FormatUtils {

  public static String formatPercent(double value) {
    NumberFormat nf = NumberFormat.getPercentInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    // If formatting throws, the raw double text is returned instead. A percent instance scales the
    // value, so in a US locale 0.1234 gives 12.34%.
    String number = String.valueOf(value);
    try {
      number = nf.format(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return number;
  }

  public static String formatAmount(double value) {
    // Uses comma grouping with exactly two decimals, so 1234567.5 becomes 1,234,567.50.
    // DecimalFormat rounds half-even by default.
    return new DecimalFormat("##,###,###,###,##0.00").format(value);
  }

  public static String formatYuanAmount(double amountLong) {
    DecimalFormat df = new DecimalFormat("￥##,###,###,###,##0.00");
    return df.format(amountLong);
  }

  public static String formatInteger(double amountLong) {
    return new DecimalFormat("##,###,###,###,##0").format(amountLong);
  }

  public static String formatAmountText(String amountLong) {
    double doubleAmount = UrlUtil.parseDouble(amountLong);
    return new DecimalFormat("##,###,###,###,##0.00").format(doubleAmount);
  }

  public static String maskCardNumber(String number) {
    if (number != null && (number.length() >= 12)) {
      int len = number.length();
      // Removes the eight characters before the last four and puts eight asterisks in their place.
      // A 16-digit number keeps 4 leading and 4 trailing digits, and strings shorter than 12 come
      // back unchanged.
      String head = number.substring(0, len - 12);
      String tail = number.substring(len - 4);
      return head + "********" + tail;
    }
    return number;
  }

}
