/*
 * Binds the activity into AlipayBindHelper. Its two overrides only delegate to the base class, so
 * error reporting is the base behavior. The activity passes itself as both constructor arguments.
 */
package com.alnevio.fund.activities.bank;

import android.app.Activity;

import com.alnevio.fund.activities.bank.card.AlipayBindHelper;

final class MultiBankCardHelper extends AlipayBindHelper {
    final MultiBankCardActivity activity2;

    MultiBankCardHelper(MultiBankCardActivity activity2, Activity activity) {
        super(activity);
        this.activity2 = activity2;
    }

    @Override
    public final void onBindError(String message) {
        super.onBindError(message);
    }

    @Override
    public final void showError(String message) {
        super.showError(message);
    }

}
