/*
 * Appends the label of a pressed shuffled key to the password button's text. If an error is
 * showing, it first restores the normal background of the password area. The press is ignored once
 * the text reaches the maximum length.
 */
package com.brinetec.android.plugin.keyboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

final class ShuffleDigitListener implements View.OnClickListener {
	final ShuffleKeyboard keyboard;
	private final Button button;

	ShuffleDigitListener(ShuffleKeyboard keyboard, Button button) {
		this.keyboard = keyboard;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (keyboard.errorShown) {
			int bgId = PrefsStore.getResourceId(keyboard.context, "brinetec_keyboard_pw_bg0", "drawable");
			keyboard.passwordLayout.setBackgroundResource(bgId);
			keyboard.errorShown = false;
		}

		// The pressed view must be a Button. Its label is the shuffled digit shown on it, not its
		// position in the layout.
		Button digitBtn = (Button) v;
		digitBtn.setPressed(true);
		String current = button.getText().toString();
		// Once the text reaches the maximum, the press is ignored, e.g. with a maximum of 6,
		// "123456" stays as it is.
		if (!TextUtils.isEmpty(current) && current.length() >= keyboard.maxLength) {
			return;
		} else {
			String digitValue = digitBtn.getText().toString();

			button.setText(current + digitValue);
			return;

		}
	}

}
