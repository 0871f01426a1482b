/*
 * Scrolls the scroll view down toward bottomView's bottom plus a 20 px margin, capped at
 * computeScrollY(view). It runs only when the current scroll is above that target, and bottomView
 * must be non-null.
 */
package com.alnevio.fund.widget;

import android.view.View;

/**
 * 滚动到焦点位置
 */
final class ScrollToFocusRunnable implements Runnable {
	
	final ScrollFocusListener parent;
	final View view;
	
	ScrollToFocusRunnable(ScrollFocusListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}
	
	@Override
	public void run() {
		// 滚动到屏幕最底下
		int scrollHeight = parent.scrollView.getHeight();
		int scrollHiddenHeight = parent.scrollView.bottomView.getBottom() - scrollHeight + 20;
		if (parent.scrollView.getScrollY() < scrollHiddenHeight) {
			int scrollY = parent.scrollView.computeScrollY(view);
			// Example: height 800 and bottom 1000 give a target of 220; if computeScrollY returns
			// 150, the view scrolls to 150.
			scrollHiddenHeight = (scrollHiddenHeight > scrollY ? scrollY : scrollHiddenHeight);
			parent.scrollView.smoothScrollTo(0, scrollHiddenHeight);
		}
	}
}
