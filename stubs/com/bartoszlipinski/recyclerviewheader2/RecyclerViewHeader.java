/*
 * Stand-in for com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader (no jar served): a
 * RelativeLayout laid over the top of a RecyclerView; once attached it keeps the list's top
 * padding equal to its own height, so the items start below it.
 */
package com.bartoszlipinski.recyclerviewheader2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView recyclerView) {
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = bottom - top;
                if (recyclerView.getPaddingTop() != height) {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), height,
                            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                }
            }
        });
    }
}
