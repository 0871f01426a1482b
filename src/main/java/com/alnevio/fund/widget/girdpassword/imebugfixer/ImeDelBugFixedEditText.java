package com.alnevio.fund.widget.girdpassword.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field that GridPasswordView keeps its digits in.
 */
public class ImeDelBugFixedEditText extends EditText {

	public ImeDelBugFixedEditText(Context context) {
		super(context);
	}

	public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Told when the delete key is pressed.
	 */
	public interface OnDeleteListener {
		void onDeleteClick();
	}
}
