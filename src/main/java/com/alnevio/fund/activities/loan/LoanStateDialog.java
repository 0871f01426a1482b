package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Centred dialog with a title, a message, a submit button and a close icon.
 */
public final class LoanStateDialog extends Dialog implements View.OnClickListener {
    private Button submitButton;

    private TextView titleView;
    private TextView messageView;
    private View.OnClickListener submitListener;

    public LoanStateDialog(Context context) {
        super(context, R.style.RP_Custom_Dialog);
        this.setContentView(R.layout.dialog_loan_state_rp);
        Window window = this.getWindow();
        window.setGravity(17);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.alpha = 1.0F;
        window.setAttributes(attrs);
        this.titleView = (TextView) this.findViewById(R.id.TextView_Dialog_Title);
        this.messageView = (TextView) this.findViewById(R.id.TextView_Dialog_Msg);
        this.submitButton = (Button) this.findViewById(R.id.Button_Dialog_Submit);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.submitButton.setOnClickListener(this);
        this.findViewById(R.id.ImageView_Dialog_Cancel).setOnClickListener(this);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // This replaces the standard window title with the layout's own title view.
        this.titleView.setText(title);
    }

    public final void setMessage(CharSequence msg) {
        this.messageView.setText(msg);
    }

    public final void setButtonText(CharSequence text) {
        this.submitButton.setText(text);
    }

    /**
     * Both buttons dismiss the dialog; only submit then calls the listener.
     */
    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.ImageView_Dialog_Cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.Button_Dialog_Submit) {
            // The dialog is dismissed before the listener runs, so the listener acts after it is
            // closed.
            this.dismiss();
            if (this.submitListener != null) {
                this.submitListener.onClick(v);
            }
        }
    }
}
