/*
 * Click handler on the registration screen that empties the code, password and invite-code fields,
 * then steps back through the fragment's handleBack. The click is reported to the tracing library
 * before anything else.
 */
package com.alnevio.fund.activities.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RegisterClearClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    RegisterClearClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        fragment.validCodeEdit.setText("");
        fragment.pwdEdit.setText("");
        fragment.inviteCodeEdit.setText("");
        fragment.handleBack();
    }
}
