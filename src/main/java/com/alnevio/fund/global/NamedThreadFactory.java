package com.alnevio.fund.global;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AsyncTask 线程池的线程工厂，按创建顺序命名线程
 */
final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
    }
}
