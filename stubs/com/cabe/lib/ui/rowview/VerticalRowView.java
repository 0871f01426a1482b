/*
 * Stand-in for com.cabe.lib.ui.rowview.VerticalRowView (no jar served): icon, the title over
 * the hint, and the option mark.
 */
package com.cabe.lib.ui.rowview;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRowView extends RowView {

    public VerticalRowView(Context context) {
        this(context, null);
    }

    public VerticalRowView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
