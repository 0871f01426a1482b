/*
 * Closes the shuffle keyboard when its cancel key is tapped.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ShuffleDismissListener implements View.OnClickListener {
	final ShuffleKeyboard keyboard;

	ShuffleDismissListener(ShuffleKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		keyboard.dismiss();
	}
}
