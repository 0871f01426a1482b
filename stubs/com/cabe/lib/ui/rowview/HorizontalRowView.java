/*
 * Stand-in for com.cabe.lib.ui.rowview.HorizontalRowView (no jar served): icon, title, the hint
 * at the right end, and the option mark, on one line.
 */
package com.cabe.lib.ui.rowview;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalRowView extends RowView {

    public HorizontalRowView(Context context) {
        this(context, null);
    }

    public HorizontalRowView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }
}
