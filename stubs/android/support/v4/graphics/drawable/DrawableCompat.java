/*
 * Stand-in for the support library's DrawableCompat (support-v4 r7 has none): platform drawables
 * tint themselves, so wrap hands back the drawable and setTint/setTintList are the platform calls.
 */
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
