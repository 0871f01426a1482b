/*
 * Handles the confirm key of the password keyboard. Input of at least the minimum length is passed
 * to the callback and the popup is dismissed. Shorter input gives a toast, a red field background
 * and a flag, and the keyboard stays open.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

final class ConfirmListener implements View.OnClickListener {
    final PasswordKeyboard keyboard;

    ConfirmListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // A minimum of zero or less skips the length check.
        if (keyboard.minLength > 0) {
            // Spaces added by grouping are not counted, e.g. "1234 56" counts as 6 digits.
            int currentLength = keyboard.groupBySpace ? keyboard.digits.replace(" ", "").length() : keyboard.digits.length();
            if (currentLength < keyboard.minLength) {
                String str = "输入位数少于" + keyboard.minLength + "位数";
                Toast.makeText(keyboard.context, str, Toast.LENGTH_LONG).show();
                int bg = PrefsStore.getResourceId(keyboard.context, "brinetec_keyboard_red_bg", "drawable");
                if (bg > 0 && keyboard.inputField != null) {
                    keyboard.inputField.setBackgroundResource(bg);
                }
                // DigitClickListener checks this flag and restores the normal background on the
                // next key press.
                keyboard.errorShown = true;
                return;
            }
        }
        keyboard.callback.onPasswordEntered(keyboard.digits);
        keyboard.dismiss();
    }
}
