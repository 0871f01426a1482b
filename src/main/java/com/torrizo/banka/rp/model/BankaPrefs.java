package com.torrizo.banka.rp.model;

import android.content.Context;

/**
 * 网页容器与宿主共用的键值存储（用户信息、UserId、Token 等），网页通过 getKeyValue 读取
 */
public final class BankaPrefs {

	private static final String PREFS_NAME = "banka_prefs";

	public static void saveBankaValue(Context context, String key, String value) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * 没有保存过时返回空字符串
	 */
	public static String loadBankaValue(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}
}
