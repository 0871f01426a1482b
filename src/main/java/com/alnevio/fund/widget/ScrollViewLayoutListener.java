/*
 * One-shot layout callback: on the first global layout it removes itself and calls
 * attachFocusListeners, so listeners are attached once the scroll view's children are laid out.
 */
package com.alnevio.fund.widget;

import android.view.ViewTreeObserver;

/**
 * ScrollView监听器
 */
final class ScrollViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final NotHideButtonScrollView scrollView;
	
	ScrollViewLayoutListener(NotHideButtonScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public void onGlobalLayout() {
		ViewTreeObserver treeObserver = scrollView.getViewTreeObserver();
		treeObserver.removeGlobalOnLayoutListener(this);
		scrollView.attachFocusListeners(scrollView);
	}
}
