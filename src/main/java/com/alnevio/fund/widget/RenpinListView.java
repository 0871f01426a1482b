/*
 * Routes downward drags at the top of a ListView to an OnPullListener, while the enclosing
 * PullToRefreshView allows it. The view's own scroll listener is installed through
 * setOnScrollListener, which passes only that instance to ListView and stores any other listener
 * in userScrollListener. onTouchEvent compares each move's raw Y with lastTouchY to feed onPull,
 * and calls onRelease on up or cancel while the parent is still scrolled.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alnevio.fund.util.Logger;

public class RenpinListView extends ListView {
	OnScrollListener userScrollListener;
	private OnScrollListener scrollListener = new ListScrollListener(this);
	private boolean hasScrolled = false;
	private float lastTouchY;
	private OnPullListener pullListener;
	private ViewConfiguration viewConfig;
	RenpinMarker marker;

	static void handleScrollStateChanged(RenpinListView view, int scrollState) {
		if (scrollState == 1) {
			int top = view.getChildAt(0).getTop();
			new StringBuilder("top = ").append(top).append(", pad Top = ").append(view.getListPaddingTop());
			Logger.debug();
			if (view.marker != null) {
				view.getListPaddingTop();
			}
		}
	}

	public RenpinListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RenpinListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		viewConfig = ViewConfiguration.get(context);
		setOnScrollListener(scrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		if (l == scrollListener) {
			super.setOnScrollListener(l);
		} else {
			userScrollListener = l;
		}
	}

	public final void setPullListener(final OnPullListener pullListener) {
		this.pullListener = pullListener;
	}

	public final void setLayoutListener(OnLayoutChangeListener layoutListener) {
		addOnLayoutChangeListener(layoutListener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final float eventY = ev.getRawY();
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// With one or no items, no pull is detected and the move scrolls normally.
			if (this.getCount() > 1) {
				final int position = getFirstVisiblePosition();
				final View childAtZero = getChildAt(0);
				boolean firstVisibleCard = position == 0
						&& (childAtZero != null);
				// The parent must be a PullToRefreshView for this cast. A pull is taken only when
				// the refresh state is non-zero, a listener is set, and either the first row sits
				// within 3 px of the top padding and the move exceeds the touch slop, or the
				// parent is already scrolled up; returning true skips ListView scrolling.
				if ((((PullToRefreshView) getParent()).getRefreshState() != 0 && ((firstVisibleCard
						&& Math.abs(childAtZero.getTop()
								- getListPaddingTop()) < 3
						&& (eventY - lastTouchY) > viewConfig
								.getScaledTouchSlop()) || ((PullToRefreshView) getParent())
						.getScrollY() < 0) && pullListener != null)) {
					Logger.trace();
					pullListener.onPull(eventY - lastTouchY);
					lastTouchY = eventY;
					return true;
				}
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Release if the parent is still scrolled by a pull
			if (pullListener != null && ((ViewGroup) getParent()).getScrollY() != 0) {
				pullListener.onRelease();
			}
		}

		// Recorded on every event, including down, so the next move measures only from here.
		lastTouchY = eventY;
		return super.onTouchEvent(ev);
	}

	public interface RenpinMarker {
	}

	public interface OnPullListener {
		public void onPull(float difference);

		public void onRelease();
	}
}
