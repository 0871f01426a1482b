/*
 * Stand-in for SwipeAwayDialog's SwipeDismissTouchListener (com.labo.kaji:swipeawaydialog, not
 * served): drags the view sideways with the finger, fading it (and tilting it when enabled); let
 * go past half its width, or flung, it slides out and the callbacks dismiss, else it slides back.
 */
package com.labo.kaji.swipeawaydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeDismissTouchListener implements View.OnTouchListener {

    private static final long ANIMATION_TIME = 200;

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean tiltEnabled = true;

    private float downX;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
    }

    public void setTiltEnabled(boolean tiltEnabled) {
        this.tiltEnabled = tiltEnabled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int width = Math.max(view.getWidth(), 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!callbacks.canDismiss()) {
                    return false;
                }
                downX = event.getRawX();
                swiping = false;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                if (!swiping && Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    if (view.getParent() != null) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                    view.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / width));
                    if (tiltEnabled) {
                        view.setRotation(deltaX / width * 20f);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float deltaX = event.getRawX() - downX;
                boolean dismiss = swiping && (Math.abs(deltaX) > width / 2
                        || (Math.abs(velocityX) > minFlingVelocity && (velocityX > 0) == (deltaX > 0)));
                boolean handled = swiping;
                finishSwipe(dismiss, deltaX > 0 ? width : -width);
                return handled;
            }
            case MotionEvent.ACTION_CANCEL: {
                boolean handled = swiping;
                finishSwipe(false, 0);
                return handled;
            }
            default:
                return false;
        }
    }

    private void finishSwipe(boolean dismiss, float endX) {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        swiping = false;
        if (dismiss) {
            view.animate().translationX(endX).alpha(0f).setDuration(ANIMATION_TIME)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            callbacks.onDismiss();
                        }
                    });
        } else {
            view.animate().translationX(0f).alpha(1f).rotation(0f).setDuration(ANIMATION_TIME).setListener(null);
        }
    }

    /**
     * Asked whether a swipe may start, and told when the view has been swiped away.
     */
    public interface DismissCallbacks {

        boolean canDismiss();

        void onDismiss();
    }
}
