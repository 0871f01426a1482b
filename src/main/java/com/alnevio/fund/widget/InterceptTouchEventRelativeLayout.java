/*
 * A RelativeLayout that dispatches touch events to its children as usual but always reports them
 * as handled, whatever the children return.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchEventRelativeLayout extends RelativeLayout {

	public InterceptTouchEventRelativeLayout(Context context) {
		super(context);
	}

	public InterceptTouchEventRelativeLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		// Returning true for the down event keeps the gesture's later move and up events coming to
		// this layout, even when no child consumed the down.
		return true;
	}

}
