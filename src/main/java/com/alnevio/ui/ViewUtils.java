/*
 * Static view helpers: draw a view through a color-filtered layer paint, tint everything it draws
 * with one color, cap its height after its next layout, and make it focusable and focus it.
 */
package com.alnevio.ui;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

/**
 * View辅助工具类
 *
 */
public final class ViewUtils {

    /**
     * 设置View的图层绘制颜色
     * 使View的图层按照ColorFilter执行绘制
     */
    public static void setLayerPaint(View v, ColorFilter colorFilter) {
        Paint paint = null;
        if (colorFilter != null) {
            paint = new Paint();
            paint.setColorFilter(colorFilter);
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE; with a null paint the software layer stays but
        // draws without a filter.
        v.setLayerType(1, paint);
    }

    /**
     * 给View添加Tint
     */
    public static void setTintColor(View v, int tintColor) {
        Paint paint = new Paint();
        // SRC_IN keeps the view's alpha and replaces its colors with tintColor, so opaque pixels
        // take the tint and transparent ones stay transparent.
        ColorFilter filter = new PorterDuffColorFilter(tintColor,
                PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        v.setLayerType(1, paint);
    }

    /**
     * 限制View的垂直最大高度
     */
    public static void limitHeight(final View view, final int maxHeight) {
        // A null view is ignored; otherwise the cap is checked once, at the next global layout.
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new MaxHeightLayoutListener(view, maxHeight));
        }
    }

    /**
     * 让指定的View获取焦点
     */
    public static void focusView(View view) {
        if (view != null) {
            view.setFocusable(true);
            // Focus in touch mode lets requestFocus succeed even while the user is interacting by
            // touch.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }

}
