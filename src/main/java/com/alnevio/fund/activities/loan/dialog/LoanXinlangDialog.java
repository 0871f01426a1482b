/*
 * Shows a centered, fully opaque loan dialog built from the dialog_loan_xinlang layout and gives
 * the caller its views to fill in the payment amount, monthly fee, overdue, default, repayment
 * type, description and bank text. The constructor looks up every view once and caches it in a
 * field, and each getter returns that cached reference. Only the left button is wired here, and it
 * dismisses the dialog. The right button does whatever a caller attaches to it through
 * getRightButton.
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

public final class LoanXinlangDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView paymentAmountText;
	private View paymentAmountLayout;
	private TextView monthFeeText;
	private TextView overdueText;
	private TextView defaultText;
	private Button leftButton;
	private Button rightButton;
	private TextView repayTypeSwitchText;
	private TextView repayTypeTitleText;
	private View bankInfoLayout;
	private TextView bankInfoText;
	private TextView repayDesText;

	public LoanXinlangDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_loan_xinlang);
		Window localWindow = getWindow();
		// 17 is Gravity.CENTER, so the window is placed in the middle of the screen.
		localWindow.setGravity(17);
		WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
		// An alpha of 1.0 makes the window fully opaque. The edited attributes only take effect
		// once they are written back with setAttributes.
		localLayoutParams.alpha = 1.0F;
		localWindow.setAttributes(localLayoutParams);
		paymentAmountText = ((TextView) findViewById(R.id.Textview_Loan_Payment_Amount));
		paymentAmountLayout = findViewById(R.id.LinearLayout_Loan_Payment_Amount);
		monthFeeText = ((TextView) findViewById(R.id.Textview_Loan_MonthFee));
		overdueText = ((TextView) findViewById(R.id.Textview_Loan_Overdue));
		defaultText = ((TextView) findViewById(R.id.Textview_Loan_Ordefault));
		leftButton = ((Button) findViewById(R.id.Button_Left));
		rightButton = ((Button) findViewById(R.id.Button_Right));
		repayTypeSwitchText = (TextView) findViewById(R.id.TextView_Repay_Type_Swtich);
		repayTypeTitleText = (TextView) findViewById(R.id.TextView_Repay_Type_Title);
		bankInfoLayout = findViewById(R.id.LinearLayout_Loan_BankInfo);
		bankInfoText = ((TextView) findViewById(R.id.Textview_Loan_BankInfo));

		repayDesText = (TextView) findViewById(R.id.TextView_Loan_Repatment_Rp_Des);
		// Only the left button is hooked to onClick. A click on the right button does nothing
		// until a caller sets its own listener.
		leftButton.setOnClickListener(this);
	}

	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Lets the back key and outside touches cancel the dialog, besides the left button.
		setCancelable(true);
	}

	public final void onClick(View paramView) {
		NBSEventTrace.onClickEvent(paramView);
		// Clicks from any other view are ignored. The left button closes the dialog without
		// passing any result back.
		if (paramView.getId() == R.id.Button_Left)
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

	public final TextView getDefault() {
		return defaultText;
	}

	public final TextView getRepayTypeSwitch() {
		return repayTypeSwitchText;
	}

	public final TextView getRepayTypeTitle() {
		return repayTypeTitleText;
	}
	
	public final TextView getRepayDes(){
		return repayDesText;
	}

	public final View getPaymentAmountLayout() {
		return paymentAmountLayout;
	}

	public final TextView getBankInfo() {
		return bankInfoText;
	}
}
