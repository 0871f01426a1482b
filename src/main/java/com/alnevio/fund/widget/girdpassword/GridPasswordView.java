package com.alnevio.fund.widget.girdpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.girdpassword.imebugfixer.ImeDelBugFixedEditText;

/**
 * 六位密码输入框：每一格显示一个圆点，数字保存在一个不显示的输入框(R.id.input_view)里，
 * 输满六位时通知监听器
 */
public class GridPasswordView extends LinearLayout implements TextWatcher {

	private static final int PASSWORD_LENGTH = 6;

	private final ImeDelBugFixedEditText inputView;
	private final TextView[] cells = new TextView[PASSWORD_LENGTH];
	private OnPasswordChangedListener listener;
	private final ImeDelBugFixedEditText.OnDeleteListener deleteListener = new ImeDelBugFixedEditText.OnDeleteListener() {
		@Override
		public void onDeleteClick() {
			Editable text = inputView.getText();
			if (text.length() > 0) {
				text.delete(text.length() - 1, text.length());
			}
		}
	};

	public GridPasswordView(Context context) {
		this(context, null);
	}

	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);

		inputView = new ImeDelBugFixedEditText(context);
		inputView.setId(R.id.input_view);
		inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
		inputView.setVisibility(View.GONE);
		inputView.addTextChangedListener(this);
		addView(inputView);

		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(Color.BLACK);
			cell.setTextSize(20);
			GradientDrawable border = new GradientDrawable();
			border.setColor(Color.WHITE);
			border.setStroke(1, 0xFFCCCCCC);
			cell.setBackground(border);
			addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			cells[i] = cell;
		}
	}

	public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
		this.listener = listener;
	}

	public String getPassWord() {
		return inputView.getText().toString();
	}

	public void setPassword(String password) {
		inputView.setText(password);
		inputView.setSelection(inputView.getText().length());
	}

	/**
	 * The field that holds the digits; a custom keyboard types into it.
	 */
	public EditText getEditText() {
		return inputView;
	}

	/**
	 * Removes the last digit.
	 */
	public ImeDelBugFixedEditText.OnDeleteListener getOnDeleteListener() {
		return deleteListener;
	}

	public void clearPassword() {
		setPassword("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			cells[i].setText(i < s.length() ? "●" : "");
		}
		if (s.length() == PASSWORD_LENGTH && listener != null) {
			listener.onInputFinish(s.toString());
		}
	}

	public interface OnPasswordChangedListener {
		/**
		 * 输满六位时调用
		 */
		void onInputFinish(String password);
	}
}
