package com.alnevio.wheelpicker.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;

import com.alnevio.wheelpicker.core.AbstractWheelPicker;

/**
 * 竖直滚动的滚轮：手指拖动、甩动后停在最近的一项上，并报告选中项
 */
public abstract class WheelCrossPicker extends AbstractWheelPicker {

    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private float lastY;

    public WheelCrossPicker(Context context) {
        super(context);
    }

    public WheelCrossPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float rowHeight = Math.max(1, getRowHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Lets the wheel go half a row past either end while dragging.
                position = Math.max(-0.5f, Math.min(data.size() - 0.5f, position - dy / rowHeight));
                setScrollState(SCROLL_STATE_DRAGGING);
                if (listener != null) {
                    listener.onScrolling(0, dy);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling carries the wheel on for a quarter second's worth of its speed.
                int target = Math.round(position - velocity * 0.25f / rowHeight);
                settleTo(Math.max(0, Math.min(data.size() - 1, target)));
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settleTo(final int target) {
        setScrollState(SCROLL_STATE_SCROLLING);
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(Math.min(800, 200 + (long) (Math.abs(target - position) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (cancelled) {
                    return;
                }
                position = target;
                itemIndex = target;
                setScrollState(SCROLL_STATE_IDLE);
                if (listener != null && target < data.size()) {
                    listener.onItemSelected(target, data.get(target));
                }
            }
        });
        settleAnimator.start();
    }
}
