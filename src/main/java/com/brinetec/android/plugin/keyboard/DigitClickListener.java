/*
 * Handles each digit key of the password keyboard, including the X key. It appends the key's label
 * to the shared digit string, inserting a space every four digits when grouping is on, and stops
 * at the maximum length.
 */
package com.brinetec.android.plugin.keyboard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

final class DigitClickListener implements View.OnClickListener {
    final PasswordKeyboard keyboard;

    DigitClickListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Undoes the red error background set by ConfirmListener, once per error.
        if (keyboard.errorShown && keyboard.inputField != null) {
            int bgId = PrefsStore.getResourceId(keyboard.context, "brinetec_keyboard_pw_bg0", "drawable");
            this.keyboard.inputField.setBackgroundResource(bgId);
            keyboard.errorShown = false;
        }

        // The view must be a Button. Its label is what gets appended, so the X key appends its own
        // text.
        Button digitBtn = (Button) v;
        digitBtn.setPressed(true);
        String digitValue = digitBtn.getText().toString();

        // The limit counts digits only. With a maximum of 16 and grouping on, "1234 5678 9012
        // 3456" is full.
        int currentLength = keyboard.groupBySpace ? keyboard.digits.replace(" ", "").length() : keyboard.digits.length();
        if (currentLength < keyboard.maxLength) {
            // Insert a space after every group of four digits
            if (keyboard.groupBySpace && keyboard.digits.length() != 0 && (keyboard.digits.length() + 1) % 5 == 0) {
                keyboard.digits += " " + digitValue;
            } else {
                keyboard.digits += digitValue;
            }
            keyboard.inputField.setText(keyboard.digits);
            keyboard.inputField.setSelection(keyboard.digits.length());
        }
    }
}
