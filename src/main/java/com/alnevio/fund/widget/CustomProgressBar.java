/*
 * A horizontal progress bar. It draws the border drawable across the full view, then the colour
 * drawable clipped to the left fraction given by progress. The height comes from the border
 * drawable's intrinsic height, and the width from the layout.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnevio.fund.R;

public class CustomProgressBar extends View {

	private Drawable colorDrawable;
	/**
	 * A fraction of the width: 0.25 on a 400 px bar shows 100 px of colour. Values of 1 or more
	 * show the whole fill.
	 */
	private float progress = 0f;
	private Drawable borderDrawable;

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadDrawables(context);
	}

	public CustomProgressBar(Context context) {
		super(context);
		loadDrawables(context);
	}

	private void loadDrawables(Context context) {
		Resources res = context.getResources();
		borderDrawable = res.getDrawable(R.drawable.rp_progress_bar_border);
		colorDrawable = res.getDrawable(R.drawable.rp_progress_bar_color);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(),
				borderDrawable.getIntrinsicHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas); 
		borderDrawable.setBounds(0, 0, getWidth(), getHeight());
		borderDrawable.draw(canvas);
		colorDrawable.setBounds(0, 0, getWidth(), getHeight());
		canvas.save();
		// Clipping rather than resizing the bounds keeps the colour drawable laid out at full
		// width and simply cuts it off at the progress edge.
		canvas.clipRect(0, 0, getWidth() * progress, getHeight());
		colorDrawable.draw(canvas);
		canvas.restore();
	}

	public final void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}
}
