package com.alnevio.fund.activities.rp.realinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler for the industry list; returns the picked industry's code to the caller and
 * closes the screen.
 */
final class IndustryItemClickListener implements AdapterView.OnItemClickListener
{
    final IndustryActivity activity;

    IndustryItemClickListener(IndustryActivity paramIndustryActivity)
    {
        this.activity = paramIndustryActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // The adapter must hold Industry objects; a null item (for example a header position) is
        // ignored and the screen stays open.
        Industry localIndustry = (Industry)paramAdapterView.getItemAtPosition(paramInt);
        if (localIndustry != null)
        {
            Intent localIntent = new Intent();
            localIntent.putExtra("industry_code", localIndustry.getCode());
            // -1 is Activity.RESULT_OK, so the caller reads "industry_code" from the returned
            // intent.
            this.activity.setResult(-1, localIntent);
            this.activity.finish();
        }
    }
}
