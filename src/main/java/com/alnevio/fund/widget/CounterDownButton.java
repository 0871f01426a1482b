/*
 * A button that shows a seconds countdown. startCountDown disables it, applies the counting
 * colour, writes the time, and sends message 1 to a CountDownHandler one second later.
 * resetCountDown re-enables it, restores the enabled colour, sets the resend label and removes
 * pending message 1. The two colour setters only change the stored colour, which takes effect at
 * the next start or reset.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

public class CounterDownButton extends Button {

	int seconds = 0;
	boolean counting;
	private String suffix = null;
	/**
	 * ARGB colour constants; the high byte is the alpha.
	 */
	private int countingColor = 0x99000000;
	private int enabledColor = 0xFF5659F0;

	private Handler handler = new CountDownHandler(this);

	public CounterDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextSize(12);
	}

	public CounterDownButton(Context context) {
		super(context);
		setTextSize(12);
	}

	public CounterDownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextSize(12);
	}

	public final void startCountDown(String suffix, int seconds) {
		setEnabled(false);
		setTextColor(countingColor);
		this.seconds = seconds;
		this.suffix = suffix;
		updateText();
		counting = true;
		handler.sendEmptyMessageDelayed(1, 1000L);
	}

	public final void resetCountDown() {
		setEnabled(true);
		setTextColor(enabledColor);
		counting = false;
		seconds = 0;
		setText("重发验证码");
		handler.removeMessages(1);
	}

	final void updateText() {
		// One-digit values are zero-padded, so 5 seconds with suffix "x" shows "05秒x".
		String str = seconds < 10 ? "0" + seconds : seconds + "";
		setText(str + "秒" + suffix);
	}

	public final void setEnabledColor() {
		enabledColor = 0xFF6CB4FF;
	}

	public final void setCountingColor() {
		countingColor = 0xFF6CB4FF;
	}
}
