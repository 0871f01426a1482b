/*
 * Reacts to the pre-detection fragment passing authentication. The recharge content, hidden in
 * onCreate, is shown and the fragment is removed; until this runs, the form stays hidden.
 */
package com.u51.android.rpb.activity.recharge;

import android.app.Activity;
import android.view.View;

import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.identity.AuthNavigator;

final class PreDetectCallback extends AuthNavigator {
    final RechargeActivity activity;

    PreDetectCallback(RechargeActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public final void onAuthPassed() {
        super.onAuthPassed();
        RechargeActivity activity = this.activity;
        activity.preDetectView.setVisibility(View.VISIBLE);
        activity.removeFragment(InvestPreDetectFragment.class);
    }
}
