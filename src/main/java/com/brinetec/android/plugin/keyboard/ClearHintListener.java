/*
 * Clears the hint on the shuffle keyboard's password button each time that button is tapped.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ClearHintListener implements View.OnClickListener {
	final ShuffleKeyboard keyboard;
	private final Button button;

	ClearHintListener(ShuffleKeyboard keyboard, Button button) {
		this.keyboard = keyboard;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		button.setHint("");
	}
}
