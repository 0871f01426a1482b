/*
 * TextView drawn into an offscreen layer, where RoundDelegate clears the corners and strokes the
 * edge after the text and background are drawn. State refreshes trigger a redraw so the overlay
 * keeps up, and press changes go to RoundDelegate.setPressedAlpha.
 */
package com.u51.android.roundview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView implements RoundDelegate.RoundHost {

    RoundDelegate delegate;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
            // The layer confines the delegate's pixel clearing to this view's own drawing.
            int sc = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 0xFF,
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
            super.draw(canvas);
            delegate.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Redraws so the overlay follows the new state.
        invalidate();
    }

    @Override
    public  void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        RoundDelegate.setPressedAlpha(this, pressed);
    }
}
