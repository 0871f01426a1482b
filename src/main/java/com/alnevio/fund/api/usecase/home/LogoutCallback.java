/*
 * Bridges logout completion to an optional LogoffTask listener. It calls onLogoffFinish only on
 * completion, and a null listener makes completion a no-op.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.activities.me.setting.LogoffTask;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;

final class LogoutCallback extends SimpleCallback<Void> {
    final LogoffTask.LogoutListener callback;

    LogoutCallback(LogoffTask.LogoutListener callback) {
        super();
        this.callback = callback;
    }

    @Override public final void onComplete() {
        if (null != callback) {
            callback.onLogoffFinish();
        }
    }

}
