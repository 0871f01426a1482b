/*
 * Closes the password keyboard when the hide key is tapped.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DismissListener implements View.OnClickListener {
    final PasswordKeyboard keyboard;

    DismissListener(PasswordKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        keyboard.dismiss();
    }
}
