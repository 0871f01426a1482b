/*
 * Application subclass whose onCreate only runs the default startup.
 */
package com.u51.android.rpb;

import android.app.Application;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
