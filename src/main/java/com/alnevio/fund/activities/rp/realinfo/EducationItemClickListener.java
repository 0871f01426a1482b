/*
 * Returns the education code of a tapped row to the calling screen under edu_code with RESULT_OK,
 * then closes that screen.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class EducationItemClickListener implements AdapterView.OnItemClickListener {

    final EducationActivity activity;
    
    EducationItemClickListener(EducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Education education = (Education) parent.getItemAtPosition(position);
        // A row whose adapter item is null is ignored, so the screen stays open and no result is
        // set.
        if (education != null) {
            Intent intent = new Intent();
            intent.putExtra("edu_code", education.getCode());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
