/*
 * Left-button handler for the "identity already exists" dialog: it records the click for tracing
 * and then closes the auth activity held by the callback that built the dialog.
 */
package com.u51.android.rpb.activity.identity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DismissClickListener implements View.OnClickListener {

    final IdentityExistCallback callback;

    DismissClickListener(IdentityExistCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        callback.activity.finish();
    }

}
