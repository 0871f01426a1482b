/*
 * Vertical card widget that inflates a themed layout holding a title, a divider and a content
 * container, then styles all three from CardTable XML attributes in the constructor. Children
 * declared inside the card in XML, or added with addView, end up after the inflated layout at
 * index 0. onMeasure moves them into the content container, so content can be written directly
 * inside the card.
 */
package com.alnevio.ui.widget.cardtable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;

public class CardTable extends LinearLayout {
    /** 显示标题的TextView */
    private TextView titleView;

    /** 分割标题和内容的Divider */
    private View divider;

    /** 包含内容View的父容器 */
    private LinearLayout contentContainer;

    /**
     * Card Table
     *
     * @param context 上下文
     * @param attrs 属性
     */
    public CardTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // Defaults are given in dp and converted to pixels here. At density 2.0, px20 is 40, px10
        // is 20 and the 14dp title size is 28px.
        final float density = context.getResources().getDisplayMetrics().density;
        final int px20 = (int) (density * 20);
        final int px10 = (int) (density * 10);
        final int titleSize = (int) (density * 14);

        final LayoutInflater inflater = LayoutInflater.from(context);

        // Load layout
        inflater.inflate(ThemeResources.LayoutRes.cardTable, this);

        // Initialize children views
        titleView = (TextView) findViewById(ThemeResources.IdRes.cardTableTitle);
        divider = findViewById(ThemeResources.IdRes.cardTableDivider);
        contentContainer = (LinearLayout) findViewById(ThemeResources.IdRes.cardTableContent);

        // Load attributes
        TypedArray array = context.obtainStyledAttributes(attrs, ThemeResources.StyleableRes.CardTable);
        // The single color attribute also colors the divider below; only the fallback differs when
        // the attribute is unset.
        titleView.setTextColor(array.getColor(ThemeResources.StyleableRes.color, 0xFF333333));
        // The size is applied as raw pixels because getDimensionPixelSize has already converted
        // it.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(
                ThemeResources.StyleableRes.titleTextSize, titleSize));
        setTitle(array.getString(ThemeResources.StyleableRes.title));

        int titleMarginLeft = array.getDimensionPixelSize(ThemeResources.StyleableRes.titleMarginLeft, px20);
        // The cast requires the title's parent in the inflated layout to be a LinearLayout; the
        // same holds for the divider and content container below.
        LinearLayout.LayoutParams titleLP = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLP.leftMargin = titleMarginLeft;
        titleView.setLayoutParams(titleLP);

        divider.setBackgroundColor(array.getColor(ThemeResources.StyleableRes.color, 0xFFCCCCCC));
        // The default divider height is 1 pixel, not 1dp.
        int dividerHeight = array.getDimensionPixelSize(ThemeResources.StyleableRes.dividerHeight, 1);
        ViewGroup.LayoutParams dLP = divider.getLayoutParams();
        dLP.height = dividerHeight;
        divider.setLayoutParams(dLP);

        int dividerMarginLeft = array.getDimensionPixelSize(ThemeResources.StyleableRes.dividerMarginLeft, 0);
        int dividerMarginRight = array.getDimensionPixelSize(ThemeResources.StyleableRes.dividerMarginRight, 0);
        // dividerMargin, when present, overrides both side margins. For example,
        // dividerMarginLeft=4dp with dividerMargin=8dp yields 8dp on both sides.
        if (array.hasValue(ThemeResources.StyleableRes.dividerMargin)) {
            dividerMarginRight = dividerMarginLeft = array.getDimensionPixelSize(
                    ThemeResources.StyleableRes.dividerMargin, 0);
        }
        LinearLayout.LayoutParams dlLP = (LinearLayout.LayoutParams) divider.getLayoutParams();
        dlLP.leftMargin = dividerMarginLeft;
        dlLP.rightMargin = dividerMarginRight;
        divider.setLayoutParams(dlLP);

        // Content insets default to 20dp on the left and 10dp on the other sides.
        int contentMarginLeft = array.getDimensionPixelSize(ThemeResources.StyleableRes.contentMarginLeft, px20);
        int contentMarginRight = array.getDimensionPixelSize(ThemeResources.StyleableRes.contentMarginRight, px10);
        int contentMarginTop = array.getDimensionPixelSize(ThemeResources.StyleableRes.contentMarginTop, px10);
        int contentMarginBottom = array.getDimensionPixelSize(ThemeResources.StyleableRes.contentMarginBottom, px10);
        LinearLayout.LayoutParams cLP = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        cLP.leftMargin = contentMarginLeft;
        cLP.rightMargin = contentMarginRight;
        cLP.topMargin = contentMarginTop;
        cLP.bottomMargin = contentMarginBottom;
        contentContainer.setLayoutParams(cLP);

        // Returns the TypedArray to its pool, so no attribute may be read after this.
        array.recycle();
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    @SuppressWarnings("unused")
    public final void addContent(View child, ViewGroup.LayoutParams params) {
        // Adds straight to the content container, so the relocation in onMeasure is not needed for
        // these views.
        contentContainer.addView(child, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are relocated only after the first measure, in which they were measured inside
        // the card itself. requestLayout schedules another pass with them inside the content
        // container.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // addView需要将这些View都移入content view
        if (getChildCount() > 1) {
            // Index 0 is treated as the inflated layout. Taking index 1 each time works because
            // every removal shifts the rest down; with three extra children the loop runs three
            // times and keeps their order.
            while (getChildCount() > 1) {
                final View child = getChildAt(1);
                removeView(child);
                contentContainer.addView(child);
                requestLayout();
            }
        }
    }
}
