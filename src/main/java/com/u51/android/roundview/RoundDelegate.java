/*
 * Shared helper for the round views. The constructor reads the corner, full-round and stroke
 * attributes and builds a clearing paint and a stroke paint. Each host calls draw after its own
 * drawing, inside an offscreen layer it has saved; draw erases everything outside a rounded
 * rectangle the size of the host and then strokes the rounded outline. On API 21 and up, the
 * host's state list animator is set aside and put back only when the radius read at construction
 * is not positive.
 */
package com.u51.android.roundview;

import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * RoundDelegate - clips a view to round corners and draws an optional stroke.
 *
 * This class should be integrated into View.
 */
public final class RoundDelegate {

    /** Views that use this delegate implement this interface */
    public interface RoundHost {

        /**
         * Each method matches one that View already has, so a View subclass implements this
         * interface without new code; the two animator methods exist on View from API 21.
         */
        void setStateListAnimator(StateListAnimator stateListAnimator);

        StateListAnimator getStateListAnimator();

        void setWillNotDraw(boolean willNotDraw);

        Context getContext();

        int getWidth();

        int getHeight();
    }

    private RoundHost host;

    // background colors
    private int bgColor;
    private int bgColorPressed;
    // for round background corners
    private Paint clipPaint;

    private Path path;
    private float cornerRadius;
    private boolean fullRound;

    // stroke env
    private Paint strokePaint;
    private int strokeWidth;
    private int strokeColor;

    private StateListAnimator stateAnimator;

    public RoundDelegate(RoundHost host, AttributeSet attrs) {
        this.host = host;
        // for view from android.widget package
        this.host.setWillNotDraw(false);
        // keep the default state animator and remove it from the host
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            stateAnimator = host.getStateListAnimator();
            host.setStateListAnimator(null);
        }
        if (attrs != null) {
            TypedArray a = this.host.getContext().obtainStyledAttributes(attrs,
                    R.styleable.RoundView);
            // Pixel size from XML, falling back to RoundViewUtils' default radius. With attrs null
            // every setting stays zero or false, so nothing is clipped or stroked.
            cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_cornerRadius,
                    RoundViewUtils.getDefaultCornerRadius(this.host.getContext()));
            fullRound = a.getBoolean(R.styleable.RoundView_fullRound, false);
            strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_strokeWidth, 0);
            strokeColor = a.getColor(R.styleable.RoundView_strokeColor, Color.BLACK);
            bgColor = a.getColor(R.styleable.RoundView_bgColor, Color.BLACK);
            bgColorPressed = a.getColor(R.styleable.RoundView_bgColorPressed, Color.BLACK);

        }

        // CLEAR makes every pixel the path covers transparent; this only leaves a hole when it is
        // drawn into the host's saved layer.
        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        // without rounding, the default state animator is given back to the host
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cornerRadius <= 0) {
            this.host.setStateListAnimator(stateAnimator);
        }

    }

    /**
     * Must run after the host has drawn its own content into the layer, since it erases everything
     * outside the rounded outline.
     */
    public void draw(Canvas canvas) {
        int w = getHostWidth();
        int h = getHostHeight();
        if (w > 0 && h > 0) {
            if (fullRound) {
                // Integer half of the current height, so a view 45 pixels high gets radius 22 and
                // both ends become semicircles; this overwrites the XML radius on every draw.
                cornerRadius = h / 2;
            }

            if (cornerRadius > 0) {
                // clear everything outside the rounded rectangle
                path = new Path();
                path.addRoundRect(new RectF(0, 0, getHostWidth(), getHostHeight()),
                        cornerRadius,
                        cornerRadius,
                        Path.Direction.CW);
                // An inverse fill covers everything outside the rounded rectangle, so the clearing
                // paint removes only the corners.
                path.setFillType(Path.FillType.INVERSE_WINDING);
                canvas.drawPath(path, clipPaint);
            }
            if (strokeWidth > 0) {
                // Half the stroke width, rounded to nearest: width 3 gives 2 and width 5 gives 3.
                // Insetting by this amount keeps the centered stroke inside the view instead of
                // half cut off at the edges.
                int strokeWidth = (int) (strokePaint.getStrokeWidth() / 2f + 0.5f);
                canvas.drawRoundRect(
                        new RectF(strokeWidth,
                                strokeWidth,
                                getHostWidth() - strokeWidth,
                                getHostHeight() - strokeWidth),
                        cornerRadius,
                        cornerRadius,
                        strokePaint);
            }
        }
    }

    /**
     * Shows the pressed state: a pressed effect above API 21, a lower alpha otherwise.
     *
     * @param isPressed true if the host become pressed
     */
    public static void setPressedAlpha(View host, boolean isPressed) {
        // The test is strictly above LOLLIPOP, so API 21 itself takes the alpha path: 0.8 while
        // pressed, and back to 1.0 on release.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (isPressed) {
                RoundViewUtils.setPressedEffect(host, RoundViewUtils.PRESSED_EFFECT);
            } else {
                RoundViewUtils.setPressedEffect(host, null);
            }
        } else {
            if (isPressed) {
                host.setAlpha(0.8f);
            } else {
                host.setAlpha(1.0f);
            }
        }
    }

    private int getHostHeight() {
        return host.getHeight();
    }

    private int getHostWidth() {
        return host.getWidth();
    }
}
