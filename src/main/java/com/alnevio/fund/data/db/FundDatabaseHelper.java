/*
 * Creates and migrates the "fund.db" file at schema version 2: a fresh database gets both tables,
 * while an upgrade from a version below 2 creates only the University table.
 */
package com.alnevio.fund.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnevio.fund.data.db.contract.SysMasterContract;
import com.alnevio.fund.data.db.contract.UniversityContract;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public final class FundDatabaseHelper extends SQLiteOpenHelper {

    public FundDatabaseHelper(Context context) {
        // Raising this number makes onUpgrade run with the stored version, so each later schema
        // change needs its own oldVersion check.
        super(context, "fund.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String sql = SysMasterContract.getCreateSql();
        NBSSQLiteInstrumentation.execSQL(db, sql);

        sql = UniversityContract.getCreateSql();
        NBSSQLiteInstrumentation.execSQL(db, sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder("onUpgrade():oldVersion=").append(oldVersion).append(",newVersion=").append(newVersion);
        Logger.debug();
        // The DDL uses CREATE TABLE IF NOT EXISTS, so this step does no harm if the table is
        // already there.
        if(oldVersion < 2) {
            String sql = UniversityContract.getCreateSql();
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }
}
