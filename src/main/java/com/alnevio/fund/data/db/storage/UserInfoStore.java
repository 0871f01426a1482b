/*
 * Keeps user strings in the SysMaster table as key/value rows whose type is 'User' and whose name
 * is CurrentUserInfo or UserLinkInfo, with the payload in val1. The save methods upsert by
 * querying for the row, then updating it or inserting one; the getters return "" when no row
 * exists; the delete methods remove rows by type and name, by name alone, or by type. All methods
 * are static synchronized on the class, so in one process a save's check and write are not
 * interleaved with another call from this class.
 */
package com.alnevio.fund.data.db.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alnevio.fund.data.db.contract.SysMasterContract;

public final class UserInfoStore {

    /**
     * Returns false only for a null context or resolver; the result of the insert or update is not
     * checked, so true does not prove a row was written.
     */
    public static synchronized boolean saveCurrentUserInfo(Context context, String userInfo) {
        if (context == null) {
            return false;
        }

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return false;
        }

        boolean exist = false;
        // The quoted values are fixed constants, so the WHERE text reads type = 'User' and name =
        // 'CurrentUserInfo'; the projection is minimal because only the presence of a row matters.
        Cursor cursor = resolver.query(SysMasterContract.CONTENT_URI, new String[]{SysMasterContract.NAME},
                SysMasterContract.TYPE + " = " + "'" + SysMasterContract.USER + "'" + " and " +
                        SysMasterContract.NAME + " = " + "'" + SysMasterContract.CURRENT_USER_INFO + "'", null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                exist = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Update and insert share these values; on update, type and name are rewritten with the
        // values they already hold, so only val1 changes.
        ContentValues value = new ContentValues();
        value.put(SysMasterContract.NAME, SysMasterContract.CURRENT_USER_INFO);  //key
        value.put(SysMasterContract.TYPE, SysMasterContract.USER);
        value.put(SysMasterContract.EXTINFO1, userInfo);

        if (exist) {
            // Updates every matching row, so if duplicates exist they all get the new payload.
            resolver.update(SysMasterContract.CONTENT_URI, value, SysMasterContract.TYPE + " = " + "'" + SysMasterContract.USER + "'" + " and " +
                    SysMasterContract.NAME + " = " + "'" + SysMasterContract.CURRENT_USER_INFO + "'", null);
        } else {
            resolver.insert(SysMasterContract.CONTENT_URI, value);
        }

        return true;
    }

    /**
     * Same upsert as saveCurrentUserInfo, keyed on UserLinkInfo, with the same return rule.
     */
    public static synchronized boolean saveUserLinkInfo(Context context, String userInfo) {
        if (context == null) {
            return false;
        }

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return false;
        }

        boolean exist = false;
        Cursor cursor = resolver.query(SysMasterContract.CONTENT_URI, new String[]{SysMasterContract.NAME},
                SysMasterContract.TYPE + " = " + "'" + SysMasterContract.USER + "'" + " and " +
                        SysMasterContract.NAME + " = " + "'" + SysMasterContract.USER_LINK_INFO + "'", null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                exist = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ContentValues value = new ContentValues();
        value.put(SysMasterContract.NAME, SysMasterContract.USER_LINK_INFO);  //key
        value.put(SysMasterContract.TYPE, SysMasterContract.USER);
        value.put(SysMasterContract.EXTINFO1, userInfo);

        if (exist) {
            resolver.update(SysMasterContract.CONTENT_URI, value, SysMasterContract.TYPE + " = " + "'" + SysMasterContract.USER + "'" + " and " +
                    SysMasterContract.NAME + " = " + "'" + SysMasterContract.USER_LINK_INFO + "'", null);
        } else {
            resolver.insert(SysMasterContract.CONTENT_URI, value);
        }

        return true;
    }

    /**
     * Needs a non-null context. Returns val1 of the CurrentUserInfo row, or "" if there is none.
     */
    public static synchronized String getCurrentUserInfo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(SysMasterContract.CONTENT_URI, new String[]{SysMasterContract.EXTINFO1},
                SysMasterContract.TYPE + " = ? and " + SysMasterContract.NAME + " = ?",
                new String[]{SysMasterContract.USER, SysMasterContract.CURRENT_USER_INFO}, null);
        try {
            // The while returns on its first pass, so it acts as an if and reads only the first
            // row; a null or empty cursor falls through to "". A row saved with a null userInfo
            // returns null, not "".
            if (cursor != null)
                while (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Same lookup as getCurrentUserInfo, keyed on UserLinkInfo.
     */
    public static synchronized String getUserLinkInfo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(SysMasterContract.CONTENT_URI, new String[]{SysMasterContract.EXTINFO1},
                SysMasterContract.TYPE + " = ? and " + SysMasterContract.NAME + " = ?",
                new String[]{SysMasterContract.USER, SysMasterContract.USER_LINK_INFO}, null);
        try {
            if (cursor != null)
                while (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Returns the number of rows removed, 0 when none match.
     */
    public static synchronized int deleteCurrentUserInfo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int ret = resolver.delete(SysMasterContract.CONTENT_URI,
                SysMasterContract.TYPE + " = ? and " + SysMasterContract.NAME + " = ?",
                new String[]{SysMasterContract.USER, SysMasterContract.CURRENT_USER_INFO});
        return ret;
    }

    public static synchronized int deleteUserLinkInfo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int ret = resolver.delete(SysMasterContract.CONTENT_URI,
                SysMasterContract.TYPE + " = ? and " + SysMasterContract.NAME + " = ?",
                new String[]{SysMasterContract.USER, SysMasterContract.USER_LINK_INFO});
        return ret;
    }

    /**
     * Last-modify rows use type LastModifyTime with the table name as their name; the deleted
     * count is discarded.
     */
    public static synchronized void deleteLastModifyTime(Context context, String tableName) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(SysMasterContract.CONTENT_URI,
                SysMasterContract.TYPE + " = ? and " + SysMasterContract.NAME + " = ?",
                new String[]{SysMasterContract.LAST_MODIFY_TIME, tableName});
    }

    /**
     * 删除以接口编号缓存的记录
     */
    public static synchronized int deleteByCode(Context context, String code) {
        ContentResolver resolver = context.getContentResolver();
        // Matches on name alone, of any type, so a code equal to CurrentUserInfo would also remove
        // that user row.
        return resolver.delete(SysMasterContract.CONTENT_URI, SysMasterContract.NAME + " = ?",
                new String[]{code});
    }

    /**
     * 删除当前用户的全部记录(用户信息与绑定信息)
     */
    public static synchronized int clearRecords(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Rows of type LastModifyTime are left in place.
        return resolver.delete(SysMasterContract.CONTENT_URI, SysMasterContract.TYPE + " = ?",
                new String[]{SysMasterContract.USER});
    }

    /**
     * 删除各表的最后更新时间记录
     */
    public static synchronized int clearExtraRecords(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Leaves the User rows in place; returns how many rows were removed.
        return resolver.delete(SysMasterContract.CONTENT_URI, SysMasterContract.TYPE + " = ?",
                new String[]{SysMasterContract.LAST_MODIFY_TIME});
    }
}
