/*
 * Null-tolerant list helpers: size treats null as empty, and getOrNull returns null for an index
 * at or past the end instead of throwing.
 */
package com.alnevio.common;

import java.util.List;

public final class ListUtil {

    public static <V> int size(List<V> list) {
        return list == null ? 0 : list.size();
    }

    public static <V> V getOrNull(List<V> list, int pos) {
        int size = size(list);
        return (size > 0 && pos < size) ? list.get(pos) : null;
    }

}
