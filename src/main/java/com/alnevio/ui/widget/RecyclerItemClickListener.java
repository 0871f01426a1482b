/*
 * RecyclerView item-touch listener that feeds intercepted events to a GestureDetector and reports
 * single taps as adapter positions to an ItemClickListener. onInterceptTouchEvent records the
 * child under each event and that child's position in shared fields, which TapGestureListener
 * reads when a tap completes.
 */
package com.alnevio.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for touch events on a {@link RecyclerView}.
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    protected ItemClickListener listener;

    private View childView;
    private int childPosition;

    public RecyclerItemClickListener(Context context, ItemClickListener listener) {
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
        this.listener = listener;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disable) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Recorded on every intercepted event, so a tap reports the position found for the latest
        // event seen.
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        childPosition = rv.getChildPosition(childView);
        return (childView != null && gestureDetector.onTouchEvent(e));
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    protected final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent event) {
            // Returning true from onDown makes the detector claim the down event, so intercept
            // returns true when a child lies under the finger.
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            if (childView != null) {
                listener.onItemClick(childPosition);
            }
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
        }
    }
}
