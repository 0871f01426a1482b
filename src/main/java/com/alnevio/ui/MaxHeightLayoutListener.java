/*
 * One-shot global layout listener that caps a view's height. On the first layout callback it sets
 * the layout height to maxHeight if the laid-out height is larger, then unregisters itself, so
 * later growth is not capped.
 */
package com.alnevio.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听View的GlobalLayout事件，如果View的高度超过指定限定值，则设置其布局最大高度限定值
 */
final class MaxHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final int maxHeight;
    final View view;

    MaxHeightLayoutListener(View parent, int maxHeight) {
        this.view = parent;
        this.maxHeight = maxHeight;
    }

    public final void onGlobalLayout() {
        if (view.getHeight() > maxHeight) {
            android.view.ViewGroup.LayoutParams param = view.getLayoutParams();
            // Sets the params back on the view, which requests a new layout pass.
            param.height = maxHeight;
            view.setLayoutParams(param);
        }

        // removeOnGlobalLayoutListener exists from API 16 on; older versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
