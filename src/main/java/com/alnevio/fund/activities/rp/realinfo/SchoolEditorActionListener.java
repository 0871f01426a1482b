package com.alnevio.fund.activities.rp.realinfo;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alnevio.fund.util.UiHelper;

/**
 * Handles the keyboard action key in the school input field.
 */
final class SchoolEditorActionListener implements TextView.OnEditorActionListener
{
    final SelectSchoolActivity activity;

    SchoolEditorActionListener(SelectSchoolActivity paramSelectSchoolActivity)
    {
        this.activity = paramSelectSchoolActivity;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
    {
        boolean bool = false;
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the default handling
        // still runs.
        if (paramInt == 6)
        {
            UiHelper.hideKeyboard(this.activity, paramTextView);
            SelectSchoolActivity.submitSchool(this.activity);
            bool = true;
        }
        return bool;
    }
}
