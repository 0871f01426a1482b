/*
 * Title-bar actions for the add-card screen, built on BackPressListener.
 */
package com.u51.android.rpb.activity.card;

import android.app.Activity;

import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rptheme.ui.widget.BackPressListener;

/**
 * The title action reports RP079 and opens the supported-bank page.
 */
final class AddCardBackListener extends BackPressListener {
    final AddCardActivity activity;

    AddCardBackListener(AddCardActivity activity, Activity act) {
        super(act);
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        // The base right-click handling runs first; the event and the link follow it, and the link
        // is opened from the activity's getActivity() context.
        super.onRightClick();
        activity.trackEvent("RP079");
        Links.openUrl(activity.getActivity(), H5Constants.SUPPORT_BANK.getUrl());
    }

}
