/*
 * Paints a two-bitmap progress icon: a gray bitmap drawn in full, overlaid by a colored bitmap
 * whose visible part rises from the bottom as the drawable's level grows. Both bitmaps are painted
 * through clamped BitmapShader paints, so rectangles drawn in bitmap coordinates show the matching
 * pixels. A level change stores a fraction, and the next draw turns that fraction into the top
 * edge of the colored rectangle. Invalidate and schedule requests from the wrapped drawables are
 * forwarded to this drawable's own callback, and the nested builder loads the two default icons
 * from resources.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.handmark.pulltorefresh.library.R;

@SuppressLint("NewApi")
public class RpAnimDrawable extends Drawable implements Drawable.Callback {
    /**
     * Full scale of Drawable levels; onLevelChange divides by it to get a fraction.
     */
    private static final float MAX_LEVEL = 10000.0f;
    /**
     * Fraction read by makeCirclesProgress; 0 shows no color at all.
     */
    private float mAnimationLevel;

    private ColorFilter mColorFilter;
    private Drawable mColorDrawable;
    private Drawable mGrayDrawable;
    /**
     * Carries the colored bitmap's shader; alpha and color filter are applied only to this paint,
     * so the gray paint keeps its defaults.
     */
    private Paint mPaint;
    private Paint mGrayPaint;

    private int mAlpha = 255;
    
    public RpAnimDrawable(Drawable colorDrawable, Drawable grayDrawable) {
        initDarwable(colorDrawable, grayDrawable);
    }

    private RectF mRect;

    private void initDarwable(Drawable mColorDrawable, Drawable mGrayDrawable) {
        // Only BitmapDrawable exposes the Bitmap the shaders need, so any other type is rejected
        // with IllegalArgumentException.
        if(!(mColorDrawable instanceof BitmapDrawable) || !(mGrayDrawable instanceof BitmapDrawable)) {
            throw new IllegalArgumentException("Your drawable must is BitmapDrawable");
        }

        this.mColorDrawable = mColorDrawable;
        this.mGrayDrawable = mGrayDrawable;

        // Both paints must exist before the setAlpha and setColorFilter calls below, which
        // dereference mPaint.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mGrayPaint = new Paint();
        mGrayPaint.setAntiAlias(true);
        // Set alpha and color filter to current values
        setAlpha(mAlpha);
        setColorFilter(mColorFilter);

        mRect = new RectF();

        BitmapDrawable colorBitmapDrawable = (BitmapDrawable)this.mColorDrawable;
        // The shader starts at the canvas origin and CLAMP repeats edge pixels outside the bitmap,
        // so a rectangle given in bitmap coordinates reveals exactly that part of the image.
        final BitmapShader colorShader = new BitmapShader(colorBitmapDrawable.getBitmap(),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(colorShader);

        BitmapDrawable grayBitmapDrawable = (BitmapDrawable)this.mGrayDrawable;
        final BitmapShader grayShader = new BitmapShader(grayBitmapDrawable.getBitmap(),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mGrayPaint.setShader(grayShader);
    }

    @Override protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
    }

    @Override
    public int getIntrinsicWidth() {
        return mColorDrawable.getIntrinsicWidth();
    }


    @Override
    public int getIntrinsicHeight() {
        return mColorDrawable.getIntrinsicHeight();
    }

    @Override protected boolean onLevelChange(int level) {
        setAlpha(mAlpha);
        // The remainder is cast to int before dividing, giving a fraction from 0 up to just under
        // 1; level 5000 gives 0.5 and level 12500 gives 0.25.
        mAnimationLevel = (int) (level % MAX_LEVEL) * 1.0f / MAX_LEVEL;
        // A positive exact multiple of MAX_LEVEL would otherwise read as 0 and empty the colored
        // part; it takes MAX_LEVEL instead, which puts the colored rectangle's top above the
        // image.
        if (level > 0 && mAnimationLevel == 0) {
            mAnimationLevel = MAX_LEVEL;
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        makeCirclesProgress(canvas);
    }

    // Draws the gray icon, then the colored icon filled up from the bottom by the animation level
    private void makeCirclesProgress(final Canvas canvas) {
        // The wrapped drawables are never drawn themselves; painting comes from the shader paints
        // at the canvas origin, not at this drawable's bounds.
        mColorDrawable.setBounds(0, 0, mColorDrawable.getIntrinsicWidth(),
                mColorDrawable.getIntrinsicHeight());
        mGrayDrawable.setBounds(0, 0, mGrayDrawable.getIntrinsicWidth(),
                mGrayDrawable.getIntrinsicHeight());

        mRect.set(0,0, mGrayDrawable.getIntrinsicWidth(), mGrayDrawable.getIntrinsicHeight());
        // The gray layer covers the whole intrinsic area first so the colored layer paints over
        // it.
        canvas.drawRect(mRect, mGrayPaint);

        canvas.save();

        // Top is height times (1 - level) times 1.5, so no color shows until the level passes one
        // third; with height 60 and level 0.8 the top is 60*0.2*1.5 = 18, coloring rows 18 to 60,
        // while level 0 puts the top at 90, below the bottom, and nothing is drawn.
        mRect.set(0, mColorDrawable.getIntrinsicHeight() * (1 - mAnimationLevel) * 1.5f, 
                mColorDrawable.getIntrinsicWidth(), mColorDrawable.getIntrinsicHeight());
        canvas.drawRect(mRect, mPaint);

        canvas.restore();
    }

    @Override
    public void setAlpha(final int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        mColorFilter = cf;
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(final Drawable d) {
        // Each callback method passes the request on with this drawable in place of the child, and
        // does nothing when no callback is attached.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(final Drawable d, final Runnable what, final long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(final Drawable d, final Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * Loads the colored and gray icons from the library's drawable resources; build creates a new
     * drawable on every call.
     */
    public static class Builder {
        private Drawable mColorDrawable;
        private Drawable mGrayDrawable;

        public Builder(Context context) {
            initDefaults(context);
        }

        private void initDefaults(Context context) {
            mColorDrawable = context.getResources().getDrawable(R.drawable.icon_51rp_colorful);
            mGrayDrawable = context.getResources().getDrawable(R.drawable.icon_51rp_gray);
        }

        public Drawable build() {
            return new RpAnimDrawable(mColorDrawable, mGrayDrawable);
        }
    }
}
