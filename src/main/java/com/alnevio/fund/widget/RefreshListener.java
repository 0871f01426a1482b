package com.alnevio.fund.widget;

/**
 * 下拉刷新回调
 */
public interface RefreshListener {

	/**
	 * Called once when a pull is released past the refresh point.
	 */
	void onRefresh();
}
