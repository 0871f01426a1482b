/*
 * Removes the last character of the dialog's CVN field. When one character or none is left, the
 * field is cleared to null.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DeleteLastListener implements View.OnClickListener {
    final InputDialog dialog;

    DeleteLastListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        String str = dialog.cvnField.getText().toString();
        if (str != null && str.length() > 1) {
            str = str.substring(0, str.length() - 1);
            dialog.cvnField.setText(str);
        } else {
            dialog.cvnField.setText(null);
        }
    }
}
