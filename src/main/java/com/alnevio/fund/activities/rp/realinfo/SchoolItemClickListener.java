package com.alnevio.fund.activities.rp.realinfo;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.util.UiHelper;

/**
 * Item click handler for the school list; returns the chosen school name to the caller.
 */
final class SchoolItemClickListener implements AdapterView.OnItemClickListener
{
    final SelectSchoolActivity activity;

    SchoolItemClickListener(SelectSchoolActivity paramSelectSchoolActivity)
    {
        this.activity = paramSelectSchoolActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Items are cursor rows positioned at the clicked index; a null row does nothing.
        Cursor localCursor = (Cursor)paramAdapterView.getItemAtPosition(paramInt);
        if (localCursor != null)
        {
            // The keyboard is hidden before finishing so it does not linger over the previous
            // screen.
            UiHelper.hideKeyboard(this.activity, this.activity.schoolInput);
            String str = localCursor.getString(localCursor.getColumnIndex("name"));
            Intent localIntent = new Intent();
            // The caller reads the name from the "school" extra with result RESULT_OK (-1).
            localIntent.putExtra("school", str);
            this.activity.setResult(-1, localIntent);
            this.activity.finish();
        }
    }
}
