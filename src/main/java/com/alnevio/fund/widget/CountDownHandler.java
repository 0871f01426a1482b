/*
 * Counts a CounterDownButton down once per second. Each message with what 1 decrements seconds,
 * refreshes the text and resets at zero, then posts itself again after 1000 ms while counting
 * continues.
 */
package com.alnevio.fund.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 倒计时
 */
final class CountDownHandler extends Handler {
	
	final CounterDownButton button;
	
	CountDownHandler(CounterDownButton button) {
		this.button = button;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// 每秒自减1
			button.seconds--;
			button.updateText();
			// Example: at seconds 1 this tick brings it to 0, resets the button, and the check
			// below sends no further message.
			if (button.seconds == 0) {
				button.resetCountDown();
			}
			
			// 循环调用
			if(button.counting && button.seconds > 0) {
				sendEmptyMessageDelayed(1, 1000L);
			}
		}
	}
}
