/*
 * Turns key presses on the custom keyboard into edits of `PasswordKeyboard.inputText`. Delete is
 * handed to the grid password view's delete listener, code 4876 dismisses the keyboard's dialog,
 * and any other code is inserted as a character at the cursor. Swipe, text, press and release
 * callbacks do nothing.
 */
package com.alnevio.fund.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.alnevio.fund.widget.girdpassword.imebugfixer.ImeDelBugFixedEditText;

final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final PasswordKeyboard keyboard;

    KeyboardActionListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void swipeUp() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The text and cursor position are read before branching, but only the insert branch below
        // uses them.
        Editable editable = keyboard.inputText.getText();
        int start = keyboard.inputText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退
            ImeDelBugFixedEditText.OnDeleteListener onDeleteListener = keyboard.passwordView.getOnDeleteListener();
            // With no delete listener registered on the password view, delete keys are ignored.
            if (onDeleteListener != null) {
                onDeleteListener.onDeleteClick();
            }
        } else if (primaryCode == 4876) { // 取消
            UiHelper.dismissDialog(keyboard.dialog);
        } else {
            // The key code is cast straight to `char`, so the layout's codes must be character
            // codes. For example, code 49 inserts "1".
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }
}
