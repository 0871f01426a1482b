/*
 * Gesture callbacks for a WheelScroller: scroll events are consumed without moving anything, while
 * a fling starts the owner's Scroller from Y zero and schedules the animation.
 */
package com.alnevio.fund.widget.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * @类说明:手势处理
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller owner;

    WheelGestureListener(WheelScroller wheelView) {
        this.owner = wheelView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.lastScrollY = 0;
        // Velocity is negated and the Y bounds span nearly the whole int range, so the fling runs
        // effectively unclamped.
        owner.scroller.fling(0, owner.lastScrollY, 0, (int) -velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
        owner.scheduleScroll();
        return true;
    }
}
