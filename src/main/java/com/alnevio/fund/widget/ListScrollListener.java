/*
 * Passes both scroll callbacks to the list's userScrollListener first. Then it calls
 * RenpinListView.handleScrollStateChanged with the first visible position on every scroll and once
 * more when scrolling settles.
 */
package com.alnevio.fund.widget;

import android.widget.AbsListView;

/**
 * 滚动监听
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	
	final RenpinListView listView;
	
	ListScrollListener(RenpinListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (listView.userScrollListener != null) {
			listView.userScrollListener.onScrollStateChanged(view, scrollState);
		}
		
		// 滑动停止时
		if (scrollState == SCROLL_STATE_IDLE) {
			// The state callback does not carry a position, so the current first visible position
			// is read from the list.
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			listView.getChildCount();
			listView.getCount();
			RenpinListView.handleScrollStateChanged(listView, firstVisiblePosition);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (listView.userScrollListener != null) {
			listView.userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		
		RenpinListView.handleScrollStateChanged(listView, firstVisibleItem);
	}
}
