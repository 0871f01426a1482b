/*
 * Shows a centered, fully opaque loan dialog from the dialog_loan_yilian layout and exposes its
 * text views, buttons and the bank-info and payment-amount containers so a caller can fill them in
 * and show or hide them. The constructor looks up every view once, and the getters return those
 * cached references. The left button is the only control wired here, and it closes the dialog. The
 * right button gets its behavior from whoever calls getRightButton.
 */
package com.alnevio.fund.activities.loan.dialog;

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

public final class LoanYilianDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView paymentAmountText;
	private View paymentAmountLayout;
	private TextView monthFeeText;
	private TextView overdueText;
	private TextView defaultText;
	private Button leftButton;
	private Button rightButton;
	private TextView bankInfoText;
	private View bankInfoLayout;
	private TextView repayTypeSwitchText;
	private TextView repayTypeTitleText;
	private TextView repayDesText;

	public LoanYilianDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_loan_yilian);
		Window window = getWindow();
		// 17 is Gravity.CENTER, so the dialog is centered on screen.
		window.setGravity(17);
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		// Full opacity only applies after the changed attributes are written back on the next
		// line.
		localLayoutParams.alpha = 1.0F;
		window.setAttributes(localLayoutParams);
		paymentAmountText = (TextView) findViewById(R.id.Textview_Loan_Payment_Amount);
		paymentAmountLayout = findViewById(R.id.LinearLayout_Loan_Payment_Amount);
		monthFeeText = (TextView) findViewById(R.id.Textview_Loan_MonthFee);
		overdueText = (TextView) findViewById(R.id.Textview_Loan_Overdue);
		defaultText = (TextView) findViewById(R.id.Textview_Loan_Ordefault);
		leftButton = (Button) findViewById(R.id.Button_Left);
		rightButton = (Button) findViewById(R.id.Button_Right);
		// The bank-info ids are spelled differently from the other loan dialog's (TextView_
		// prefix, RelativeLayout container), so they must match dialog_loan_yilian exactly or
		// findViewById returns null.
		bankInfoText = (TextView) findViewById(R.id.TextView_Loan_BankInfo);
		bankInfoLayout = findViewById(R.id.RelativeLayout_Loan_BankInfo);
		repayTypeSwitchText = (TextView) findViewById(R.id.TextView_Repay_Type_Swtich);
		repayTypeTitleText = (TextView) findViewById(R.id.TextView_Repay_Type_Title);

		// The description view uses an id specific to this layout.
		repayDesText = (TextView) findViewById(R.id.TextView_Loan_Repatment_Rp_Des_Yilian);
		// Only the left button routes to onClick. The right button stays inert unless a caller
		// adds a listener.
		leftButton.setOnClickListener(this);
	}

	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setCancelable(true);
	}

	public final void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Other views are ignored. The left button just dismisses the dialog.
		if (view.getId() == R.id.Button_Left)
			dismiss();
	}

	public final TextView getPaymentAmount() {
		return paymentAmountText;
	}

	public final TextView getMonthFee() {
		return monthFeeText;
	}

	public final Button getLeftButton() {
		return leftButton;
	}

	public final Button getRightButton() {
		return rightButton;
	}

	public final TextView getOverdue() {
		return overdueText;
	}

	public final TextView getBankInfo() {
		return bankInfoText;
	}

	/**
	 * Returns the container of the bank row, so a caller can hide the label and value together.
	 */
	public final View getBankInfoLayout() {
		return bankInfoLayout;
	}

	public final TextView getRepayTypeSwitch() {
		return repayTypeSwitchText;
	}

	public final TextView getRepayTypeTitle() {
		return repayTypeTitleText;
	}

	public final View getPaymentAmountLayout() {
		return paymentAmountLayout;
	}

	public final TextView getDefault() {
		return defaultText;
	}
}
