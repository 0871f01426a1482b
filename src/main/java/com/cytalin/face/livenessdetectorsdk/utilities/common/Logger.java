package com.cytalin.face.livenessdetectorsdk.utilities.common;

import android.util.Log;

/**
 * SDK日志工具, 输出到android.util.Log
 */
public final class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void exception(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
