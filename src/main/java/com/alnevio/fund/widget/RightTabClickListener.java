package com.alnevio.fund.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 右边Tab按钮点击事件
 */
final class RightTabClickListener implements View.OnClickListener {
	
	final TitleLayoutSwitcher switcher;
	
	RightTabClickListener(TitleLayoutSwitcher switcher) {
		this.switcher = switcher;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Clicking the already active tab does nothing; otherwise the listener runs before the
		// mode switches to 2.
		if (switcher.mode != 2) {
			if (switcher.incomeClickListener != null) {
				switcher.incomeClickListener.onClick(v);
			}
			switcher.setMode(2);
		}
	}
}
