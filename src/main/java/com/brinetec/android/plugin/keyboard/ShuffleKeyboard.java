/*
 * Shows a single popup keyboard whose ten digit keys are labeled in a new random order each time
 * it is built. A password button displays the digits entered. The digit, delete and confirm
 * listeners all edit that button's text and share errorShown, passwordLayout and the length limits
 * with this class. dismiss() clears the static instance, so the next show() builds the keyboard
 * again with a new order.
 */
package com.brinetec.android.plugin.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brinetec.android.plugin.util.PrefsStore;

import java.util.Random;

@SuppressLint("ViewConstructor")
public final class ShuffleKeyboard extends PopupWindow {
	private static ShuffleKeyboard instance;
	ShuffleCallback callback;
	boolean errorShown;
	/**
	 * This layout turns red on a too-short confirm and goes back to normal on the next digit
	 * press.
	 */
	LinearLayout passwordLayout;
	Context context;
	private View rootView;
	int maxLength = 0;
	int minLength = 0;

	/**
	 * The popup has width and height -1 and is created not focusable. Views are wired at once, so
	 * the layout must contain every id that setupViews looks up.
	 */
	private ShuffleKeyboard(View contentView, Context context, int minLength, int maxLength) {
		super(contentView, -1, -1, false);

		this.context = context;
		this.rootView = contentView;
		this.maxLength = maxLength;
		this.minLength = minLength;

		setupViews();
	}

	private View findView(String id) {
		return PrefsStore.resolveView(this.rootView, this.context, id);
	}

	public static ShuffleKeyboard show(Context context, View parentView, int minLength, int maxLength,
			ShuffleCallback callback) {
		View contentView = PrefsStore.getLayoutView(context, "brinetec_plugin_keyboard");
		// While a keyboard is showing, later calls return it and drop their arguments and
		// callback; one left by a finished or destroyed screen is dropped, so a new one shows.
		if (instance != null && (!instance.isShowing()
				|| (instance.context instanceof Activity && (((Activity) instance.context).isFinishing()
				|| (Build.VERSION.SDK_INT >= 17 && ((Activity) instance.context).isDestroyed()))))) {
			instance = null;
		}
		if (instance == null) {
			instance = new ShuffleKeyboard(contentView, context, minLength, maxLength);
			instance.setBackgroundDrawable(new BitmapDrawable());
			instance.update();
			instance.showAtLocation(parentView, 80, 0, 0);
			instance.callback = callback;
		}

		return instance;
	}

	private void setupViews() {
		View digitBody = (View) findView("brinetec_digitBodyLayout");
		digitBody.setVisibility(View.VISIBLE);
		this.passwordLayout = (LinearLayout) findView("brinetec_keyboard_editText");
		// The password button holds the entered digits as its text, and every listener that edits
		// input works on this button.
		Button passwordButton = (Button) findView("brinetec_keyboard_password");
		passwordButton.setTextColor(Color.BLACK);
		passwordButton.setOnClickListener(new ClearHintListener(this, passwordButton));

		// Only the first 10 - i entries of originalNumbers are still unused at step i.
		int[] shuffledNumbers = new int[10];
		int[] originalNumbers = new int[10];
		for (int i = 0; i < 10; i++) {
			originalNumbers[i] = i;
		}

		// Randomly permute the digits 0-9 for the key labels
		Random random = new Random();
		for (int i = 0; i < 10; i++) {
			// Each step takes one unused digit and moves the last unused one into its slot. For
			// example, at i = 0 a pick of 3 gives shuffled[0] = 3 and originalNumbers[3] = 9, and
			// the next pick comes from indices 0 to 8. Each digit therefore appears exactly once.
			int pick = random.nextInt(10 - i);
			shuffledNumbers[i] = originalNumbers[pick];
			originalNumbers[pick] = originalNumbers[9 - i];
		}

		// Key brinetec_digit_i shows shuffledNumbers[i], so what a key enters depends on its label
		// and not on its id.
		for (int i = 0; i < 10; i++) {
			Button digitButton = (Button) findView("brinetec_digit_" + i);
			digitButton.setText(String.valueOf(shuffledNumbers[i]));
			digitButton.setOnClickListener(new ShuffleDigitListener(this, passwordButton));
		}

		((Button) findView("brinetec_digit_clear")).setOnClickListener(new ShuffleDeleteListener(this, passwordButton));
		((Button) findView("brinetec_keyborad_cancel")).setOnClickListener(new ShuffleDismissListener(this));
		((Button) findView("brinetec_confirm_keyboard")).setOnClickListener(new ShuffleConfirmListener(this, passwordButton));
	}

	@Override
	public final void dismiss() {
		// Clearing the static instance lets the next show() create a new keyboard with a new
		// order.
		super.dismiss();
		instance = null;
	}
}
