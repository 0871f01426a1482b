/*
 * Resolves colours from theme attributes of the context. It returns the caller's fallback when the
 * attribute is missing, has another type, or the lookup throws.
 */
package com.alnevio.rptheme.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import com.alnevio.rptheme.ThemeResources;

public final class ThemeUtils {

  /**
   * A single TypedValue, created on first use and reused by every call.
   */
  private static TypedValue typedValue;

  public static int resolveColor(Context context, int attr, int fallback) {
    if (typedValue == null) {
      typedValue = new TypedValue();
    }
    try {
      final Resources.Theme theme = context.getTheme();
      if (theme != null && theme.resolveAttribute(attr, typedValue, true)) {
        // any integer value type, color ints included
        if (typedValue.type >= TypedValue.TYPE_FIRST_INT
            && typedValue.type <= TypedValue.TYPE_LAST_INT) {
          return typedValue.data;
        } else if (typedValue.type == TypedValue.TYPE_STRING) {
          // A string-typed result, such as a reference to a colour file, is looked up as a colour
          // resource by its id.
          return context.getResources().getColor(typedValue.resourceId);
        }
      }
    } catch (Exception e) {
      // ignored
    }
    return fallback;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static int resolvePrimaryColor(Context context, int defaultColor) {
    // The platform colorPrimary attribute exists from Lollipop on, and older versions read the
    // library's own primary colour attribute.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
        resolveColor(context, android.R.attr.colorPrimary, defaultColor) :
        resolveColor(context, ThemeResources.ThemeAttrs.primaryColor, defaultColor);
  }
}
