package com.torrizo.banka.rp.model;

import android.content.Context;

/**
 * 按文件名读写 SharedPreferences 的帮助方法
 */
public final class SpUtils {

    public static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
