package com.alnevio.ui.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆形进度条的绘制：背景圆上一段旋转的圆弧，每转一圈换用配色中的下一个颜色
 */
public class MaterialProgressDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final long CYCLE_DURATION = 1332;

    private final View parent;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int[] colors = new int[]{0xFF000000};
    private int colorIndex;
    private int width;
    private int height;
    private float centerRadius;
    private float scale = 1f;
    private float rotation;
    private float sweep = 20f;
    private int alpha = 255;
    private ValueAnimator animator;

    public MaterialProgressDrawable(Context context, View parent) {
        this.parent = parent;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sizes are in pixels; the arrow sizes are accepted for the layout but no arrow is drawn.
     */
    public final void setSizeParameters(double width, double height, double centerRadius,
                                        double strokeWidth, float arrowWidth, float arrowHeight) {
        this.width = (int) width;
        this.height = (int) height;
        this.centerRadius = (float) centerRadius;
        arcPaint.setStrokeWidth((float) strokeWidth);
        invalidateSelf();
    }

    public final void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public final void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public final void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            colorIndex = 0;
            invalidateSelf();
        }
    }

    public final void resetForIndeterminate() {
        colorIndex = 0;
        rotation = 0;
    }

    public final void prepareIndeterminate() {
        sweep = 20f;
    }

    public final void startIndeterminate() {
        start();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        canvas.save();
        canvas.scale(scale, scale, cx, cy);
        float radius = centerRadius > 0 ? centerRadius : Math.min(getBounds().width(), getBounds().height()) / 4f;
        canvas.drawCircle(cx, cy, radius + arcPaint.getStrokeWidth() * 2, backgroundPaint);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setColor(colors[colorIndex % colors.length]);
        arcPaint.setAlpha(alpha);
        canvas.drawArc(arcBounds, rotation, sweep, false, arcPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                colorIndex = (colorIndex + 1) % colors.length;
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * One cycle turns the arc once around while it grows to 270 degrees and shrinks back.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        rotation = 360f * fraction - 90f;
        sweep = 20f + 250f * (float) Math.sin(Math.PI * fraction);
        invalidateSelf();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
