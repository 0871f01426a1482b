/*
 * Draws a score gauge: a background image, then a pie wedge filled with the progress image through
 * a bitmap shader, a label, and a three-digit score. setProgress maps a score to 0–100 progress
 * piecewise and posts a ZhimaProgressStarter. While progress is below its target, onDraw takes the
 * fraction done from the fade animation's alpha, moves progress and the shown score toward their
 * targets, and redraws again. The view's size is the progress image's intrinsic size, and
 * onSizeChanged fits the shader and the wedge's oval to that image.
 */
package com.alnevio.fund.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.alnevio.fund.R;
import com.alnevio.fund.util.AppUtils;

import java.text.DecimalFormat;

public class ZhimaProgressView extends View {
    /**
     * Denominator for the wedge's sweep: a progress of 100 draws the full 225 degrees.
     */
    private int maxValue = 100;
    double displayValue;
    private double targetValue;
    float progress = 0;
    float targetProgress = 0;
    /**
     * Holds the last fraction done that moved the shown score. The score is only refreshed when
     * the fraction has grown by more than 0.05, so it counts up in steps.
     */
    float lastAlpha = 0;
    private Paint arcPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private RectF arcBounds;
    boolean animating = false;
    private String label;
    private DecimalFormat format;

    private Drawable progressIcon;
    private Drawable backgroundIcon;

    
    public ZhimaProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        /* 进度条图片 */
        progressIcon = res.getDrawable(R.drawable.rp_icon_zhima_progress);
        /* 背景图片 */
        backgroundIcon = res.getDrawable(R.drawable.rp_icon_zhima_bg);
        
        // 扇形进度的画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int labelSize = AppUtils.dpToPx(getContext(), 18);
        int valueSize = AppUtils.dpToPx(getContext(), 75);
        // 标签的画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(0xff666666);
        labelPaint.setTextSize(labelSize);
        // 分数的画笔
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(0xff08c595);
        valuePaint.setTextSize(valueSize);
        arcBounds = new RectF();
        // The "000" pattern pads to three digits and rounds, so 42.0 shows as "042".
        format = new DecimalFormat("000");
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; the view always takes the progress image's intrinsic
        // size.
        int realWidth = this.progressIcon.getIntrinsicWidth();
        int realHeight = this.progressIcon.getIntrinsicHeight();
        setMeasuredDimension(realWidth, realHeight);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The matrix scales the image rect uniformly and centres it in the view. It positions both
        // the shader's bitmap and arcBounds, so the wedge reveals the image exactly where it lines
        // up. The cast needs the progress drawable to be a BitmapDrawable.
        Matrix m = new Matrix();
        RectF src = new RectF(0, 0, this.progressIcon.getIntrinsicWidth(), this.progressIcon.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, w, h);
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        BitmapDrawable bd = (BitmapDrawable)progressIcon;
        Shader gradient = new BitmapShader(bd.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        gradient.setLocalMatrix(m);
        arcPaint.setShader(gradient);
        m.mapRect(arcBounds, src);
    }
    
    /**
     * 这个方法会被不断的重绘，直到动画执行完毕
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        backgroundIcon.setBounds(0, 0, width, height);
        progressIcon.setBounds(0, 0, width, height);
        backgroundIcon.draw(canvas);
        // 绘制扇形
        canvas.save();
        // Starts 22.5 degrees below the left horizontal and sweeps clockwise in proportion to
        // progress, so the full gauge runs symmetrically to 22.5 degrees below the right
        // horizontal. For example, progress 50 sweeps 112.5 degrees. useCenter true fills a wedge
        // rather than a stroke.
        canvas.drawArc(arcBounds, (float)(-22.5f - 180), (progress + 0f) / (float)maxValue * 225.0f, true, arcPaint);
        canvas.restore();
        
        // 如果是动画模式则动画分数和芝麻分
        if(progress < targetProgress) {
            this.animating = true;
            long drawTime = this.getDrawingTime();
            final AlphaAnimation animation = this.fadeAnimation;
            // One minus the animation's alpha at this drawing time is used as the fraction done,
            // from 0 to 1.
            animation.getTransformation(drawTime, transformation);
            float alpha = transformation.getAlpha();
            if((1f - alpha) - lastAlpha > 0.05) {
                lastAlpha = 1f - alpha;
                // Counts up from 350 toward the target: with a target of 650 and half the
                // animation done, the shown score is 500.
                displayValue = 350.0 + (1f - alpha) * (targetValue - 350.0);
            }
            if(displayValue >= targetValue) {
                displayValue = targetValue;
            }
            // Progress grows linearly with the same fraction and is clamped so it never overshoots
            // the target.
            progress = (1f - alpha) * targetProgress;
            if(progress >= targetProgress) {
                progress = targetProgress;
            }
            
            // Keeps requesting frames until progress reaches targetProgress, when the else branch
            // ends the animation.
            postInvalidate();
        } else {
            // Resetting lastAlpha lets the next animation refresh the score from its first step.
            lastAlpha = 0f;
            this.animating = false;
            displayValue = targetValue;
            progress = targetProgress;
        }
        if(targetProgress == 0) {
            displayValue = targetValue;
        }

        // 绘制标签
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // The label is drawn centred horizontally, with its baseline a third of the way down.
        this.label = "芝麻分";
        Rect labelBounds = new Rect();
        labelPaint.getTextBounds(label, 0, label.length(), labelBounds);
        int centerX = getWidth() / 2;
        int labeCenltY = getHeight() / 3;
        canvas.drawText(label, centerX, labeCenltY, labelPaint);
        // 绘制数字
        valuePaint.setTextAlign(Paint.Align.CENTER);
        String value = format.format(displayValue);
        Rect valueBounds = new Rect();
        valuePaint.getTextBounds(value, 0, value.length(), valueBounds);
        // Integer division runs first: digits 60 pixels tall give 60 / 3 * 2 = 40, placing the
        // baseline 40 pixels below the vertical centre.
        int valueY = valueBounds.height() / 3 * 2;
        int centerX2 = getWidth() / 2;
        int valueCenltY = getHeight() / 2;
        canvas.drawText(value, centerX2, valueCenltY + valueY, valuePaint);
    }

    /**
     * Maps score to progress in bands: 350 → 0, 550 → 20, 600 → 40, 650 → 60, 700 → 80 and 950 →
     * 100, linear within each band. For example, 625 gives 40 + 25 / 50 × 20 = 50. Scores at or
     * below 350 give 0 and scores above 950 give 100.
     */
    public final void setProgress(float score) {
        float progressValue = 0;
        if(score <= 350f) {
            progressValue = 0;
        } else if(score <= 550f) {
            progressValue = (score - 350f) / 200f * 20f;
        } else if(score <= 600f) {
            progressValue = 20f + (score - 550f) / 50f * 20f;
        } else if(score <= 650f) {
            progressValue = 40f + (score - 600f) / 50f * 20f;
        } else if(score <= 700f) {
            progressValue = 60f + (score - 650f) / 50f * 20f;
        } else if(score <= 950f) {
            progressValue = 80f + (score - 700f) / 250f * 20f;
        } else {
            progressValue = 100f;
        }
        // Repeating the same score while it is still animating is ignored, so the running
        // animation is not restarted.
        if(this.targetValue == score && this.animating) {
            return;
        }
        this.targetValue = score;
        // Posting defers the start to the view's message queue, so it runs on the UI thread after
        // the current call returns.
        this.post(new ZhimaProgressStarter(this, progressValue));
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // Dims the whole view to 60% opacity while pressed and restores it on release.
        if(pressed) {
            setViewAlpha(this, 0.6f);
        } else {
            setViewAlpha(this, 1.0f);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        // View.setAlpha only exists from Honeycomb, so older versions hold the alpha with a
        // constant AlphaAnimation kept by fillAfter.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation anim = new AlphaAnimation(alpha, alpha);
            anim.setDuration(100);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        } else {
            view.setAlpha(alpha);
        }
    }
    
    AlphaAnimation fadeAnimation;
    Interpolator interpolator;
    Transformation transformation;
}
