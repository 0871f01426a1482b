package com.alnevio.fund.activities.rp.realinfo;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Back button on the school screen; it confirms the typed input rather than discarding it.
 */
final class SchoolBackClickListener implements View.OnClickListener
{
    final SelectSchoolActivity activity;

    SchoolBackClickListener(SelectSchoolActivity paramSelectSchoolActivity)
    {
        this.activity = paramSelectSchoolActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Reports the click to the tracing agent before handling it.
        NBSEventTrace.onClickEvent(paramView);
        SelectSchoolActivity.submitSchool(this.activity);
    }
}
