/*
 * Watches the message adapter and toggles the activity's empty view. Every callback forwards to
 * the base observer, and only the two-argument range-change callback adds behaviour. It reads
 * emptyView straight from the activity it was built with, so that view must already be bound when
 * the adapter reports changes.
 */
package com.u51.android.rpb.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MessageAdapterObserver extends RecyclerView.AdapterDataObserver {

    final MessageCenterActivity activity;

    MessageAdapterObserver(MessageCenterActivity messageCenterActivity) {
        super();
        activity = messageCenterActivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i1) {
        super.onItemRangeChanged(i, i1);
        // A changed range of zero items shows the empty view; any other count hides it.
        if (i1 == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i1, Object o) {
        super.onItemRangeChanged(i, i1, o);
    }

    @Override
    public final void onItemRangeInserted(int i, int i1) {
        super.onItemRangeInserted(i, i1);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i1) {
        super.onItemRangeRemoved(i, i1);
    }

    @Override
    public final void onItemRangeMoved(int i, int i1, int i2) {
        super.onItemRangeMoved(i, i1, i2);
    }
}
