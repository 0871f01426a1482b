/*
 * Fills the University table from the bundled asset "university.txt". It first counts rows through
 * the raw query URI: more than 1000 counts as already loaded, and otherwise the table is emptied
 * and the file is imported with one provider insert per valid line. The method is static
 * synchronized, so two calls in one process do not import at the same time.
 */
package com.alnevio.fund.data.db.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alnevio.fund.data.db.FundDataProvider;
import com.alnevio.fund.data.db.contract.UniversityContract;
import com.alnevio.fund.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class UniversityLoader {

    public static synchronized void loadUniversities(Context context) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return;
        }

        boolean exist = false;
        StringBuffer sql = new StringBuffer();
        sql.append("select count(*) from ").append(UniversityContract.TABLE_NAME);
        Cursor cursor = resolver.query(FundDataProvider.RAW_QUERY_URI, null, sql.toString(), null, null);
        try {
            // A null or empty cursor leaves exist false without the delete, so the import still
            // runs on top of whatever rows exist.
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                // For example, 1200 rows skip loading, while 300 rows, such as a partial earlier
                // import, are deleted so the reload does not duplicate them.
                if (count > 1000) {
                    exist = true;
                } else {
                    resolver.delete(UniversityContract.CONTENT_URI, null, null);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Logger.debug();

        if (exist) {
            return;
        }

        try {
            InputStreamReader reader = new InputStreamReader(context.getResources().getAssets().open("university.txt"));
            BufferedReader bufReader = new BufferedReader(reader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // A line must split into exactly five fields, and field 0 is not stored:
                // "a,Name,Dept,City,Level" works. String.split drops trailing empty strings, so a
                // line whose last field is empty gives four fields and is skipped.
                String[] infos = line.split(",");
                if (infos != null && infos.length == 5) {
                    ContentValues value = new ContentValues();
                    value.put(UniversityContract.NAME, infos[1]);  //name
                    value.put(UniversityContract.DEPARTMENT, infos[2]);  //department
                    value.put(UniversityContract.CITY, infos[3]);  //city
                    value.put(UniversityContract.LEVEL, infos[4]);  //level
                    // Each insert is its own provider call with no transaction, so a failure
                    // midway leaves a partial table, which the count check on the next call
                    // clears.
                    resolver.insert(UniversityContract.CONTENT_URI, value);
                }
            }
            Logger.debug();
            reader.close();
            bufReader.close();
        } catch (IOException e) {
            // An IOException from opening or reading is printed and swallowed; rows inserted
            // before it stay.
            e.printStackTrace();
        }
    }
}
