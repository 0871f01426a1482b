/*
 * Stand-in for SwipeAwayDialog's SwipeableFrameLayout (com.labo.kaji:swipeawaydialog, not
 * served): a FrameLayout that lets its swipe listener see touches before its children, and takes
 * them over once a sideways swipe has started.
 */
package com.labo.kaji.swipeawaydialog;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeableFrameLayout extends FrameLayout {

    private SwipeDismissTouchListener swipeListener;

    public SwipeableFrameLayout(Context context) {
        super(context);
    }

    public void setSwipeDismissTouchListener(SwipeDismissTouchListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeListener != null && swipeListener.onTouch(this, event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
