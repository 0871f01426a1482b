/*
 * Draws a square ring gauge: a filled background disc, a full track circle, and a gradient arc
 * covering progress / maxProgress of the circle from the top, clockwise. onSizeChanged sets both
 * stroke widths to a twelfth of the width and fits arcRect around the origin, because onDraw
 * translates to the centre and rotates by -90 degrees before drawing. While progress is below
 * targetProgress, onDraw derives it from alphaAnimation's transformation, and it posts another
 * invalidate on every frame.
 */
package com.alnevio.fund.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

public class LoanProgressView extends View {
	
	private Paint progressPaint ;// 进度
	private Paint trackPaint; // 进度轨道
	private Paint backgroundPaint;
	
	private RectF arcRect;
	
	/** interpolator的transformation */
	private Transformation transformation;
	/** 淡出动画 */
	private AlphaAnimation alphaAnimation;
	
	// 进度格
	private int maxProgress = 100;
	// 开始进度
	private float progress = 0;
	// 目标进度
	private float targetProgress = 0;
	
	private boolean animating = false;

	private int centerX, centerY; // View的中心点坐标
	
	private int[] gradientColors = {0xFFFAD961, 0xFFF76B1C, 0xFFFAD961};
	
	@SuppressLint("NewApi")
	public LoanProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 圆弧渐变，要设置颜色数组，数组第一个值和最后一个颜色必须一致，才会形成闭合的环形
        SweepGradient gradient = new SweepGradient(0,0, gradientColors, null);
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setShader(gradient);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(4);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);

		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(4);
		trackPaint.setColor(0xff9bc4f4);
		trackPaint.setStrokeCap(Paint.Cap.ROUND);
		
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(0xfffefdf4);
		
		arcRect = new RectF();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		// Height is set to the width's spec size, so the view is square.
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w > 0 && h > 0) {
			centerX = w / 2;
			centerY = h / 2;
			// Positions 0, 0.9 and 1 blend to the second colour over 90 percent of the turn and
			// back over the last 10 percent, so the two ends meet in the same colour.
			SweepGradient gradient = new SweepGradient(0,0, gradientColors, new float[]{0, 0.9f, 1});
			progressPaint.setShader(gradient);
			progressPaint.setStyle(Paint.Style.STROKE);
			progressPaint.setStrokeWidth(w / 12);
			progressPaint.setStrokeCap(Paint.Cap.ROUND);
			
			trackPaint.setStyle(Paint.Style.STROKE);
			trackPaint.setStrokeWidth(w / 12);
			trackPaint.setColor(0xff9bc4f4);
			trackPaint.setStrokeCap(Paint.Cap.ROUND);
			
			
			// Inset by half the stroke so the stroke's outer edge stays on the disc radius. All
			// four sides use centerX, so w 240 gives stroke 20 and a rect from -110 to 110.
			float left = -centerX + progressPaint.getStrokeWidth() * 0.5f;
            float top = -centerX + progressPaint.getStrokeWidth() * 0.5f;
            float right = centerX  - progressPaint.getStrokeWidth() * 0.5f;
            float bottom = centerX - progressPaint.getStrokeWidth() * 0.5f;
			arcRect.set(left, top, right, bottom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Draw the progress arc
		canvas.save();
		canvas.translate(centerX, centerY); // Move the axis to the center of the view
		// The rotation turns the gradient too, so its first colour starts at the top, where the
		// arcs start.
		canvas.rotate(-90); // Rotate the axis to start at the top of the view
		canvas.drawCircle(0, 0, centerX, backgroundPaint);
		canvas.drawArc(arcRect, 0, 360, false, trackPaint);
		// progress 50 of 100 sweeps 180 degrees.
		canvas.drawArc(arcRect, 0, (360 * progress) / maxProgress, false, progressPaint);
		canvas.restore();

		// Dispatch the next change in the progress bar, when the bar is
		// animating
		if (progress < targetProgress) {
			animating = true;
			long time = getDrawingTime();
			alphaAnimation.getTransformation(time, transformation);
			float alpha = transformation.getAlpha();
			// 1 - alpha is used as the completed fraction of targetProgress.
			progress =	(progress >= targetProgress) ? targetProgress : (1 - alpha) * targetProgress;
			postInvalidate();
		} else {
			// 刚加载的时候刷一下
			progress = targetProgress;
			animating = false;
			postInvalidate();
		}
	}

	@Override
	protected void dispatchSetPressed(boolean pressed) {
		if (pressed) {
			setViewAlpha(this, 0.6f);
		} else {
			setViewAlpha(this, 1f);
		}
	}

	// For backwards compatibility, as the view alpha methods are only available
	// from API >= 11
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void setViewAlpha(View v, float alpha) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			AlphaAnimation alphaUp = new AlphaAnimation(alpha, alpha);
			alphaUp.setDuration(100);
			alphaUp.setFillAfter(true);
			v.startAnimation(alphaUp);
		} else {
			v.setAlpha(alpha);
		}
	}

}
