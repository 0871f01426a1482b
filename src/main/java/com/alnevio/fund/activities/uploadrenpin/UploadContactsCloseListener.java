package com.alnevio.fund.activities.uploadrenpin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Title-bar back button for the contacts prompt; only attached outside first import, and it just
 * closes the screen.
 */
final class UploadContactsCloseListener
    implements View.OnClickListener
{
    final UploadContactsActivity activity;

    UploadContactsCloseListener(UploadContactsActivity paramUploadContactsActivity)
    {
        this.activity = paramUploadContactsActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        NBSEventTrace.onClickEvent(paramView);
        this.activity.finish();
    }
}
