package com.alnevio.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DensityUtil {

    /**
     * Converts dip units to pixels depending on the density of the display.
     */
    public static int dpToPx(Context c, int dp) {
        // Without a Context there are no display metrics, so 0 px is returned.
        if (c == null) {
            return 0;
        }

        Resources r = c.getResources();
        // The cast drops the fraction: 3 dp at density 1.5 is 4.5, giving 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
