package com.alnevio.ui.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 刷新时的水波背景：一条随动画起伏的曲线，曲线以下填充颜色
 */
public class MaterialWaveView extends View implements ValueAnimator.AnimatorUpdateListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Height of the crest above the bottom edge, in pixels.
     */
    private float waveHeight;
    private ValueAnimator animator;

    public MaterialWaveView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Raises the wave to the view's height and lets it fall back, repeating until hideWave.
     */
    public final void startWave() {
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, getHeight(), 0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
        animator.start();
    }

    public final void hideWave() {
        stopAnimator();
        waveHeight = 0;
        invalidate();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        waveHeight = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveHeight <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(0, height);
        path.quadTo(width / 2f, height - waveHeight * 2, width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
