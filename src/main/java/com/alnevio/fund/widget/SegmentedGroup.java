/*
 * Styles a RadioGroup's button children as joined segments once inflation finishes. The XML
 * constructor reads text and fill colors from the SegmentedGroup styleable. onFinishInflate picks
 * left, middle, right or single backgrounds by position and gives each segment except the last a
 * negative right margin of one stroke, so that neighbouring borders overlap. styleSegment turns
 * those drawables and colors into state lists for the text and the background.
 */
package com.alnevio.fund.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.alnevio.fund.R;

public class SegmentedGroup extends RadioGroup {
	private int checkedTextColor;
	private int uncheckedTextColor;
	private int checkedFillColor;
	private int uncheckedFillColor;
	private int strokeWidth;
	private int pressedTextColor;
	private int accentColor;
	private Paint dividerPaint;

	/**
	 * Only the stroke width is set here; every color field keeps 0 when the group is built this
	 * way.
	 */
	public SegmentedGroup(Context context) {
		super(context);
		strokeWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources()
						.getDisplayMetrics());
	}

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.SegmentedGroup);

		checkedTextColor = attributes.getColor(8, 0);
		uncheckedTextColor = attributes.getColor(9, 0);
		checkedFillColor = attributes.getColor(4, 0);
		uncheckedFillColor = attributes.getColor(5, 0);
		// Pressed text falls back to the checked text color when the attribute is absent.
		pressedTextColor = attributes.getColor(6, checkedTextColor);
		accentColor = attributes.getColor(7, 0);
		attributes.recycle();

		// One dp in pixels, used both as the border width and as the overlap margin.
		strokeWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources()
						.getDisplayMetrics());

		dividerPaint = new Paint();
		dividerPaint.setColor(Color.WHITE);
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// The middle loop also styles the last child and gives it a zero margin; the styleSegment
		// call after the loop then replaces that background with the right-hand one.
		int count = super.getChildCount();
		if (count > 1) {
			// Overlap the borders of adjacent segments
			View child = getChildAt(0);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			// The new params copy only width, height and weight; other fields of the original,
			// such as gravity, are not carried over.
			LayoutParams params2 = new LayoutParams(
					params.width, params.height,
					params.weight);
			params2.setMargins(0, 0, -strokeWidth, 0);
			child.setLayoutParams(params2);
			
			styleSegment(getChildAt(0), R.drawable.rp_radio_checked_left,
					R.drawable.rp_radio_unchecked_left);
			for (int i = 1; i < count; i++) {
				styleSegment(getChildAt(i), R.drawable.rp_radio_checked_middle,
						R.drawable.rp_radio_unchecked_middle);
				child = getChildAt(i);
				params = (LayoutParams) child.getLayoutParams();
				params2 = new LayoutParams(
						params.width, params.height,
						params.weight);
				// Last item
				if (i == count - 1) {
					params2.setMargins(0, 0, 0, 0);
				}else {
					params2.setMargins(0, 0, -strokeWidth, 0);
				}
				child.setLayoutParams(params2);
			}
			styleSegment(getChildAt(count - 1),
					R.drawable.rp_radio_checked_right,
					R.drawable.rp_radio_unchecked_right);
		} else if (count == 1) {
			View child = getChildAt(0);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			LayoutParams params2 = new LayoutParams(
					params.width, params.height,
					params.weight);
			params2.setMargins(0, 0, 0, 0);
			child.setLayoutParams(params2);
			styleSegment(getChildAt(0),
					R.drawable.rp_radio_checked_default,
					R.drawable.rp_radio_unchecked_default);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	private void styleSegment(View view, int checked, int unchecked) {
		// Entries are matched in order and the first hit wins: pressed picks pressedTextColor,
		// otherwise the checked flag chooses between the unchecked and checked text colors.
		ColorStateList sl = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_pressed, -android.R.attr.state_checked },
				new int[] { -android.R.attr.state_pressed, android.R.attr.state_checked },
				new int[] { -android.R.attr.state_pressed, -android.R.attr.state_checked } }, new int[] {
				pressedTextColor, uncheckedTextColor, checkedTextColor, uncheckedFillColor });
		((Button) view).setTextColor(sl);

		Drawable checkedDrawable = getResources().getDrawable(checked).mutate();
		// mutate gives this segment its own drawable state, so recoloring it leaves other users of
		// the same resource alone; both resources must be GradientDrawables for the casts below.
		Drawable uncheckedDrawable = getResources().getDrawable(unchecked).mutate();
		((GradientDrawable) checkedDrawable).setColor(checkedFillColor);
		((GradientDrawable) uncheckedDrawable).setStroke(strokeWidth, checkedFillColor);
		((GradientDrawable) uncheckedDrawable).setColor(uncheckedFillColor);

		// Unchecked, unpressed segments show the outlined shape, and checked or pressed ones show
		// the filled shape; the first matching state set wins.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { -android.R.attr.state_checked, -android.R.attr.state_pressed }, uncheckedDrawable);
		stateListDrawable.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, checkedDrawable);
		// setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			view.setBackground(stateListDrawable);
		} else {
			view.setBackgroundDrawable(stateListDrawable);
		}
	}
}
