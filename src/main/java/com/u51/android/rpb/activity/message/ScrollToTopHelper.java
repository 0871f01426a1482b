/*
 * Toolbar action for the message center: a divider click smooth-scrolls the message list back to
 * its first position.
 */
package com.u51.android.rpb.activity.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alnevio.rptheme.ui.widget.BackPressListener;

final class ScrollToTopHelper extends BackPressListener {

    final MessageCenterActivity activity;

    ScrollToTopHelper(MessageCenterActivity messageCenterActivity, Activity arg) {
        super(arg);
        activity = messageCenterActivity;
    }

    @Override
    public final void onDividerClick() {
        super.onDividerClick();
        View view = activity.recyclerView;
        // The branches handle RecyclerView, ListView and ScrollView; any other view type is left
        // where it is.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).smoothScrollToPosition(0);
        } else if (view instanceof ListView) {
            ((ListView) view).smoothScrollToPosition(0);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).smoothScrollTo(0, 0);
        }
    }
}
