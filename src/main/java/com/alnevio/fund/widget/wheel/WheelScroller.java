package com.alnevio.fund.widget.wheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * @类说明:WheelView滚动控制(拖动、惯性滑动、回正)
 */
public class WheelScroller {

	/**
	 * Receives the scroll steps in pixels and the start, justify and finish of a scroll.
	 */
	public interface ScrollingListener {
		void onScroll(int distance);

		void onStarted();

		void onFinished();

		void onJustify();
	}

	private static final int SCROLLING_DURATION = 400;
	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;

	final ScrollingListener listener;
	final Scroller scroller;
	final Handler animationHandler;
	int lastScrollY;
	private final GestureDetector gestureDetector;
	private float lastTouchedY;
	private boolean isScrollingPerformed;

	public WheelScroller(Context context, ScrollingListener listener) {
		this.listener = listener;
		this.scroller = new Scroller(context);
		this.animationHandler = new WheelScrollHandler(this);
		this.gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		this.gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * Scrolls the wheel by distance pixels in an animation.
	 */
	public void scroll(int distance) {
		scroller.forceFinished(true);
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, SCROLLING_DURATION);
		scheduleScroll();
		startScrolling();
	}

	public void stopScrolling() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			scroller.forceFinished(true);
			clearMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			int distanceY = (int) (event.getY() - lastTouchedY);
			if (distanceY != 0) {
				startScrolling();
				listener.onScroll(distanceY);
				lastTouchedY = event.getY();
			}
			break;
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	void scheduleScroll() {
		setNextMessage(MESSAGE_SCROLL);
	}

	void justify() {
		listener.onJustify();
		setNextMessage(MESSAGE_JUSTIFY);
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			listener.onFinished();
			isScrollingPerformed = false;
		}
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			listener.onStarted();
		}
	}

	private void setNextMessage(int message) {
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	private void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}
}
