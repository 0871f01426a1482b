/*
 * Receives WheelScroller events and applies them to a WheelView: it flags and announces the start,
 * feeds each delta to doScroll, keeps the offset within one view height, and on finish announces
 * the end, zeroes the offset and redraws.
 */
package com.alnevio.fund.widget.wheel;

/**
 * @类说明:WheelView滚动回调
 */
final class WheelScrollCallback implements WheelScroller.ScrollingListener {

	final WheelView view;

	WheelScrollCallback(WheelView wheelView) {
		this.view = wheelView;
	}

	@Override
	public final void onStarted() {
		view.isScrollingPerformed = true;
		view.notifyScrollingStarted();
	}

	@Override
	public final void onScroll(int distance) {
		view.doScroll(distance);
		int height = view.getHeight();
		// Beyond one height in either direction the offset is clamped and scrolling stops, e.g.
		// height 300 and offset -340 becomes -300.
		if (view.scrollingOffset > height) {
			view.scrollingOffset = height;
			view.scroller.stopScrolling();
		} else if (view.scrollingOffset < -height) {
			view.scrollingOffset = -height;
			view.scroller.stopScrolling();
		}
	}

	@Override
	public final void onFinished() {
		if (view.isScrollingPerformed) {
			view.notifyScrollingFinished();
			view.isScrollingPerformed = false;
		}
		view.scrollingOffset = 0;
		view.invalidate();
	}

	@Override
	public final void onJustify() {
		if (Math.abs(view.scrollingOffset) > 1)
			view.scroller.scroll(view.scrollingOffset);
	}
}
