/*
 * Shows a centred dialog with an SMS code field, a countdown send button, and submit and cancel
 * buttons. The constructor inflates the layout, looks up the views and clears the code field on
 * every dismiss. onCreate then wires the buttons to this dialog's onClick. Cancel dismisses the
 * dialog, and submit is forwarded to the listener set through setSubmitListener, so callers supply
 * the submit logic and can read the code through getSmsCodeInput.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.alnevio.fund.R;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CounterDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public final class SmsCodeDialog extends Dialog implements View.OnClickListener {

    /**
     * The field is package-visible so that DismissClearListener can empty it.
     */
    EditText smsCodeInput;
    private CounterDownButton sendCodeButton;
    private Button submitButton;
    /**
     * Callers set this listener, and submit clicks are dropped while it is null.
     */
    private View.OnClickListener submitListener;

    public SmsCodeDialog(Context context) {
        super(context, R.style.RP_Custom_Dialog);
        setContentView(R.layout.dialog_invest_sms_code_dialog);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        // Views are looked up here, right after setContentView, so the getters and setConfirmText
        // work before show().
        this.smsCodeInput = (EditText) findViewById(R.id.EditText_Sms_Code);
        this.sendCodeButton = (CounterDownButton) findViewById(R.id.CounterDownButton_Sms_Code);
        this.submitButton = (Button) findViewById(R.id.Button_Dialog_Submit);
        this.setOnDismissListener(new DismissClearListener(this));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        this.setCanceledOnTouchOutside(false);

        // Button listeners are attached in onCreate, so clicks are handled only once the dialog
        // has been created by showing it.
        this.submitButton.setOnClickListener(this);
        findViewById(R.id.Button_Dialog_Cancel).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Cancel goes through UiHelper.dismissDialog, which also triggers the listener that clears
        // the code field on dismiss.
        if (v.getId() == R.id.Button_Dialog_Cancel) {
            UiHelper.dismissDialog(this);
        } else if (v.getId() == R.id.Button_Dialog_Submit) {
            if (this.submitListener != null) {
                this.submitListener.onClick(v);
            }
        }
    }

    public final void setSubmitListener(View.OnClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * Changes the submit button's label, and can be called before show() because the button is
     * found in the constructor.
     */
    public final void setConfirmText(String text) {
        this.submitButton.setText(text);
    }

    public final EditText getSmsCodeInput() {
        return this.smsCodeInput;
    }

    public final CounterDownButton getSendCodeButton() {
        return this.sendCodeButton;
    }
}
