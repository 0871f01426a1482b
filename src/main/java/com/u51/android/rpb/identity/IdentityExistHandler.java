/*
 * Forwards a successful identity-existence response to the checker's callback after the base
 * subscriber processes it.
 */
package com.u51.android.rpb.identity;

import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityExistEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class IdentityExistHandler extends CmdSubscriber {
    final IdentityExistChecker checker;

    IdentityExistHandler(IdentityExistChecker checker, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.checker = checker;
    }

    @Override // CmdSubscriber
    public final void onData(Object data) {
        IdentityExistEntity queryIdentity = (IdentityExistEntity) data;
        super.onData(queryIdentity);
        // The callback is read at response time, so one set after the query started still receives
        // the result. If none is set, the result is dropped.
        if (checker.callback != null) {
            checker.callback.onResult(queryIdentity);
        }
    }
}
