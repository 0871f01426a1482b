/*
 * Debounced click handler created by the pay-verify view binder. Each click that passes the
 * debounce calls countDown on the activity that owns the bound view.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final  class CountDownClickListener extends DebouncingOnClickListener{
    final LifePayVerifyActivity$$ViewBinder binder;
    final LifePayVerifyActivity activity;

    CountDownClickListener(LifePayVerifyActivity$$ViewBinder lifeActivity, LifePayVerifyActivity lifeActivity1) {
        super();
        binder = lifeActivity;
        activity = lifeActivity1;
    }

    @Override
    public final void doClick(View view) {
        activity.countDown();
    }
}
