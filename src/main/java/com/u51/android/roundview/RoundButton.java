/*
 * Button whose drawing happens in an offscreen layer. The normal button is drawn first, then
 * RoundDelegate makes the corners transparent and adds the stroke, and the layer is composited
 * back. Backgrounds set through either setter are wrapped in RoundLayerDrawable, which tints them
 * light grey while the button is disabled. State refreshes force a redraw, and press changes go to
 * RoundDelegate.setPressedAlpha.
 */
package com.u51.android.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with rounded corners and an optional stroke.
 */
public class RoundButton extends Button implements RoundDelegate.RoundHost {

    RoundDelegate delegate;

    public RoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public RoundButton(Context context) {
        super(context);
        // Without attributes the delegate keeps a zero radius and a zero stroke, so it draws
        // nothing over the button.
        initDelegate(null);
    }

    private void initDelegate(AttributeSet attrs) {
        delegate = new RoundDelegate(this, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
        }
        int w = getWidth();
        int h = getHeight();

        // nothing is drawn while the view has no size
        if (w > 0 && h > 0) {
            // The layer is needed because the delegate clears pixels with a CLEAR transfer mode;
            // on the layer this leaves the corners transparent instead of erasing whatever lies
            // beneath the button.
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
        // Redraws so the overlay and the tinted background follow the new state.
        invalidate();
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        RoundDelegate.setPressedAlpha(this, pressed);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        RoundLayerDrawable wrappedBackground = background == null ? null : new RoundLayerDrawable(background);
        // A plain ColorDrawable is rebuilt as a GradientDrawable of the same color before
        // wrapping; other drawables are wrapped as they are, and null stays null.
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            GradientDrawable gDrawable = new GradientDrawable();
            gDrawable.setColor(color);
            wrappedBackground = new RoundLayerDrawable(gDrawable);
        }
        super.setBackgroundDrawable(wrappedBackground);
    }

    @Override
    public void setBackground(Drawable background) {
        RoundLayerDrawable wrappedBackground = background == null ? null : new RoundLayerDrawable(background);
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            GradientDrawable gDrawable = new GradientDrawable();
            gDrawable.setColor(color);
            wrappedBackground = new RoundLayerDrawable(gDrawable);
        }
        super.setBackground(wrappedBackground);
    }

    /**
     * Wraps the background drawable and tints it grey while the view is not enabled.
     */
    protected final class RoundLayerDrawable extends LayerDrawable {

        /**
         * A single layer; the setters pass a null background on without wrapping it.
         */
        public RoundLayerDrawable(Drawable drawable) {
            super(new Drawable[] { drawable });
        }

        @Override
        protected final boolean onStateChange(int[] states) {
            // Counts as enabled only if state_enabled appears in the array; an empty array counts
            // as disabled.
            boolean enabled = false;
            for (int state : states) {
                if (state == android.R.attr.state_enabled)
                    enabled = true;
            }
            // mutate keeps the color filter from reaching other drawables that share this
            // drawable's constant state.
            mutate();
            if (enabled) {
                setColorFilter(null);
            } else {
                // SRC_IN paints light grey wherever the background has pixels, so its shape and
                // alpha are kept.
                setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
            }
            invalidateSelf();
            return super.onStateChange(states);
        }

        @Override
        public final  boolean isStateful() {
            // Returning true makes the view pass each state change to onStateChange.
            return true;
        }
    }
}
