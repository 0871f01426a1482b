/*
 * A centred two-button prompt dialog. The constructor inflates dialog_comm_rp and looks up every
 * view, so the setters can fill in the title, message and button texts before the dialog is shown.
 * onCreate wires both buttons to onClick. A click calls UiHelper.dismissDialog and then passes the
 * stored DialogInterface.OnClickListener which code 0 for the left button or 1 for the right. The
 * two nested interfaces turn that code into separate left and right callbacks, and createDialog
 * builds a filled-in dialog from a DialogOptions.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 普通的提示框
 */
public final class CommonDialog extends Dialog implements View.OnClickListener {

	/**
	 * Dialog显示文本时，文本属性
	 */
	public static final class DialogOptions {

		/**
		 * createDialog reads these fields once. An empty title (by StringUtils.isEmpty) hides the
		 * whole title layout; the message and both button texts are applied as given.
		 */
		public String title;
		public String message;
		public String leftText;
		public String rightText;
	}

	/**
	 * 按钮点击监听器：which 0 为左按钮，1 为右按钮
	 */
	public interface ButtonClickListener extends DialogInterface.OnClickListener {

		void onLeftButtonClick(CommonDialog dialog);

		void onRightButtonClick(CommonDialog dialog);

		/**
		 * Maps the which code to a callback: 0 calls onLeftButtonClick and any other value calls
		 * onRightButtonClick. The dialog argument must be a CommonDialog, or the cast throws
		 * ClassCastException.
		 */
		@Override
		default void onClick(DialogInterface dialog, int which) {
			if (which == 0) {
				onLeftButtonClick((CommonDialog) dialog);
			} else {
				onRightButtonClick((CommonDialog) dialog);
			}
		}
	}

	/**
	 * 按钮点击监听器：返回值表示是否已处理
	 */
	public interface OnButtonClickListener extends DialogInterface.OnClickListener {

		boolean onLeftButtonClicked(CommonDialog dialog);

		boolean onRightButtonClicked(CommonDialog dialog);

		/**
		 * Same dispatch as ButtonClickListener: 0 goes to the left callback and anything else to
		 * the right one, with the same cast requirement.
		 */
		@Override
		default void onClick(DialogInterface dialog, int which) {
			if (which == 0) {
				onLeftButtonClicked((CommonDialog) dialog);
			} else {
				onRightButtonClicked((CommonDialog) dialog);
			}
		}
	}
	
	private TextView leftButton;
	private TextView rightButton;
	private View titleLayout;
	private TextView titleView;
	private TextView messageView;
	private View middleLine;
	private RelativeLayout leftLayout;
	/**
	 * Receives which 0 for the left button and 1 for the right; while null, a click only dismisses
	 * the dialog.
	 */
	private DialogInterface.OnClickListener listener;
	
	/**
	 * Views are looked up right after setContentView, so any setter below may be called before the
	 * dialog is shown.
	 */
	public CommonDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_comm_rp);
		
		int gravity = Gravity.CENTER;
		Window window = getWindow();
		window.setGravity(gravity);
		setCancelable(true);
		
		WindowManager.LayoutParams lp = window.getAttributes();
		// An alpha of 1.0 keeps the dialog window fully opaque.
		lp.alpha = 1.0f;
		window.setAttributes(lp);
		
		titleLayout = findViewById(R.id.RelativeLayout_Dialog_Title);
		titleView = (TextView) findViewById(R.id.TextView_Dialog_Title);
		messageView = (TextView) findViewById(R.id.TextView_Message);
		leftButton = (TextView) findViewById(R.id.Button_Left);
		rightButton = (TextView) findViewById(R.id.Button_Right);
		middleLine = findViewById(R.id.View_Middle_Line);
		leftLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_Left);
	}

	/**
	 * Click handlers are attached here, not in the constructor; Dialog runs onCreate the first
	 * time the dialog is shown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 按钮点击事件
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}
	
	/**
	 * 显示两个按钮中间的间距
	 */
	public void showMiddleLine() {
		middleLine.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 去掉两个按钮中间的间隔
	 */
	public void hideMiddleLine() {
		middleLine.setVisibility(View.GONE);
	}
	
	/**
	 * 设置标题
	 * @param title 标题
	 */
	public void setTitleText(String title) {
		// Only titleView is made visible; the enclosing titleLayout keeps whatever visibility it
		// already has.
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}
	
	/**
	 * 设置标题
	 * @param text 标题文本
	 */
	@Override
	public void setTitle(int text) {
		// Overrides Dialog.setTitle so that a string resource id is shown in the custom title view
		// instead of the window title.
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(text);
	}
	
	/**
	 * 隐藏右按钮
	 */
	public void hideRightButton() {
		// GONE also frees the button's space in the layout.
		rightButton.setVisibility(View.GONE);
	}
	
	/**
	 * 设置消息文本
	 * @param message 消息文本
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}
	
	/**
	 * 设置消息文本
	 * @param message 消息文本
	 */
	public void setMessage(int message) {
		messageView.setText(message);
	}
	
	/**
	 * 消息内容居中
	 */
	public void centerMessage() {
		messageView.setGravity(Gravity.CENTER);
	}
	
	/**
	 * 设置左按钮文字
	 * @param text 文字
	 */
	public void setLeftButtonText(String text) {
		// The left button is revealed through its container leftLayout, while the right-button
		// methods change rightButton's own visibility.
		leftLayout.setVisibility(View.VISIBLE);
		leftButton.setText(text);
	}
	
	/**
	 * 设置左按钮文字为“取消”
	 */
	public void showLeftCancelButton() {
		leftLayout.setVisibility(View.VISIBLE);
		leftButton.setText(R.string.rp_cancel);
	}
	
	/**
	 * 设置右按钮文字
	 * @param text 文字
	 */
	public void setRightButtonText(String text) {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(text);
	}
	
	/**
	 * 设置按钮文字为“确定”
	 */
	public void showRightOkButton() {
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.rp_ok);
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
		// Buttons are told apart by view id, and a click on any other view does nothing. The
		// dialog is dismissed before the listener runs.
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
	 * 获得消息控件
	 * @return 消息控件
	 */
	public TextView getMessageView() {
		return messageView;
	}
	
	/**
	 * 创建Dialog
	 * @param context 上下文环境
	 * @param options 对话框显示文本属性
	 * @param listener 按钮点击监听器
	 * @return Dialog
	 */
	public static CommonDialog createDialog(Context context, DialogOptions options,
			DialogInterface.OnClickListener listener) {
		// Besides the back key, a touch outside the window also cancels this dialog, and options
		// must not be null. Example: title "" and message "Retry?" give a dialog with no title bar
		// and both buttons showing leftText and rightText.
		final CommonDialog dialog = new CommonDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.listener = listener;
		
		if (StringUtils.isEmpty(options.title)) {
			dialog.titleLayout.setVisibility(View.GONE);
		} else {
			dialog.setTitleText(options.title);
		}
		
		dialog.setMessage(options.message);
		dialog.setLeftButtonText(options.leftText);
		dialog.setRightButtonText(options.rightText);
		
		return dialog;
	}
}
