/*
 * String helpers: blank checks, phone masking, Chinese numerals one to twelve, password validation
 * with toast feedback, decimal-exact subtraction, and taking the date part of a date-time.
 */
package com.alnevio.fund.util;

import com.alnevio.fund.R;

import java.math.BigDecimal;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return null == str || str.trim().length() == 0;
    }

    public static String nullToEmpty(String str) {
        return null == str ? "" : str;
    }

    public static String maskPhone(String str) {
        // Strings shorter than 11 characters are returned unchanged. Longer ones keep the first 3
        // and last 4 characters: "12345678901" gives "123****8901".
        if (str == null || str.length() < 11) {
            return str;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(str.substring(0, 3)).append("****").append(str.substring(str.length() - 4));
        return sb.toString();
    }

    public static String chineseNumeral(int number) {
        String[] cns = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
        // The index is zero-based, so 0 gives "一" and 11 gives "十二"; 12 or any negative number
        // gives null.
        if (number < 0 || number >= 12) {
            return null;
        }
        return cns[number];
    }

    public static boolean validatePassword(String password) {
        boolean validity = false;
        // The checks run in order, and only the first failure is shown as a toast.
        if (StringUtils.isEmpty(password)) {
            UiHelper.showToast("请设置密码");
        } else if (password.contains(" ")) {
            UiHelper.showToast(R.string.login_pwd_not_contain_space);
        } else if (password.length() < 6) {
            UiHelper.showToast(R.string.login_pwd_len_invalid);
        } else {
            validity = true;
        }
        return validity;
    }

    public static double subtract(double a, double b) {
        // Going through `Double.toString` uses the shortest decimal text, so 0.3 minus 0.1 gives
        // 0.2 instead of 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 取日期部分："2016-05-01 10:00:00" 得 "2016-05-01"；空值得 ""
     */
    public static String formatDate(String dateTime) {
        if (isEmpty(dateTime)) {
            return "";
        }
        String date = dateTime.trim();
        int end = date.indexOf(' ');
        return end > 0 ? date.substring(0, end) : date;
    }
}
