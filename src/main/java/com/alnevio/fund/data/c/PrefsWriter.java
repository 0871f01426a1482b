/*
 * Writes one string to a named private SharedPreferences file and commits it synchronously before
 * returning.
 */
package com.alnevio.fund.data.c;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsWriter {
    public static void putStringPref(Context context, String prefsName,
            String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).commit();
    }
}
