/*
 * Dialog that, the first time its content is set, moves the window decor view's first child into a
 * SwipeableFrameLayout driven by a SwipeDismissTouchListener, so a swipe can dismiss it. A
 * SwipeCallback asks this dialog whether a swipe may dismiss it (cancelable and swipeEnabled) and
 * calls the guarded dismiss when one does. The class keeps its own copy of the cancelable flag for
 * that check. Subclasses hook onContentReady and onPostSetup, which run in that order after each
 * content change, and onDismissed, which runs only once setOnDismissListener has installed the
 * wrapper.
 */
package com.alnevio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.labo.kaji.swipeawaydialog.SwipeDismissTouchListener;
import com.labo.kaji.swipeawaydialog.SwipeableFrameLayout;

public class SwipeAwayDialog extends Dialog {
    protected View decorView;
    boolean swipeEnabled = true;
    private boolean cancelable = true;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean initialSwipeState = false;
    private SwipeDismissTouchListener swipeHandler = null;
    private boolean layoutInitialized = false;

    public SwipeAwayDialog(Context context, int style) {
        super(context, style);

        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        // Wrapping even a null listener keeps onDismissed firing; if this method is never called,
        // onDismissed is never reached.
        this.dismissListener = new DismissListenerWrapper(this, listener);
        super.setOnDismissListener(this.dismissListener);
    }

    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Mirrors Dialog: allowing cancel on an outside touch also makes the dialog cancelable,
        // and SwipeCallback reads this flag.
        if (cancel && !cancelable) {
            cancelable = true;
        }
    }

    public final boolean isCancelable() {
        return cancelable;
    }

    public void dismiss() {
        try {
            if (this.isShowing())
                super.dismiss();
        } catch (Exception e) { // simply ignore the error if fails to dismiss
        }
    }

    public void onContentChanged() {
        super.onContentChanged();

        // Turns cancel-on-touch-outside on only when the dialog is cancelable.
        if (cancelable) {
            setCanceledOnTouchOutside(true);
        }
        decorView = getWindow().getDecorView();

        // onContentChanged runs on every setContentView; this flag keeps the decor child from
        // being wrapped a second time.
        if (!layoutInitialized) {
            ViewGroup decorViewGroup = (ViewGroup) decorView;
            final View child = decorViewGroup.getChildAt(0);
            decorViewGroup.removeView(child);

            // Uses the dialog's own context, which is always set.
            SwipeableFrameLayout layout = new SwipeableFrameLayout(getContext());

            layout.addView(child);
            decorViewGroup.addView(layout);

            swipeHandler = new SwipeDismissTouchListener(decorViewGroup, "layout", new SwipeCallback(this));

            // initialSwipeState stays false within this class.
            swipeHandler.setTiltEnabled(initialSwipeState);
            layout.setSwipeDismissTouchListener(swipeHandler);
            layout.setOnTouchListener(swipeHandler);
            layout.setClickable(true);
            layoutInitialized = true;
        }

        onContentReady();
        onPostSetup();
    }

    public void show() {
        try {
            if (!this.isShowing())
                super.show();
        } catch (Exception e) { // simply ignore the error if fails to show
        }
    }

    public final void setBottomGravity() {
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void onContentReady() {

    }

    public void onPostSetup() {

    }

    public final View getDecorView() {
        return decorView;
    }

    public void onDismissed() {

    }
}
