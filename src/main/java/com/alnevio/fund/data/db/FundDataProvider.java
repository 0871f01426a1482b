/*
 * Exposes a local SQLite database through a content provider. A static UriMatcher turns each
 * incoming URI into a code, and each CRUD method switches on that code to pick the SysMaster or
 * University table, or, for the raw query path, to run the selection string itself as SQL. The
 * database comes from the helper built in onCreate, so every other method relies on onCreate
 * having run first. All database calls go through the NBSSQLiteInstrumentation wrappers rather
 * than straight to SQLiteDatabase, and applyBatch runs its operations back through these same
 * methods inside one transaction.
 */
package com.alnevio.fund.data.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alnevio.fund.data.db.contract.SysMasterContract;
import com.alnevio.fund.data.db.contract.UniversityContract;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;

public class FundDataProvider extends ContentProvider {

    /**
     * Not final: the contracts copy this value into their static CONTENT_URI fields when their
     * classes load, so a later reassignment would not reach URIs built earlier.
     */
    public static String AUTHORITY = "com.alnevio.fund";
    /**
     * On this URI, query treats the selection argument as a complete SQL statement and ignores
     * projection and sort.
     */
    public static Uri RAW_QUERY_URI = Uri.parse("content://" + AUTHORITY + "/raw_query");
    public static Uri RAW_INSERT_URI = Uri.parse("content://" + AUTHORITY + "/raw_insert");

    /**
     * Match codes returned by uriMatcher; every switch below branches on them, and a URI that
     * matches none yields NO_MATCH and falls through every switch.
     */
    private static final int RAW_QUERY = 1;
    private static final int RAW_INSERT = 2;
    private static final int SYS_MASTER = 3;
    private static final int UNIVERSITY = 4;


    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        //原生查询
        uriMatcher.addURI(AUTHORITY, "raw_query", RAW_QUERY);
        //原生插入
        uriMatcher.addURI(AUTHORITY, "raw_insert", RAW_INSERT);
        uriMatcher.addURI(AUTHORITY, "sysmaster", SYS_MASTER);
        uriMatcher.addURI(AUTHORITY, "university", UNIVERSITY);
    }

    /**
     * Set once in onCreate and shared by all provider methods.
     */
    private FundDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper does not open or create the file here; that waits for the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new FundDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only the two table paths have a MIME type; the raw paths and unmatched URIs return null.
        // The "dir" form marks a result that can hold many rows.
        String type = null;
        switch (uriMatcher.match(uri)) {
            case SYS_MASTER:
                type = "vnd.android.cursor.dir/vnd.alnevio.fund.sysmaster";
                break;
            case UNIVERSITY:
                type = "vnd.android.cursor.dir/vnd.alnevio.fund.university";
                break;
        }
        return type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort) {
        Cursor cursor = null;

        // The first call may create or upgrade the database through FundDatabaseHelper.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        switch (uriMatcher.match(uri)) {
            case RAW_QUERY:
                // Selection is the whole SQL text and selectionArgs bind its ? placeholders; for
                // example UniversityLoader passes "select count(*) from University" and reads
                // column 0.
                cursor = NBSSQLiteInstrumentation.rawQuery(db, selection, selectionArgs);
                break;
            case SYS_MASTER:
                // The two nulls are groupBy and having, so table queries never group.
                cursor = NBSSQLiteInstrumentation.query(db, SysMasterContract.TABLE_NAME, projection, selection, selectionArgs, null, null, sort);
                break;
            case UNIVERSITY:
                cursor = NBSSQLiteInstrumentation.query(db, UniversityContract.TABLE_NAME, projection, selection, selectionArgs, null, null, sort);
                break;
        }

        // Null for unmatched URIs, including RAW_INSERT_URI.
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case SYS_MASTER:
                long sysMasterId = NBSSQLiteInstrumentation.insert(db, SysMasterContract.TABLE_NAME, null, values);
                if (sysMasterId > 0) {
                    return ContentUris.withAppendedId(SysMasterContract.CONTENT_URI, sysMasterId);
                }
                break;
            case UNIVERSITY:
                long universityId = NBSSQLiteInstrumentation.insert(db, UniversityContract.TABLE_NAME, null, values);
                if (universityId > 0) {
                    return ContentUris.withAppendedId(UniversityContract.CONTENT_URI, universityId);
                }
                break;
        }

        // Reached on insert failure or an unmatched URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 for unmatched URIs, so callers cannot tell a bad URI from no matching rows. A
        // null selection deletes every row of the table.
        int rows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case SYS_MASTER:
                rows = NBSSQLiteInstrumentation.delete(db, SysMasterContract.TABLE_NAME, selection, selectionArgs);
                break;
            case UNIVERSITY:
                rows = NBSSQLiteInstrumentation.delete(db, UniversityContract.TABLE_NAME, selection, selectionArgs);
                break;
        }
        return rows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same rule as delete: 0 for unmatched URIs, and a null selection updates every row.
        int rows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case SYS_MASTER:
                rows = NBSSQLiteInstrumentation.update(db, SysMasterContract.TABLE_NAME, values, selection, selectionArgs);
                break;
            case UNIVERSITY:
                rows = NBSSQLiteInstrumentation.update(db, UniversityContract.TABLE_NAME, values, selection, selectionArgs);
                break;
        }
        return rows;
    }

    /**
     * 所有操作在同一事务中执行，任一操作失败则全部回滚
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // The provider's insert, update and delete take their database from the same helper, so
        // the writes that the operations make join the transaction opened here.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int ops = operations.size();
            ContentProviderResult[] results = new ContentProviderResult[ops];
            for (int i = 0; i < ops; i++) {
                // Passing results and i lets an operation use back-references to results of
                // earlier operations; an exception leaves the loop before setTransactionSuccessful
                // is reached.
                results[i] = operations.get(i).apply(this, results, i);
            }

            db.setTransactionSuccessful();
            return results;
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise every write made by the
            // batch is rolled back.
            db.endTransaction();
        }
    }
}
