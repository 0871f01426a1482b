package com.cytalin.camerasdk.utils;

import android.util.Log;

/**
 * Log helper of the camera SDK.
 */
public final class LogUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
