/*
 * Starts an authentication-step query whose results go to the listener given to setListener. The
 * listener must be set by the time results arrive, or they are ignored.
 */
package com.u51.android.rpb.identity;

import android.app.Activity;

import com.alnevio.rpapi.account.InvestAuthStepQuery;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;

public final class IdentityAuthPresenter extends ActivityRequestDelegate {
    AuthListener listener;

    public IdentityAuthPresenter(Activity context) {
        super(context);
    }

    public final void setListener(AuthListener listener) {
        this.listener = listener;
    }

    public final void startAuthCheck() {
        new InvestAuthStepQuery(this).subscribeSecondary(new AuthStepCallback(this));
    }
}
