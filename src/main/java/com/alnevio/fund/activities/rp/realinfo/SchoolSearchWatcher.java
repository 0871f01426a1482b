package com.alnevio.fund.activities.rp.realinfo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import com.alnevio.fund.data.db.contract.UniversityContract;
import com.alnevio.fund.util.StringUtils;

/**
 * Re-queries the university table on every edit and swaps the result into the school list adapter.
 */
final class SchoolSearchWatcher implements TextWatcher
{
    final SelectSchoolActivity activity;

    SchoolSearchWatcher(SelectSchoolActivity paramSelectSchoolActivity)
    {
        this.activity = paramSelectSchoolActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable)
    {
        Cursor localCursor = null;
        String str = paramEditable.toString();
        ContentResolver localContentResolver = this.activity.getApplicationContext().getContentResolver();
        // When no resolver is available the cursor stays null, so the list is cleared rather than
        // left showing stale rows.
        if (localContentResolver != null)
        {
            // Quotes, percent signs and question marks are stripped because the text is pasted
            // straight into a LIKE clause; "a'b%" becomes "ab", giving name like '%ab%'.
            String str2 = StringUtils.nullToEmpty(str);
            String str3 = str2.replace("'", "");
            String str4 = str3.replace("%", "");
            String str5 = str4.replace("?", "");
            StringBuffer localStringBuffer = new StringBuffer();
            localStringBuffer.append("name like '%").append(str5).append("%'");
            String str6 = localStringBuffer.toString();
            localCursor = localContentResolver.query(UniversityContract.CONTENT_URI, null, str6, null, null);
        }
        // changeCursor closes the previous cursor, so each query result is released on the next
        // keystroke.
        this.activity.schoolAdapter.changeCursor(localCursor);
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
