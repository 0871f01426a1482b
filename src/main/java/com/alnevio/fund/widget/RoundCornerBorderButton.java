package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn as a rounded outline; the border and the text share one colour.
 */
public class RoundCornerBorderButton extends Button {

	private static final int DEFAULT_BORDER_COLOR = 0xFFFB6E3F;

	private final GradientDrawable border = new GradientDrawable();
	private final int strokeWidth;

	public RoundCornerBorderButton(Context context) {
		this(context, null);
	}

	public RoundCornerBorderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		strokeWidth = Math.max(1, (int) density);
		border.setShape(GradientDrawable.RECTANGLE);
		border.setCornerRadius(4 * density);
		border.setColor(0x00000000);
		setBackground(border);
		setBorderColor(DEFAULT_BORDER_COLOR);
	}

	public void setBorderColor(int color) {
		border.setStroke(strokeWidth, color);
		setTextColor(color);
		invalidate();
	}
}
