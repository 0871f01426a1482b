/*
 * RelativeLayout that clips itself and its children to rounded corners, with an optional stroke.
 * draw saves an offscreen layer, lets the layout draw its background and children, and then has
 * RoundDelegate clear the corners and stroke the edge. Because that overlay sits on top of the
 * children, child invalidations, child state changes and state refreshes all invalidate the whole
 * layout.
 */
package com.u51.android.roundview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class RoundRelatvieLayout extends RelativeLayout implements RoundDelegate.RoundHost {

    RoundDelegate delegate;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RoundRelatvieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    public RoundRelatvieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        delegate = new RoundDelegate(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // nothing is drawn while the view has no size
        if (w > 0 && h > 0) {
            int sc = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 0xFF,
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
            super.draw(canvas);
            delegate.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Invalidating the whole layout makes the corner clearing and the stroke run again after
        // the child changes.
        invalidate();
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public void childDrawableStateChanged(View child) {
        invalidate();
        super.childDrawableStateChanged(child);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        invalidate();
    }

    @Override
    public  void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // The pressed look comes from RoundDelegate and applies to the whole layout.
        RoundDelegate.setPressedAlpha(this, pressed);
    }
}
