/*
 * Holds a logging switch taken from whether the app is debuggable, and a log directory path
 * resolved once under the external cache directory. The exception helpers read the caller's class
 * name and assemble a stack-trace text from the throwable.
 */
package com.alnevio.fund.util;

import com.alnevio.fund.MyApp;

import java.io.File;

public final class Logger {
    public static boolean enabled = AppUtils.isDebuggable(MyApp.getInstance());

    private static String logDir = "";
    static {
        File cacheDir = MyApp.getInstance().getExternalCacheDir();
        // `getExternalCacheDir` returns null when shared storage is unavailable; in that case
        // `logDir` keeps its initial value.
        if (cacheDir != null && cacheDir.exists()) {
            logDir = cacheDir.getAbsolutePath() + File.separator + "log";
        }
    }

    public static void verbose() {
    }

    public static void debug() {
    }

    public static void info() {
    }

    public static void warn() {
    }

    public static void error() {
    }

    public static void wtf() {
    }

    public static void trace() {
    }

    public static void fatal() {
    }

    public static void logException(Class cls, Throwable throwable) {
        cls.getSimpleName();
        buildStackTrace(throwable);
    }

    public static void logException(Object object, Throwable throwable) {
        object.getClass().getSimpleName();
        buildStackTrace(throwable);
    }

    /**
     * Keeps only stack frames whose text contains "alnevio", under the exception's own text.
     */
    private static void buildStackTrace(Throwable throwable) {
        // For example, an `IOException` thrown inside `com.alnevio.fund.A.b` gives
        // "java.io.IOException: msg" followed by a line "    at com.alnevio.fund.A.b(A.java:10)".
        // Framework frames such as `android.os.Handler` are dropped.
        String message = throwable.toString();
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            if (stackTraceElement.toString().contains("alnevio")) {
                message += "\n    at " + stackTraceElement.toString();
            }
        }
    }
}
