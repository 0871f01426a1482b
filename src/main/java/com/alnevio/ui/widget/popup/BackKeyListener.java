/*
 * Key listener set on a popup's content view that dismisses the popup when back is pressed.
 */
package com.alnevio.ui.widget.popup;

import android.view.KeyEvent;
import android.view.View;

/** 按键监听 */
final class BackKeyListener implements View.OnKeyListener {
    final BasePopupWindow popupWindow;

    BackKeyListener(BasePopupWindow basePopupWindow) {
        popupWindow = basePopupWindow;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean intercept = false;
        switch (keyCode) {
            // 拦截back按键事件，关闭popupWindow
            case KeyEvent.KEYCODE_BACK:
                popupWindow.dismiss();
                // Returning true consumes the back key; every other key returns false and is
                // passed on.
                intercept = true;
                break;

            default:
                break;
        }
        return intercept;
    }
}
