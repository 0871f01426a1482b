/*
 * Logout use case whose observable runs LogoutAction for local cleanup. subscribe wraps the
 * caller's subscriber in LogoutSubscriber, which clears the session and navigates on completion.
 * doLogout is the entry point: it tells the listener logout has started, then subscribes with a
 * LogoutCallback that reports the finish.
 */
package com.alnevio.fund.api.usecase.home;

import android.app.Activity;

import com.alnevio.fund.activities.me.setting.LogoffTask;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 退出登录
 */
public class LogoutUseCase extends RPHttpUseCase<Void> {
    Activity activity;
    public LogoutUseCase(Activity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public Observable<Void> buildObservable() {
        return Observable.create(new LogoutAction(this));
    }

    @Override
    public Subscription subscribe(final Subscriber<Void> observer) {
        // A fresh SimpleCallback becomes the base subscriber's callback, while the caller's
        // subscriber becomes the wrapped observer that receives the forwarded events.
        SimpleCallback<Void> simpleCallback = new SimpleCallback<>();
        return super.subscribe(new LogoutSubscriber(this, simpleCallback, observer));
    }

    public static Subscription doLogout(Activity activity) {
        return doLogout(activity, null);
    }

    public static Subscription doLogout(Activity activity, LogoffTask.LogoutListener callback) {
        // onLogoffStart fires synchronously, before the use case is built or subscribed.
        if (null != callback) {
            callback.onLogoffStart();
        }

        return new LogoutUseCase(activity).subscribe(new LogoutCallback(callback));
    }

}
