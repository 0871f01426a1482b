/*
 * Stores app-wide settings in the "common" SharedPreferences file: the last seen version code, a
 * random UUID, boolean flags, the activation time and user identifiers. String values go through
 * PrefsWriter, and the other types are written directly with commit.
 */
package com.alnevio.fund.data.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.Logger;

/**
 * 提供通用或设定使用的轻配置保存
 */
public final class CommonPrefs {
    public static String prefsName = "common";

    static {
        new StringBuilder("CommSpMgr static init...").append(prefsName);
        Logger.debug();
    }

    /**
     * 返回当前软件版本号是否高于存储的版本号, 高于时更新存储值
     */
    public static boolean isVersionChanged(Context context) {
        // Defaults to 1, so a first run at version code 1 returns false; stored 3 and current 4
        // gives true and saves 4, so the next call returns false. A lower current version leaves
        // the stored value as it is.
        int oldVersionCode = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE).getInt("pre_version_code", 1);
        int newVersionCode = AppUtils.getVersionCode(context);

        boolean isChanged = newVersionCode > oldVersionCode;
        if (isChanged)
        {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit().putInt("pre_version_code", newVersionCode).commit();
        }

        return isChanged;
    }
    
    public static String getRandomUuid(Context context) {
    		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("random_uuid", null);
    }
    
    public static void setRandomUuid(Context context, String uuid) {
    		PrefsWriter.putStringPref(context, prefsName, "random_uuid", uuid);
    }
    
    public static void setFlag(Context context, String key) {
    	SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    	// Only ever stores true; the key is chosen by the caller.
    	sp.edit().putBoolean(key, true).commit();
    }
    
    public static long getActiveTime(Context context) {
    	// 0 means no activation time has been saved yet.
    	return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong("active_time", 0);
	}

	public static void setActiveTime(Context context, long time) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		sp.edit().putLong("active_time", time).commit();
	}

    public static void setUserId(Context ctx, String userId) {
    	PrefsWriter.putStringPref(ctx, prefsName, "user_id", userId);
    }

    public static void setContactNo(Context ctx, String contactNo) {
    	PrefsWriter.putStringPref(ctx, prefsName, "contact_no", contactNo);
    }
}
