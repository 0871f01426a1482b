/*
 * Ends the pre-detect gate that onCreate sets up. Once the base navigator reports that auth
 * passed, the hidden withdraw content is made visible and the pre-detect fragment is removed from
 * its container.
 */
package com.u51.android.rpb.activity.withdraw;

import android.app.Activity;
import android.view.View;

import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.identity.AuthNavigator;

final class PreDetectCallback extends AuthNavigator {

    final WithDrawActivity activity;

    PreDetectCallback(WithDrawActivity activity, Activity owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public final void onAuthPassed() {
        super.onAuthPassed();
        WithDrawActivity withDrawActivity = activity;
        withDrawActivity.preDetectContainer.setVisibility(View.VISIBLE);
        withDrawActivity.removeFragment(InvestPreDetectFragment.class);
    }
}
