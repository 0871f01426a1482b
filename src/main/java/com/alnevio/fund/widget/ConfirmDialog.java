/*
 * A centred confirmation dialog that uses the same button protocol as CommonDialog, built on the
 * dialog_quxian_confirm layout with an added agreement CheckBox. Views are looked up in the
 * constructor; onCreate makes the dialog non-cancelable and wires the buttons and the box. A
 * button click calls UiHelper.dismissDialog and then sends the listener 0 for the left button or 1
 * for the right. Callers read the agreement state through getAgreeCheckBox.
 */
package com.alnevio.fund.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 普通的提示框
 */
public final class ConfirmDialog extends Dialog implements View.OnClickListener {

	private TextView leftButton;
	private TextView rightButton;
	private DialogInterface.OnClickListener listener;
	private RelativeLayout leftLayout;
	private TextView messageView;
	/**
	 * Callers must read its checked state themselves, because the change listener set in onCreate
	 * takes no action.
	 */
	private CheckBox agreeCheckBox;
	private TextView titleView;
	private View middleLine;
	
	/**
	 * Unlike CommonDialog, the constructor leaves cancelability alone; onCreate turns it off on
	 * first show.
	 */
	public ConfirmDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_quxian_confirm);
		
		int gravity = Gravity.CENTER;
		Window window = getWindow();
		window.setGravity(gravity);
		
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setAttributes(lp);

		titleView = (TextView) findViewById(R.id.TextView_Dialog_Title);
		messageView = (TextView) findViewById(R.id.TextView_Message);
		leftButton = (TextView) findViewById(R.id.Button_Left);
		rightButton = (TextView) findViewById(R.id.Button_Right);
		middleLine = findViewById(R.id.View_Middle_Line);
		leftLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_Left);
		agreeCheckBox = (CheckBox) findViewById(R.id.CheckBox_Agree);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setCancelable(false); // 不能通过点击屏幕外区域或者返回键关闭对话框
		
		// 按钮点击事件
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
		// Zero padding removes the CheckBox's default inset around its box.
		agreeCheckBox.setPadding(0, 0, 0, 0);
	}
	
	/**
	 * 设置标题
	 * @param title 标题
	 */
	public void setTitleText(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}
	
	/**
	 * 设置标题
	 * @param text 标题文本
	 */
	@Override
	public void setTitle(int text) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(text);
	}
	
	/**
	 * 设置左按钮文字为“确定”
	 */
	public void showLeftOkButton() {
		// Here the left button is OK and the right one Cancel, the reverse of CommonDialog's
		// helpers; the click codes stay 0 for left and 1 for right.
		leftLayout.setVisibility(View.VISIBLE);
		leftButton.setText(R.string.rp_ok);
	}
	
	/**
	 * 设置按钮文字为“取消”
	 */
	public void showRightCancelButton() {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.rp_cancel);
	}
	
	/**
	 * 设置按钮监听器
	 * @param listener 按钮监听器
	 */
	public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Same dispatch as CommonDialog: the dialog is dismissed through UiHelper first, then a
		// listener, if set, gets 0 for left or 1 for right.
		if (view.getId() == R.id.Button_Left) {
			UiHelper.dismissDialog(this);
			if (listener != null) {
				listener.onClick(this, 0);
			}
		} else if (view.getId() == R.id.Button_Right) {
			UiHelper.dismissDialog(this);
			if (listener != null) {
				listener.onClick(this, 1);
			}
		}
	}
	
	/**
	 * 获得协议勾选框
	 * @return 协议勾选框
	 */
	public CheckBox getAgreeCheckBox() {
		return agreeCheckBox;
	}
	
	/**
	 * 获得消息控件
	 * @return 消息控件
	 */
	public TextView getMessageView() {
		return messageView;
	}
}
