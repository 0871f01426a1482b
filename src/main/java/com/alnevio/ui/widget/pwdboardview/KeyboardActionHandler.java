/*
 * Turns key codes from the board's on-screen keyboard into edits of the password. Code 4876 asks
 * the callback to confirm, and -5 (the Keyboard.KEYCODE_DELETE value) removes the last character.
 * Any other code is inserted as a character at the cursor of the grid's edit field. Press,
 * release, text and swipe events are ignored.
 */
package com.alnevio.ui.widget.pwdboardview;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    final PwdBoardView boardView;

    KeyboardActionHandler(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    public final void onText(CharSequence text) {
    }

    public final void onRelease(int primaryCode) {
    }

    public final void onPress(int primaryCode) {
    }

    public final void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = this.boardView.editText.getText();
        int start = this.boardView.editText.getSelectionStart();
        if (primaryCode == 4876) {
            if (this.boardView.callback != null) {
                this.boardView.callback.onConfirm();
            }
        } else if (primaryCode == -5) {
            // Deletion goes through the password view rather than the editable. For example, "123"
            // becomes "12", and a one-character or empty password becomes "".
            String input = this.boardView.passwordView.getPassWord();
            int length = input.length();
            this.boardView.passwordView.setPassword(length <= 1 ? "" : input.substring(0, length - 1));
        } else {
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    public final void swipeUp() {
    }

    public final void swipeRight() {
    }

    public final void swipeLeft() {
    }

    public final void swipeDown() {
    }
}
