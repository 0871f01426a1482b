/*
 * Builds the shared executor for background Rx work, sized from the number of CPU entries found
 * under the system's CPU directory.
 */
package com.alnevio.service.scheduler;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    // Must be initialized before CPU_COUNT, which uses it
    private static final FileFilter CPU_FILTER = new CpuFileFilter();

    private static final int CPU_COUNT = countCpuCores();
    /**
     * With 4 cores the pool keeps 5 core threads and grows to 9; a count of 0 gives 1 and 1.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Past the core threads, up to 128 tasks wait here; only a full queue makes the pool add
     * threads up to MAX_POOL_SIZE.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    private static final ThreadFactory THREAD_FACTORY = new PoolThreadFactory();
    /**
     * With queue and threads full, a new task runs on the submitting thread instead.
     */
    private static final RejectedExecutionHandler REJECTED_HANDLER = new ThreadPoolExecutor.CallerRunsPolicy();

    public static ExecutorService EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
            WORK_QUEUE, THREAD_FACTORY, REJECTED_HANDLER);

    private static int countCpuCores() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int cores;
        try {
            // listFiles gives null when the directory cannot be read; that NullPointerException,
            // like a SecurityException, yields 0.
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException | NullPointerException e) {
            cores = 0;
        }
        return cores;
    }
}
