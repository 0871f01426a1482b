/*
 * Runnable posted after a popup is shown that calls its onShown hook when the message runs.
 */
package com.alnevio.ui.widget.popup;

/** PopupWindow 显示时的回调Runnable */
final class ShowCallbackRunnable implements Runnable {
    final BasePopupWindow popupWindow;

    ShowCallbackRunnable(BasePopupWindow basePopupWindow) {
        popupWindow = basePopupWindow;
    }

    @Override
    public final void run() {
        popupWindow.onShown();
    }
}
