/*
 * Holds a shared separator string and a currency symbol as mutable statics.
 */
package com.alnevio.rpapi.constants;

public final class Separators {
    /**
     * 分隔符
     */
    public static String delimiter = "----";
    /**
     * 特殊符号
     */
    public static String currencySymbol = "\uffe5";
}
