package com.alnevio.common;

import android.text.TextUtils;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文本与金额的小工具：空值处理、URL编码、数字解析
 */
public final class UrlUtil {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    public static String orDefault(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public static String combine(String text, String suffix) {
        return nullToEmpty(text) + suffix;
    }

    /**
     * 证件号只显示前6位与最后1位
     */
    public static void formatEditText(EditText editText) {
        editText.setTransformationMethod(new PasswordMask());
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 金额可带千分位逗号，如"1,000.00"
     */
    public static double parseAmount(String amount) {
        return amount == null ? 0 : parseDouble(amount.replace(",", ""));
    }

    /**
     * 正数金额去掉千分位逗号，其他为空串
     */
    public static String normalizeAmount(String amount) {
        return parseAmount(amount) > 0 ? amount.replace(",", "") : "";
    }
}
