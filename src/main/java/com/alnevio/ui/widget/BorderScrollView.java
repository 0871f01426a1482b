/*
 * ScrollView subclass that, after each scroll change, checks whether the scroll position has
 * reached the bottom of its content or the top, where scrollY is zero.
 */
package com.alnevio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class BorderScrollView extends ScrollView {
    private View content;

    private BorderListener listener;

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Bottom test: content height 1200, scrollY 800 and view height 400 give 1200 <= 1200, so
        // the bottom counts as reached.
        if (content != null && content.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (listener != null) {
            }
        } else if (getScrollY() == 0) { //滚动到顶部
        }
    }

    /**
     * Listener for the event that the BorderScrollView reaches top or bottom.
     */
    public interface BorderListener {

    }
}
