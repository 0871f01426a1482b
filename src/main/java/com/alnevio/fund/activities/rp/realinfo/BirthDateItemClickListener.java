/*
 * Turns a tap on a birth-year row into an OK result for the calling screen and then closes that
 * screen.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BirthDateItemClickListener implements AdapterView.OnItemClickListener {

    final BirthDateActivity activity;
    
    BirthDateItemClickListener(BirthDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position becomes the year by adding 1901, so row 0 gives 1901 and row 89 gives
        // 1990.
        intent.putExtra("birth_year", 1901 + position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
