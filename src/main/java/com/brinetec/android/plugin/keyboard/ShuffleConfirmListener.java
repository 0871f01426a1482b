/*
 * Handles the confirm key of the shuffle keyboard. Text on the password button shorter than the
 * minimum gives a toast, a red background and the error flag. Otherwise the keyboard is dismissed
 * and the text goes to the callback, if one is set.
 */
package com.brinetec.android.plugin.keyboard;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.brinetec.android.plugin.util.PrefsStore;

final class ShuffleConfirmListener implements View.OnClickListener {
	final ShuffleKeyboard keyboard;
	private final Button button;

	ShuffleConfirmListener(ShuffleKeyboard keyboard, Button button) {
		this.keyboard = keyboard;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		String value = button.getText().toString();
		String str;
		// The length of the button text is compared with the minimum, e.g. 5 characters against a
		// minimum of 6 is rejected.
		if (value.length() < keyboard.minLength) {
			str = "密码位数不宜小于" + keyboard.minLength + "位";
			int bgId = PrefsStore.getResourceId(keyboard.context, "brinetec_keyboard_red_bg", "drawable");
			if (bgId > 0 && keyboard.passwordLayout != null) {
				keyboard.passwordLayout.setBackgroundResource(bgId);
			}

			Toast.makeText(keyboard.context, str, Toast.LENGTH_LONG).show();

			// ShuffleDigitListener checks this flag and restores the normal background on the next
			// digit press.
			keyboard.errorShown = true;
		} else {
			// The keyboard is dismissed before the callback, so the callback runs after the popup
			// is gone.
			keyboard.dismiss();
			if (keyboard.callback != null) {
				keyboard.callback.onPasswordEntered(value);
			}
		}
	}

}
