/*
 * Returns a tinted copy of a drawable. It clones through the constant state when one exists
 * (otherwise it uses the drawable itself), then wraps and mutates the result before applying the
 * tint color.
 */
package com.alnevio.ui.widget.drawable;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {

    public static Drawable tint(Drawable drawable, int color) {
        final Drawable.ConstantState state = drawable.getConstantState();
        final Drawable newDrawable = state != null ? state.newDrawable() : drawable;
        drawable = DrawableCompat.wrap(newDrawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

}
