/*
 * Runnable that ends the whole process with exit status 0 when run.
 */
package com.alnevio.fund.util;

/**
 * 退出当前进程
 */
final class ExitRunnable implements Runnable {
    @Override
    public final void run() {
        //终止当前进程
        System.exit(0);
    }
}
