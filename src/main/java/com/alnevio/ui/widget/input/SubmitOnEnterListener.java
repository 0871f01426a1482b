/*
 * Clicks a given button when a text view receives the keyboard's Done action or an Enter key
 * event, so a form can be submitted from the keyboard.
 */
package com.alnevio.ui.widget.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * 支持按回车或者键盘上的完成键触发按钮点击
 */
public final class SubmitOnEnterListener implements TextView.OnEditorActionListener {

	private Button button;

	public SubmitOnEnterListener(Button button) {
		this.button = button;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// Only a key-down Enter, or a Done with no key event, clicks the button, so one Enter
			// press clicks once. A disabled button is skipped, but the action is still reported as
			// handled.
			if (button.isEnabled() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
				button.performClick();
			}
			handled = true;
		}
		return handled;
	}
}
