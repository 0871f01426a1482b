package com.brinetec.android.plugin.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/*
 * 插件存储与资源工具
 */
public final class PrefsStore {

    /**
     * Returns null if the key was never stored in the named preferences.
     */
    public static String getString(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * The plug-in carries no R of its own, so resources are looked up by name in the host
     * package. Returns 0 if there is no such resource.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static View getLayoutView(Context context, String layoutName) {
        return LayoutInflater.from(context).inflate(getResourceId(context, layoutName, "layout"), null);
    }

    public static View resolveView(View rootView, Context context, String idName) {
        return rootView.findViewById(getResourceId(context, idName, "id"));
    }
}
