/*
 * Implements a vertical card with a title, a divider line and a content area, built from an
 * inflated layout and styled from CardTable XML attributes. The constructor reads colours, sizes
 * and margins once, scaling dp defaults to pixels with the screen density. Code adds content
 * through addContentView. Child views declared inside the card in XML are moved into the content
 * area during measuring.
 */
package com.u51.lib.ui.widget.cardtable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardTable extends LinearLayout {
	private TextView titleView;
	private View divider;
	private LinearLayout contentLayout;

	public CardTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Defaults are given in dp and scaled here. At density 2.0, for example,
		// defaultLeftPadding is 40 px and defaultMargin is 20 px.
		float density = context.getResources().getDisplayMetrics().density;
		int defaultLeftPadding = (int) (20 * density);
		int defaultMargin = (int) (10 * density);
		// Inflating with this view as the root attaches the layout's views to the card, so the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.layout_card_table, this);
		titleView = (TextView) findViewById(R.id.fund_table_title);
		divider = (View) findViewById(R.id.fund_table_title_divider);
		contentLayout = (LinearLayout) findViewById(R.id.fund_table_content);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardTable);
		int titleTextColor = a.getColor(R.styleable.CardTable_titleTextColor, 0xff333333);
		titleView.setTextColor(titleTextColor);
		// The size arrives in pixels (default 14 dp, scaled), so it is applied with
		// COMPLEX_UNIT_PX to avoid scaling it a second time.
		int titleTextSize = a.getDimensionPixelSize(R.styleable.CardTable_titleTextSize, (int) (14 * density));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		String title = a.getString(R.styleable.CardTable_title);
		setTitle(title);
		float titleLeftPadding = a.getDimensionPixelSize(R.styleable.CardTable_titleLeftPadding, defaultLeftPadding);
		// This cast, and the later ones, assume these views carry LinearLayout.LayoutParams, since
		// their margins are set through that type.
		LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
		titleParams.leftMargin = (int) titleLeftPadding;
		titleView.setLayoutParams(titleParams);
		int dividerColor = a.getColor(R.styleable.CardTable_titleTextColor, 0xffcccccc);
		divider.setBackgroundColor(dividerColor);
		// The default divider height is a raw 1 pixel, not scaled by density.
		float dividerHeight = a.getDimensionPixelSize(R.styleable.CardTable_titleDividerHeight, 1);
		ViewGroup.LayoutParams dividerParams = divider.getLayoutParams();
		dividerParams.height = (int) dividerHeight;
		divider.setLayoutParams(dividerParams);
		
		// With no divider margin attribute set, both margins are 0.
		int dividerMarginLeft = a.getDimensionPixelSize(R.styleable.CardTable_titleDividerMarginLeft, 0);
		int dividerMarginRight = a.getDimensionPixelSize(R.styleable.CardTable_titleDividerMarginRight, 0);
		// a horizontal margin, if set, replaces both the left and right margins
		if (a.hasValue(R.styleable.CardTable_titleDividerMarginH)) {
			int size = a.getDimensionPixelSize(R.styleable.CardTable_titleDividerMarginH, 0);
			dividerMarginLeft = size;
			dividerMarginRight = size;
		}
		LayoutParams dividerMarginParams = (LayoutParams) divider.getLayoutParams();
		dividerMarginParams.leftMargin = dividerMarginLeft;
		dividerMarginParams.rightMargin = dividerMarginRight;
		divider.setLayoutParams(dividerMarginParams);
		
		// Content margins default to 20 dp on the left and 10 dp on the right, top and bottom.
		int contentLeftPadding = a.getDimensionPixelSize(R.styleable.CardTable_contentLeftPadding, defaultLeftPadding);
		int contentRightPadding = a.getDimensionPixelSize(R.styleable.CardTable_contentRightPadding, defaultMargin);
		int contentTopPadding = a.getDimensionPixelSize(R.styleable.CardTable_contentTopPadding, defaultMargin);
		int contentBottomPadding = a.getDimensionPixelSize(R.styleable.CardTable_contentBottomPadding, defaultMargin);
		LayoutParams contentParams = (LayoutParams) contentLayout.getLayoutParams();
		contentParams.leftMargin = contentLeftPadding;
		contentParams.rightMargin = contentRightPadding;
		contentParams.topMargin = contentTopPadding;
		contentParams.bottomMargin = contentBottomPadding;
		contentLayout.setLayoutParams(contentParams);

		// Recycled only after every attribute has been read; the TypedArray must not be used after
		// this.
		a.recycle();
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void addContentView(View child, ViewGroup.LayoutParams params) {
		// Adds directly into the content area, so these views never need the move done in
		// onMeasure.
		contentLayout.addView(child, params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The normal measure runs first; after children are moved, requestLayout asks for a fresh
		// pass that measures the new arrangement.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// move children declared after the inflated layout into the content area
		if (getChildCount() > 1) {
			// Removing the child at index 1 shifts the next one into that slot, so the loop moves
			// every later child in declared order. Once one child remains, later measures move
			// nothing.
			while(getChildCount() > 1) {
				View child = getChildAt(1);
				removeView(child);
				contentLayout.addView(child);
				requestLayout();
			}
		}
	}
}
