package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rounded progress bar with the value written on the filled part; sized once the first layout
 * pass knows its width.
 */
public class TextRoundCornerProgressBar extends LinearLayout {

	private static final int BACKGROUND_COLOR = 0xFFE5E5E5;
	private static final int PROGRESS_COLOR = 0xFFFB6E3F;

	final FrameLayout progressLayout;
	int layoutHeight;
	int layoutWidth;
	final float defaultWidth;
	final float defaultHeight;
	private final View progressView;
	private final TextView textView;
	private final float radius;
	private float progress;
	private float max = 100;

	public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		defaultWidth = 150 * density;
		defaultHeight = 30 * density;
		radius = 5 * density;
		progressLayout = new FrameLayout(context);
		progressLayout.setBackground(roundRect(BACKGROUND_COLOR));
		progressView = new View(context);
		progressView.setBackground(roundRect(PROGRESS_COLOR));
		progressLayout.addView(progressView, new FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT));
		textView = new TextView(context);
		textView.setTextColor(0xFFFFFFFF);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding((int) radius, 0, (int) radius, 0);
		progressLayout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		addView(progressLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
	}

	private GradientDrawable roundRect(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		return drawable;
	}

	/**
	 * Sizes the filled part to progress / max of the bar's width.
	 */
	void drawProgress() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressView.getLayoutParams();
		params.width = max <= 0 ? 0 : (int) (layoutWidth * Math.min(progress, max) / max);
		progressView.setLayoutParams(params);
	}

	void drawText() {
		textView.setText(String.valueOf((int) progress));
	}
}
