/*
 * Turns a toolbar navigation tap into the activity's back press, holding the activity only weakly
 * so the listener never keeps it alive.
 */
package com.alnevio.rptheme.ui.widget;

import android.app.Activity;

import com.alnevio.ui.widget.titlebar.TitleToolbar;

import java.lang.ref.WeakReference;

public class BackPressListener extends TitleToolbar.ToolbarActions {

    private WeakReference<Activity> activityRef;

    public BackPressListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onNavClick() {
        super.onNavClick();
        // Null once the activity is collected; the tap then does nothing more.
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
