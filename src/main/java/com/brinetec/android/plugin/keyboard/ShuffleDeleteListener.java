/*
 * Deletes the last character of the shuffle keyboard's password button text. With one character or
 * none left, the text is set to null.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ShuffleDeleteListener implements View.OnClickListener {
	final ShuffleKeyboard keyboard;
	private final Button button;

	ShuffleDeleteListener(ShuffleKeyboard keyboard, Button button) {
		this.keyboard = keyboard;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		String str = button.getText().toString();
		if (str != null && str.length() > 1) {
			str = str.substring(0, str.length() - 1);
		} else {
			str = null;
		}

		button.setText(str);
	}
}
