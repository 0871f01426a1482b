/*
 * Checks the expiry and CVN entries of the input dialog before confirming. On API level 11 and
 * above it checks the expiry field text; below that it checks the year and month strings. It then
 * checks the CVN length, and only when every check passes does it dismiss the dialog and report
 * month, year and CVN.
 */
package com.brinetec.android.plugin.keyboard;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

final class ExpiryConfirmListener implements View.OnClickListener {
    final InputDialog dialog;

    ExpiryConfirmListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The API level is read from the string Build.VERSION.SDK and parsed to an int.
        if ("".equals(dialog.expiryField.getText().toString()) && Integer.valueOf(Build.VERSION.SDK).intValue() >= 11) {
            int bgId = PrefsStore.getResourceId(dialog.context, "brinetec_keyboard_red_bg", "drawable");
            dialog.expiryLayout.setBackgroundResource(bgId);

            Toast.makeText(dialog.context, "请点击输入有效期", Toast.LENGTH_LONG).show();
        } else {

            // On older API levels the error is shown only when both year and month are empty.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() < 11 && "".equals(dialog.year) && "".equals(dialog.month)) {
                int bgId = PrefsStore.getResourceId(dialog.context, "brinetec_keyboard_red_bg", "drawable");
                dialog.expiryLayout.setBackgroundResource(bgId);
                Toast.makeText(dialog.context, "请输入有效期", Toast.LENGTH_LONG).show();
            } else {
                // The CVN is trimmed before its length is compared, so spaces around it do not
                // count.
                String cvn = dialog.cvnField.getText().toString().trim();
                if (cvn.length() < dialog.cvnMinLength) {
                    dialog.showError("CVN位数不宜小于" + dialog.cvnMinLength + "位", "brinetec_keyboard_red_bg");
                    dialog.cvnError = true;
                } else {
                    // The dialog is dismissed before the callback runs, and a null callback is
                    // skipped.
                    dialog.dismiss();
                    if (dialog.callback != null) {
                        dialog.callback.onConfirm(dialog.month, dialog.year, cvn);
                    }
                }
            }
        }
    }
}
