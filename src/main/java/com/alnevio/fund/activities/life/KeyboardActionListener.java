/*
 * Feeds keys from the on-screen KeyboardView into the activity's amount field. The delete code
 * removes one character before the selection end, and every other code is inserted as a character
 * at the selection start. Press, release, text and swipe callbacks are ignored.
 */
package com.alnevio.fund.activities.life;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final LifeScanCodeForPayActivity activity;

    KeyboardActionListener(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final void onKey(int i, int j[]) {
        Editable editable = activity.amountEdit.getText();
        int k = activity.amountEdit.getSelectionStart();
        // -5 is the delete key code
        if (i == -5) {
            // Both checks skip the delete on an empty field or with the selection end at 0, where
            // delete(-1, 0) would fall out of range.
            if (activity.amountEdit.getText().length() > 0 && activity.amountEdit.getSelectionEnd() > 0) {
                editable.delete(activity.amountEdit.getSelectionEnd() - 1, activity.amountEdit.getSelectionEnd());
            }
        } else {
            // The key code is cast straight to a char, so the keyboard's codes must be character
            // values; for example, code 49 inserts "1".
            editable.insert(k, Character.toString((char)i));
        }
    }

    @Override
    public final void onPress(int i) {}

    @Override
    public final void onRelease(int i) {}

    @Override
    public final void onText(CharSequence charsequence) {}

    @Override
    public final void swipeDown() {}

    @Override
    public final void swipeLeft() {}

    @Override
    public final void swipeRight() {}

    @Override
    public final void swipeUp() {}
}
