/*
 * Offers up to three Observable sources of the same result type, ranked by priority for
 * subscribers to choose from.
 */
package com.alnevio.service.subscription;

import rx.Observable;

public interface RequestSource<T> {
    /**
     * 获取高优先级信息源
     */
    public Observable<T> obtainPrimary();

    /**
     * 获取中等优先级信息源
     */
    public Observable<T> obtainSecondary();

    /**
     * 获取低优先级信息源
     */
    public Observable<T> obtainTertiary();
}
