/*
 * Two-button dialog with a title, a linkable agreement text and a checkbox. Its views are looked
 * up and its listeners attached only in onPostSetup, so the setters, uncheck and isChecked rely on
 * that step having run. Either button dismisses the dialog and reports to a single
 * DialogInterface.OnClickListener.
 */
package com.u51.android.rpb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnevio.rptheme.ui.dialog.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.R2;

public final class CheckboxDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView agreementView;
    private CheckBox checkBox;

    private DialogInterface.OnClickListener buttonListener;

    public CheckboxDialog(Context context) {
        super(context);
        setContentView(R2.layout.dialog_checkbox);
    }

    @Override
    public void onPostSetup() {
        super.onPostSetup();
        titleView = (TextView) findViewById(R2.id.tv_title);
        agreementView = (TextView) findViewById(R2.id.tv_agreement);
        checkBox = (CheckBox) findViewById(R2.id.checkbox);

        findViewById(R2.id.btn_left).setOnClickListener(this);
        findViewById(R2.id.btn_right).setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(new CheckboxChangeListener(this));
        checkBox.setPadding(0, 0, 0, 0);
    }

    /**
     * setMessage and setTitle write the same title view and make it visible, so the later call
     * wins.
     */
    public void setMessage(String message) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(message);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleId);
    }

    /**
     * LinkMovementMethod lets link spans inside the agreement text respond to taps.
     */
    public void setAgreement(Spanned agreement) {
        agreementView.setText(agreement);
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        buttonListener = listener;
    }

    /**
     * The left button reports which 0 and the right which 1, each after dismissing; with no
     * listener set the dialog just closes.
     */
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R2.id.btn_left) {
            dismiss();
            if (buttonListener != null) {
                buttonListener.onClick(this, 0);
            }
        } else if (v.getId() == R2.id.btn_right) {
            dismiss();
            if (buttonListener != null) {
                buttonListener.onClick(this, 1);
            }
        }
    }

    /**
     * Reads and writes the checkbox directly, so the result reflects the user's last tap as well
     * as earlier calls.
     */
    public void uncheck() {
        checkBox.setChecked(false);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
