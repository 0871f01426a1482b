package com.alnevio.fund.activities.bank;

import android.content.Context;

/**
 * Holds the application context that the add-card screens' card scan works with; both entry
 * names prepare it the same way.
 */
public final class BankCardHelper {

    static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void load(Context context) {
        init(context);
    }
}
