/*
 * Handles the backspace key of the password keyboard. It trims the shared digit string, then
 * rewrites the input field with the cursor at the end. When digits are grouped, a trailing space
 * is removed together with the digit after it.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BackspaceListener implements View.OnClickListener {
    final PasswordKeyboard keyboard;

    BackspaceListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // An empty string is left as it is, so backspace does nothing.
        if (keyboard.digits.length() > 0) {
            // Grouped lengths 6, 11, 16 end in a space plus one digit, so both are removed, e.g.
            // "1234 5" becomes "1234".
            if (keyboard.groupBySpace && keyboard.digits.length() % 5 == 1 && keyboard.digits.length() > 1) {
                keyboard.digits = keyboard.digits.substring(0, keyboard.digits.length() - 2);
            } else {
                keyboard.digits = keyboard.digits.substring(0, keyboard.digits.length() - 1);
            }
            // The field is reset from the shared string, so the field and the string always end up
            // with the same text.
            keyboard.inputField.setText(keyboard.digits);
            keyboard.inputField.setSelection(keyboard.digits.length());
        }
    }
}
