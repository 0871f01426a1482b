/*
 * Keeps at most one object per class in a process-wide static map, with no expiry. put files an
 * object under its runtime class, so get finds it only with that exact class. Each class maps to a
 * CacheHolder whose value each put overwrites.
 */
package com.alnevio.fund.data.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MemoryCache {

    private static final ConcurrentMap<Class, CacheHolder> holders
            = new ConcurrentHashMap<Class, CacheHolder>();

    /**
     * The first lookup of a class registers an empty holder, so a get for a class that was never
     * stored leaves an entry whose value is null.
     */
    private static <E> CacheHolder<E> getHolder(Class<E> cls) {
        CacheHolder holder;
        synchronized (holders) {
            holder = holders.get(cls);
            if (holder == null) {
                holder = holders.get(cls);
                if (holder == null) {
                    holder = new CacheHolder();
                    holders.put(cls, holder);
                }
            }
        }
        return holder;
    }

    /**
     * Drops every holder; later lookups recreate empty ones.
     */
    public static void clear() {
        holders.clear();
    }

    public static <T> void put(T object) {
        synchronized (holders) {
            if (object != null) {
                ((CacheHolder) getHolder(object.getClass())).value = object;
            }
        }
    }

    public static <T> T get(Class<T> cls) {
        synchronized (holders) {
            return cls != null ? getHolder(cls).value : null;
        }
    }

    private static final class CacheHolder<E> {
        E value;
    }
}
