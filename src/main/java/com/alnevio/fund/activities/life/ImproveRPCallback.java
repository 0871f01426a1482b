/*
 * Subclass of the account-binding helper created for ImproveRPActivity. Both error overrides only
 * call the superclass, so errors are handled exactly as the parent handles them.
 */
package com.alnevio.fund.activities.life;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.TaobaoBindHelper;

final class ImproveRPCallback extends TaobaoBindHelper {
    /**
     * Owning activity, set once in the constructor.
     */
    final ImproveRPActivity improveActivity;

    ImproveRPCallback(ImproveRPActivity improverpactivity, Activity activity) {
        super(activity);
        improveActivity = improverpactivity;
    }

    @Override
    public final void onBindError(String errorInfo) {
        super.onBindError(errorInfo);
    }

    @Override
    public final void showError(String errorInfo) {
        super.showError(errorInfo);
    }
}
