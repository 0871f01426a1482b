/*
 * On focus gain, if bottomView is set, it posts a ScrollToFocusRunnable through the scroll view's
 * handler. It then forwards every focus change to the listener registered in focusListeners for
 * the view's id.
 */
package com.alnevio.fund.widget;

import android.view.View;

/**
 * 滚动焦点监听器
 */
final class ScrollFocusListener implements View.OnFocusChangeListener {
	
	final NotHideButtonScrollView scrollView;
	
	ScrollFocusListener(NotHideButtonScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (scrollView.bottomView == null) {
				return;
			}
			
			int scrollHeight = scrollView.getHeight();
			int scrollHiddenHeight = scrollView.bottomView.getBottom() - scrollHeight;
			// Example: height 800 and bottom 600 give -200, so the post waits 350 ms; bottom 1000
			// posts at once.
			scrollView.handler.postDelayed(new ScrollToFocusRunnable(this, v), scrollHiddenHeight < 0 ? 350L : 0L);
		}
		
		View.OnFocusChangeListener focusChangeListener = scrollView.focusListeners.get(v.getId());
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChange(v, hasFocus);
		}
	}
}
