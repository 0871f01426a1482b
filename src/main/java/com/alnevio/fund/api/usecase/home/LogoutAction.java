/*
 * Runs the local side of logout when subscribed. With a non-null activity it deletes stored user
 * records by code, clears the remaining records, blanks the stored user ID and clears the token.
 * It also stops the push service and empties the user data, file and memory caches. It then emits
 * one null item and completes, which hands control to LogoutSubscriber.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.data.cache.FileObjectCache;
import com.alnevio.fund.data.cache.MemoryCache;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.b.UserDataCache;
import com.igexin.sdk.PushManager;

import rx.Observable;
import rx.Subscriber;

final class LogoutAction implements Observable.OnSubscribe {
    final LogoutUseCase useCase;

    LogoutAction(LogoutUseCase useCase) {
        this.useCase = useCase;
    }

    @Override public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;

        // A null activity skips every clearing step, yet the item and completion are still
        // emitted, so downstream logout handling runs either way.
        if (null != useCase.activity) {
            UserInfoStore.deleteByCode(useCase.activity, "D000021");
            UserInfoStore.deleteByCode(useCase.activity, "D000020");
            UserInfoStore.clearRecords(useCase.activity);
            UserInfoStore.clearExtraRecords(useCase.activity);

            CommonPrefs.setUserId(useCase.activity, "");
            AccountPrefs.clearToken(useCase.activity);
            PushManager.getInstance().stopService(useCase.activity); // 停止推送
            new UserDataCache(useCase.activity).clearAll();
            FileObjectCache.clear(useCase.activity);
            MemoryCache.clear();
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
