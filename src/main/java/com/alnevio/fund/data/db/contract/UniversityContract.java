/*
 * Names the University table, its provider URI and its four text columns, and builds the CREATE
 * statement run by FundDatabaseHelper.
 */
package com.alnevio.fund.data.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

import com.alnevio.fund.data.db.FundDataProvider;

public final class UniversityContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://" + FundDataProvider.AUTHORITY + "/university");

    public static final String TABLE_NAME = "University";

    public static final String NAME = "name";
    public static final String DEPARTMENT = "department";
    public static final String CITY = "city";
    public static final String LEVEL = "level";

    /**
     * Yields "CREATE TABLE IF NOT EXISTS University(_id INTEGER PRIMARY KEY AUTOINCREMENT,name
     * TEXT DEFAULT '',department ...,level TEXT DEFAULT '')".
     */
    public static String getCreateSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(");
        sql.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(NAME).append(" TEXT DEFAULT '',");
        sql.append(DEPARTMENT).append(" TEXT DEFAULT '',");
        sql.append(CITY).append(" TEXT DEFAULT '',");
        sql.append(LEVEL).append(" TEXT DEFAULT ''");
        sql.append(")");
        return sql.toString();
    }
}
