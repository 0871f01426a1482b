/*
 * Sets up a numeric `KeyboardView` for a password dialog. Key presses flow through
 * `KeyboardActionListener` into `inputText`, touches on `inputText` go through
 * `EditTextTouchListener`, and deletes go to the `GridPasswordView`. `inputText`, `dialog` and
 * `passwordView` are package-visible, so both listeners read them from this instance when events
 * arrive. `show` and `hide` only toggle the keyboard view's visibility.
 */
package com.alnevio.fund.util;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;

public final class PasswordKeyboard {
    private KeyboardView keyboardView;
    private Keyboard keyboard;
    private KeyboardView.OnKeyboardActionListener actionListener;
    EditText inputText;// 输入框
    Dialog dialog;
    GridPasswordView passwordView;

    public PasswordKeyboard(Dialog dialog, Context context, GridPasswordView passwordView, KeyboardView keyboardView, EditText inputText) {
        this.inputText = inputText;
        this.dialog = dialog;
        this.passwordView = passwordView;
        keyboard = new Keyboard(context, R.xml.keyboardnumber);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        // The listener keeps a reference to this instance, so the fields it reads are assigned
        // above, before any key can reach it.
        actionListener = new KeyboardActionListener(this);
        keyboardView.setOnKeyboardActionListener(actionListener);
        this.keyboardView = keyboardView;
        this.inputText.setOnTouchListener(new EditTextTouchListener(this));
    }

    public void show() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // `INVISIBLE` keeps the keyboard's layout space, unlike `GONE`.
        keyboardView.setVisibility(View.INVISIBLE);
    }
}
