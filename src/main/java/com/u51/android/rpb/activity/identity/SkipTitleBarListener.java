/*
 * Toolbar actions for the account-success screen: the right-hand skip button runs the base
 * right-click handling and then closes the activity.
 */
package com.u51.android.rpb.activity.identity;

import android.app.Activity;

import com.alnevio.rptheme.ui.widget.BackPressListener;

final class SkipTitleBarListener extends BackPressListener {

    final OpenAccountSuccessActivity activity;

    SkipTitleBarListener(OpenAccountSuccessActivity activity, Activity last) {
        super(last);
        this.activity = activity;
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();
        activity.finish();
    }

}
