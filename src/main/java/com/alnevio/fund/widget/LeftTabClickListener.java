/*
 * Switches a TitleLayoutSwitcher to mode 1, calling its expandClickListener first. A click while
 * mode is already 1 does nothing.
 */
package com.alnevio.fund.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 左边Tab按钮点击事件
 */
final class LeftTabClickListener implements View.OnClickListener {
	
	final TitleLayoutSwitcher switcher;
	
	LeftTabClickListener(TitleLayoutSwitcher switcher) {
		this.switcher = switcher;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		if (switcher.mode != 1) {
			if (switcher.expandClickListener != null) {
				switcher.expandClickListener.onClick(v);
			}
			// The external listener runs before the mode changes, so it still sees the previous
			// mode.
			switcher.setMode(1);
		}
	}
}
