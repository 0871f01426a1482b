/*
 * Two-level cache: put stores the object in MemoryCache and on disk through FileObjectCache. get
 * checks memory first and falls back to the current user's file. A value loaded from disk is not
 * put back into memory.
 */
package com.alnevio.fund.data.cache;

import android.content.Context;

public final class ObjectCache {

    public static <T> void put(Context context, T object) {
        if (context == null || object == null) {
            return;
        }
        // 首先放入内存
        MemoryCache.put(object);
        // 把此类型缓存到掉文件
        FileObjectCache.put(context, object);
    }

    public static <T> T get(Context context, Class<T> cls) {
        T t = null;
        if (context != null) {
            t = MemoryCache.get(cls);
            if (t == null) {// 如果内存中不存在时
                t = FileObjectCache.get(context, cls);
            }
        }
        return t;
    }
}
