/*
 * A ProgressBar that uses one RpAnimDrawable as both its progress and indeterminate drawable. It
 * sizes itself to that drawable's intrinsic size plus padding. The size is captured once at
 * construction into the public width and height fields, and onMeasure reports it after the
 * superclass has measured.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RpAnimationBar extends ProgressBar {
    private Drawable mDrawable;
    
    /**
     * Intrinsic size of the drawable, read once in the constructor.
     */
    public int width;
    public int height;

    public RpAnimationBar(Context context) {
        this(context, null);
    }

    public RpAnimationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RpAnimationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mDrawable = buildDrawable(context);

        if(mDrawable != null) {
            width = mDrawable.getIntrinsicWidth();
            height = mDrawable.getIntrinsicHeight();
            setProgressDrawable(mDrawable);
            setIndeterminateDrawable(mDrawable);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(mDrawable != null) {
            // The parent's measure specs are overridden; a 60x60 icon with 8px padding on every
            // side measures 76x76.
            setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), 
                    height + getPaddingTop() + getPaddingBottom());
        }
    }

    private Drawable buildDrawable(Context context) {
        return new RpAnimDrawable.Builder(context).build();
    }
}
