/*
 * Builds a centered loan confirmation dialog from a fixed layout and looks up its title, amount,
 * monthly interest, term, bank card, description and two buttons once, in the constructor. Callers
 * fill the text views and wire the buttons through the getters. The dialog itself sets only the
 * title text. Its own onClick only reports the click to the tracing hook.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 借款确认对话框
 * */
public final class LoanConfirmDialog extends Dialog implements View.OnClickListener {

	/** 标题 */
	private TextView title;
	/** 借款金额 */
	private TextView amount;
	/** 借款金额(大写) */
	private TextView amountCn;
	/** 月利息 */
	private TextView monthInterest;
	/** 月利息(大写) */
	private TextView monthInterestCn;
	/** 借款月数 */
	private TextView monthTime;
	/** 银行卡 */
	private TextView bank;
	/** 描述 */
	private TextView description;
	/** 确定按钮 */
	private Button submitButton;
	/** 取消按钮 */
	private Button cancelButton;

	/**
	 * Views are bound here rather than in onCreate, so the getters and setTitle work as soon as
	 * the dialog is constructed, before it is first shown.
	 */
	public LoanConfirmDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_loan_confirm);
		// 获取窗体
		Window dialogWindow = this.getWindow();
		// 获取窗体布局参数
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 窗体做对齐处理（居中）
		dialogWindow.setGravity(Gravity.CENTER);
		// An alpha of 1.0 keeps the window fully opaque. The changed parameters take effect only
		// once they are written back with setAttributes.
		lp.alpha = 1.0f; // 设置本身透明度
		dialogWindow.setAttributes(lp);
		title = (TextView) findViewById(R.id.TextView_Dialog_Title);
		amount = (TextView) findViewById(R.id.TextView_Loan_Order_Amount);
		amountCn = (TextView) findViewById(R.id.TextView_Loan_Order_Amount_CN);
		monthInterest = (TextView) findViewById(R.id.TextView_Loan_Order_Month_Interest);
		monthInterestCn = (TextView) findViewById(R.id.TextView_Loan_Order_Month_Interest_CN);
		monthTime = (TextView) findViewById(R.id.TextView_Loan_Order_Month_Time);
		bank = (TextView) findViewById(R.id.TextView_Loan_Order_Bank);
		description = (TextView) findViewById(R.id.TextView_loan_confirm_des);
		submitButton = (Button) findViewById(R.id.Button_Dialog_Submit);
		cancelButton = (Button) findViewById(R.id.Button_Dialog_Cancel);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the back key cancel the dialog.
		setCancelable(true);
	}

	/**
	 * 设置标题
	 */
	@Override
	public void setTitle(CharSequence text) {
		// Writes into the layout's own title view instead of the window title, because the base
		// implementation is not called.
		this.title.setText(text);
	}

	@Override
	public void onClick(final View v) {
		// Only forwards the click to tracing. Button actions come from listeners that callers
		// attach through the getters.
		NBSEventTrace.onClickEvent(v);
	}

	public TextView getAmount() {
		return amount;
	}

	public TextView getMonthInterest() {
		return monthInterest;
	}

	public TextView getMonthTime() {
		return monthTime;
	}

	public TextView getBank() {
		return bank;
	}

	public Button getSubmitButton() {
		return submitButton;
	}

	public TextView getDescription() {
		return description;
	}

	public Button getCancelButton() {
		return cancelButton;
	}
	
	
}
