/*
 * Provides a transformer that runs upstream work on the shared ThreadPools executor and delivers
 * results on the Android main thread.
 */
package com.alnevio.service.scheduler;

import com.alnevio.service.parser.SchedulerTransformer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulers<T> {
    public static SchedulerTransformer ioToMainThread() {
        return new SchedulerTransformer<>(Schedulers.from(ThreadPools.EXECUTOR), AndroidSchedulers.mainThread());
    }

}
