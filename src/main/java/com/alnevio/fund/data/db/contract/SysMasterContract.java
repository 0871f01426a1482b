/*
 * Names the SysMaster table, its provider URI and its columns, and builds its CREATE statement.
 * Rows act as key/value entries addressed by a type and name pair, with the payload in val1 and
 * val2.
 */
package com.alnevio.fund.data.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

import com.alnevio.fund.data.db.FundDataProvider;

public final class SysMasterContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://" + FundDataProvider.AUTHORITY + "/sysmaster");

    public static final String TABLE_NAME = "SysMaster";

    /**
     * The stored column names are val1 and val2; only the constants carry the EXTINFO names.
     */
    public static final String EXTINFO1 = "val1";
    public static final String EXTINFO2 = "val2";

    public static final String USER_ID = "user_id";
    public static final String TYPE = "type";
    public static final String NAME = "name";

    /**
     * These are values written into the type and name columns, not column names; UserInfoStore
     * uses USER as a type, CURRENT_USER_INFO and USER_LINK_INFO as names, and LAST_MODIFY_TIME as
     * a type whose name is a table name.
     */
    public static final String USER = "User";
    public static final String CURRENT_USER_INFO = "CurrentUserInfo";
    public static final String USER_LINK_INFO = "UserLinkInfo";
    public static final String LAST_MODIFY_TIME = "LastModifyTime";

    /**
     * Yields "CREATE TABLE IF NOT EXISTS SysMaster(_id INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT
     * DEFAULT '',...)"; every text column defaults to '', so a key left out of ContentValues
     * stores an empty string rather than NULL.
     */
    public static String getCreateSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(");
        sql.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append(TYPE).append(" TEXT DEFAULT '',");
        sql.append(USER_ID).append(" TEXT DEFAULT '',");
        sql.append(NAME).append(" TEXT DEFAULT '',");
        sql.append(EXTINFO1).append(" TEXT DEFAULT '',");
        sql.append(EXTINFO2).append(" TEXT DEFAULT ''");
        sql.append(")");
        return sql.toString();
    }
}
