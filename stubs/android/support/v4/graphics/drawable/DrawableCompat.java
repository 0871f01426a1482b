/*
 * Stand-in for the support library's DrawableCompat (support-v4 r7 has none): platform drawables
 * tint themselves, so wrap hands back the drawable and setTint is the platform call.
 */
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
