/*
 * Enables the submit button only when both the name and id-number inputs are non-empty. One
 * instance watches both fields, so an edit in either field rechecks both.
 */
package com.alnevio.fund.realnameauth;

import android.text.Editable;
import android.text.TextWatcher;

import com.alnevio.fund.util.StringUtils;

final class TextChangeWatcher implements TextWatcher {

    final RealNameView view;

    TextChangeWatcher(RealNameView realNameView) {
        view = realNameView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only emptiness is tested, so which field each local holds does not change the outcome.
        String code = view.realNameInput.getText().toString();
        String name = view.idCardInput.getText().toString();
        if (StringUtils.isEmpty(code) || StringUtils.isEmpty(name)) {
            view.submitButton.setEnabled(false);
        } else {
            view.submitButton.setEnabled(true);
        }
    }
}
