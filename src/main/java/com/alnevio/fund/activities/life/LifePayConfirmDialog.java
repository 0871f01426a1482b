/*
 * Confirmation dialog for a life payment that shows an amount and a red-packet amount and offers
 * close and pay actions. Views are looked up and wired in the constructor, so setAmounts and
 * setPayListener can be called before the dialog is shown. Both the close image and the pay button
 * route to this dialog's onClick, which dismisses the dialog and, for pay, forwards the click to
 * the listener set by the caller.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public final class LifePayConfirmDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener payListener;

    private ImageView closeView;
    private TextView amountView;
    private TextView redPacketView;
    private Button payButton;

    private double amount;
    private double redPacketAmount;

    public LifePayConfirmDialog(final Context context) {
        super(context, R.style.RP_Custom_Dialog);
        setContentView(R.layout.dialog_life_pay_confirm_info);
        final Window win = getWindow();
        // Centres the window and keeps it fully opaque by setting alpha to 1 on its layout
        // attributes.
        win.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 1f;
        win.setAttributes(lp);
        this.amountView = (TextView) this.findViewById(R.id.TextView_Consume_Amount);
        this.redPacketView = (TextView) this.findViewById(R.id.TextView_Consume_Redpackets);
        this.closeView = (ImageView) this.findViewById(R.id.ImageView_Consume_Dialog_Cancel);
        this.closeView.setOnClickListener(this);
        this.payButton = (Button) this.findViewById(R.id.Button_payment);
        this.payButton.setOnClickListener(this);
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
    }

    /**
     * Stores both values and renders each as a fixed prefix followed by
     * NumberFormatUtil.formatWithGrouping; calling it again simply overwrites the text.
     */
    public final void setAmounts(final double amount, final double redPacketAmount) {

        this.amount = amount;
        this.redPacketAmount = redPacketAmount;
        this.amountView.setText("\u00A5" + NumberFormatUtil.formatWithGrouping(this.amount));
        this.redPacketView.setText("\u00A5" + NumberFormatUtil.formatWithGrouping(this.redPacketAmount));
    }

    @Override
    public final void onClick(final View view) {
        NBSEventTrace.onClickEvent(view);
        final int id = view.getId();
        if (id == R.id.ImageView_Consume_Dialog_Cancel) {
            UiHelper.dismissDialog(this);
        } else if (id == R.id.Button_payment) {
            // The dialog is dismissed before the pay listener runs, and the listener receives the
            // pay button as its view; with no listener set, pay acts like close.
            UiHelper.dismissDialog(this);
            if (this.payListener != null) {
                this.payListener.onClick(view);
            }
        }
    }

    public final void setPayListener(final View.OnClickListener payListener) {
        this.payListener = payListener;
    }
}
