package com.alnevio.fund.widget.wheel;

/**
 * @类说明:WheelView滚动开始/结束监听
 */
public interface WheelScrollListener {

	void onScrollingStarted();

	void onScrollingFinished();
}
