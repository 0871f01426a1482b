/*
 * Toolbar actions for the identity-auth screen. The navigation button goes through the activity's
 * own back handling, and the right button opens the supported-bank help page only while the flow
 * is on step 2, the same step on which initTitleBar shows that button.
 */
package com.u51.android.rpb.activity.identity;

import android.app.Activity;

import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rptheme.ui.widget.BackPressListener;
import com.alnevio.route.action.link.Links;

final class FaqTitleBarListener extends BackPressListener {

    final IdentityAuthActivity activity;

    FaqTitleBarListener(IdentityAuthActivity activity, Activity last) {
        super(last);
        this.activity = activity;
    }

    @Override
        public final void onNavClick() {
            // This goes through onBackPressed rather than finish, so at step 2 with realnameCode 1
            // the user returns to step 1.
            activity.onBackPressed();
        }

        @Override
        public final void onRightClick() {
            super.onRightClick();
            if (activity.step == 2) {
                activity.trackEvent("RP040");
                Links.openWebPageWithTitle(activity.getActivity(), H5Constants.SUPPORT_BANK.getUrl(),
                        "常见问题");
            }
        }

}
