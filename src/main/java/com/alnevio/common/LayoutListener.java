/*
 * On each global layout pass, compares the decor view's bottom with the bottom of the window's
 * visible frame and treats a gap over 100 dp as the keyboard being up. State lives on the owning
 * KeyboardWatcher, and its listener is called only when that state flips.
 */
package com.alnevio.common;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    LayoutListener(KeyboardWatcher watcher) {
        owner = watcher;
    }

    final KeyboardWatcher owner;

    @Override
    public final void onGlobalLayout() {
        // 获取可见区域
        Rect visibleDisplayFrame = new Rect();
        View topView = this.owner.rootView;
        // The visible frame leaves out the area the keyboard covers, so its bottom rises while the
        // keyboard is shown.
        topView.getWindowVisibleDisplayFrame(visibleDisplayFrame);

        // 获取diaplayMetrics
        DisplayMetrics displayMetrics = topView.getResources().getDisplayMetrics();

        // 底部被遮挡超过100dp时视为软键盘已弹出
        if (topView.getBottom() - visibleDisplayFrame.bottom > (100 * displayMetrics.density)) {
            // Reached when the covered gap exceeds 100 dp: at density 3.0 that is 300 px, so a 900
            // px gap lands here, and the listener hears true only if the keyboard was not already
            // marked shown.
            if (!owner.keyboardShown) {
                if (owner.listener != null) {
                    owner.listener.onVisibilityChanged(true);
                }
            }
            owner.keyboardShown = true;
        } else {
            // Reports false only on a shown-to-hidden change; the null checks let the watcher run
            // before any listener is set.
            if (owner.keyboardShown) {
                if (owner.listener != null) {
                    owner.listener.onVisibilityChanged(false);
                }
            }
            owner.keyboardShown = false;
        }
    }
}
