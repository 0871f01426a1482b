package com.alnevio.common;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {

    /**
     * Bound to the main looper, so posted work runs on the UI thread from whatever thread posts
     * it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * runs r on the main thread after 500 ms
     */
    public static void postDelayed(Runnable r) {
        handler.postDelayed(r, 500);
    }

}
