/*
 * Wraps the caller's observer for logout. It forwards items and errors, and on completion it
 * clears the global session, starts SplashActivity and dispatches event 1 before completing the
 * wrapped observer. It reads the activity from the owning LogoutUseCase.
 */
package com.alnevio.fund.api.usecase.home;

import android.content.Intent;

import com.alnevio.fund.activities.SplashActivity;
import com.alnevio.fund.api.usecase.rxjava.subscriber.ApiSubscriber;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.global.UserSession;

import rx.Observer;

final class LogoutSubscriber extends ApiSubscriber<Void> {
    final LogoutUseCase useCase;
    final Observer callback2;

    LogoutSubscriber(LogoutUseCase useCase, Callback<Void> simpleCallback, Observer<Void> callback) {
        super(null, simpleCallback);
        this.useCase = useCase;
        callback2 = callback;
    }

    @Override public final void onNext(Void aVoid) {
        if (null != callback2) {
            callback2.onNext(aVoid);
        }
    }

    /**
     * The session is cleared before navigation and the event dispatch, so anything reacting to
     * either already sees the logged-out state; the wrapped observer is completed last.
     */
    @Override public final void onCompleted() {
        UserSession.getInstance().clearUserData();  // 清除全局缓存信息
        if (null != useCase.activity) {
            Intent intent = new Intent();
            intent.setClass(useCase.activity, SplashActivity.class);
            intent.putExtra("flagGoToNextImmediately", true);
            useCase.activity.startActivity(intent);
        }
        UserSession.getInstance().getEventDispatcher().dispatchEvent(1, null, null);  // 通知

        if (null != callback2) {
            callback2.onCompleted();
        }
    }

    /**
     * An error skips session clearing and navigation and only reaches the wrapped observer, if
     * there is one.
     */
    @Override public final void onError(Throwable e) {
        if (null != callback2) {
            callback2.onError(e);
        }
    }

}
