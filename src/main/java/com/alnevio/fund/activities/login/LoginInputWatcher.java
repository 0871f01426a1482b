/*
 * Watches login text input and empties the password field whenever its whole content equals one
 * fixed string. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.alnevio.fund.activities.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginInputWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole field text is compared on each change, so a partial match leaves it alone.
        // Clearing fires another change, which then sees an empty field and stops.
        if ("~~))((**&&^^%%$$##@@".equals(activity.passwordInput.getText().toString())) {
            activity.passwordInput.setText("");
        }
    }
}
