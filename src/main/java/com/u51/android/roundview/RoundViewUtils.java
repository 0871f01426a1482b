package com.u51.android.roundview;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

/**
 * Shared values and helpers of the round views: the default corner radius and the pressed effect.
 */
public final class RoundViewUtils {

    /**
     * Darkens the view by a fifth while it is pressed.
     */
    public static final ColorFilter PRESSED_EFFECT = new PorterDuffColorFilter(0x33000000, PorterDuff.Mode.SRC_ATOP);

    /**
     * 4dp, in pixels of the given context.
     */
    public static int getDefaultCornerRadius(Context context) {
        return (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the view through a layer with the given filter; null clears it.
     */
    public static void setPressedEffect(View view, ColorFilter filter) {
        Paint paint = null;
        if (filter != null) {
            paint = new Paint();
            paint.setColorFilter(filter);
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    }
}
