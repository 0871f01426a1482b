package com.alnevio.fund.activities.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A notice with a title, a message and one button that closes it.
 */
public final class TipDialog extends AlertDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void setMessage(String message) {
        super.setMessage(message);
    }

    public void setButtonText(String text) {
        setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
    }
}
