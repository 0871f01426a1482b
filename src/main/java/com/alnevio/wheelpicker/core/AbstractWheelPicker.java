package com.alnevio.wheelpicker.core;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器基类：保存数据、文字样式、行高和当前位置，并按可见行数测量大小。
 * The position is kept in items (a float while the wheel moves); subclasses scroll and draw it.
 */
public abstract class AbstractWheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<String> data = new ArrayList<>();
    protected int textColor = 0xFF999999;
    protected int selectedTextColor = 0xFF333333;
    protected int visibleItemCount = 5;
    protected int itemSpace;
    protected int itemHeight;
    protected int itemWidth;
    protected int itemIndex;
    protected float position;
    protected int scrollState = SCROLL_STATE_IDLE;
    protected OnWheelChangeListener listener;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept, not copied; the position stays where it was when it still fits.
     */
    public void setData(List<String> data) {
        this.data = data != null ? data : new ArrayList<String>();
        if (itemIndex >= this.data.size()) {
            itemIndex = Math.max(0, this.data.size() - 1);
            position = itemIndex;
        }
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
        requestLayout();
    }

    /**
     * Space between two rows' texts, in pixels.
     */
    public void setItemSpace(int space) {
        this.itemSpace = space;
        requestLayout();
    }

    /**
     * Height of one row in pixels; when set it replaces text height plus item space.
     */
    public void setItemHeight(int height) {
        this.itemHeight = height;
        requestLayout();
    }

    /**
     * Width of the wheel's content in pixels; when unset the widest text decides.
     */
    public void setItemWidth(int width) {
        this.itemWidth = width;
        requestLayout();
    }

    /**
     * Moves the wheel to the index without reporting a selection.
     */
    public void setItemIndex(int index) {
        this.itemIndex = index;
        this.position = index;
        invalidate();
    }

    public final void resetSelection() {
        setItemIndex(0);
    }

    protected final int getRowHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent) + itemSpace;
    }

    protected final void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = itemWidth;
        if (contentWidth <= 0) {
            for (String item : data) {
                contentWidth = Math.max(contentWidth, (int) textPaint.measureText(item));
            }
        }
        int contentHeight = visibleItemCount * getRowHeight();
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    public interface OnWheelChangeListener {

        /**
         * The finger moved the wheel by this many pixels.
         */
        void onScrolling(float x, float y);

        /**
         * The wheel came to rest on this item.
         */
        void onItemSelected(int index, String data);

        /**
         * SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING.
         */
        void onScrollStateChanged(int state);
    }
}
