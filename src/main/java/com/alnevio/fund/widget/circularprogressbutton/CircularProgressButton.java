package com.alnevio.fund.widget.circularprogressbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 显示进度状态的圆形按钮：progress 0 为初始状态(显示原文字)，1~99 为进行中(画圆弧，
 * 不定模式下圆弧一直旋转)，100 为完成(绿色)，-1 为失败(红色)
 */
public class CircularProgressButton extends Button implements ValueAnimator.AnimatorUpdateListener {

	private static final int IDLE_COLOR = 0xFF2196F3;
	private static final int PROGRESS_COLOR = 0xFFFFFFFF;
	private static final int COMPLETE_COLOR = 0xFF4CAF50;
	private static final int ERROR_COLOR = 0xFFF44336;

	private final GradientDrawable background = new GradientDrawable();
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private CharSequence idleText;
	private boolean indeterminate;
	private int progress;
	private float rotation;
	private ValueAnimator animator;

	public CircularProgressButton(Context context) {
		this(context, null);
	}

	public CircularProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		idleText = getText();
		background.setShape(GradientDrawable.OVAL);
		setBackground(background);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(IDLE_COLOR);
		arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		updateState();
	}

	public void setIndeterminateProgressMode(boolean indeterminate) {
		this.indeterminate = indeterminate;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		updateState();
	}

	private void updateState() {
		boolean inProgress = progress > 0 && progress < 100;
		if (progress == 100) {
			background.setColor(COMPLETE_COLOR);
		} else if (progress == -1) {
			background.setColor(ERROR_COLOR);
		} else if (inProgress) {
			background.setColor(PROGRESS_COLOR);
		} else {
			background.setColor(IDLE_COLOR);
		}
		setText(progress == 0 ? idleText : "");
		if (inProgress && indeterminate) {
			if (animator == null) {
				animator = ValueAnimator.ofFloat(0f, 360f);
				animator.setDuration(1000);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.addUpdateListener(this);
				animator.start();
			}
		} else if (animator != null) {
			animator.cancel();
			animator = null;
		}
		invalidate();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		rotation = (Float) animation.getAnimatedValue();
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress > 0 && progress < 100) {
			float inset = arcPaint.getStrokeWidth();
			arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
			if (indeterminate) {
				canvas.drawArc(arcBounds, rotation, 90, false, arcPaint);
			} else {
				canvas.drawArc(arcBounds, -90, 360f * progress / 100, false, arcPaint);
			}
		}
	}
}
