/*
 * Turns pull offsets from a RenpinListView into scrolling of a PullToRefreshView and header
 * updates; a release is handed to onPullReleased.
 */
package com.alnevio.fund.widget;

import com.alnevio.fund.util.Logger;

/**
 * 下拉监听器适配器
 */
final class PullListenerAdapter implements RenpinListView.OnPullListener {
	
	final PullToRefreshView refreshView;
	
	PullListenerAdapter(PullToRefreshView refreshView) {
		this.refreshView = refreshView;
	}
	
	@Override
	public void onPull(float offset) {
		Logger.debug();
		
		// 不能向上滚出顶部
		if (refreshView.getScrollY() - (int) (offset / 2) > 0) {
			refreshView.scrollTo(0, 0);
			return;
		}
		
		// 监听下拉提示高度
		refreshView.scrollBy(0, (int) -offset / 2);
		if (refreshView.pullState > 0) {
			if (refreshView.getScrollY() <= -refreshView.headerHeight * 2) {
				refreshView.updateHeader(2, 360f); // 超出刷新点
			} else {
				// With headerHeight 50, scrollY -50 gives 180 degrees; at -100 or beyond, state 2
				// is used with a full 360.
				float angle = (-refreshView.getScrollY() / (refreshView.headerHeight * 2f)) * 360f;
				refreshView.updateHeader(1, angle); // 未超出刷新点
			}
		}
	}
	
	@Override
	public void onRelease() {
		refreshView.onPullReleased();
	}
}
