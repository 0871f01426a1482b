/*
 * Dialog for entering an SMS code, with a countdown button. Showing it clears the input and starts
 * the countdown, and SmsCodeClickListener repeats that reset on each countdown-button tap after
 * calling any extra listener. Confirm passes the typed text to the CodeListener without closing
 * the dialog, while cancel only dismisses.
 */
package com.u51.android.rpb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnevio.rptheme.ui.dialog.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.ui.widget.CountDownButton;

public final class SmsCodeDialog extends BaseDialog implements View.OnClickListener {
    EditText codeInput;
    CountDownButton countDownButton;
    private Button confirmButton;

    private CodeListener listener;
    View.OnClickListener extraClickListener;

    public SmsCodeDialog(Context context) {
        super(context);
        setContentView(R2.layout.dialog_sms_code);
        codeInput = (EditText) findViewById(R2.id.et_code);
        countDownButton = (CountDownButton) findViewById(R2.id.btn_count_down);
        confirmButton = (Button) findViewById(R2.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R2.id.btn_cancel).setOnClickListener(this);
        countDownButton.setOnClickListener(new SmsCodeClickListener(this));
    }

    /**
     * Runs the same reset as a resend tap, so each time the dialog appears the input is empty and
     * the countdown starts over.
     */
    @Override
    public void show() {
        super.show();
        codeInput.setText("");
        countDownButton.startCountDown();
    }

    public void clearInput() {
        codeInput.setText("");
    }

    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R2.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R2.id.btn_confirm) {
            // The text is passed as typed and may be empty; the dialog stays open here.
            if (listener != null) {
                listener.onCodeEntered(codeInput.getText().toString());
            }
        }
    }

    public void setCodeListener(CodeListener listener) {
        this.listener = listener;
    }

    public void setExtraClickListener(View.OnClickListener onClickListener) {
        this.extraClickListener = onClickListener;
    }

    public interface CodeListener {
        void onCodeEntered(String text);
    }
}
