package com.alnevio.fund.activities.rp;

import android.view.View;
import android.widget.AbsListView;

/**
 * After each layout of the list (an adapter swap or a restored position) the sticky tab bar is
 * shown or hidden as the scroll listener does.
 */
final class ListLayoutListener implements View.OnLayoutChangeListener {

    final RenpinFragment fragment;

    ListLayoutListener(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ListScrollListener.updateSticky(fragment, (AbsListView) v);
    }
}
