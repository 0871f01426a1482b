/*
 * Turns command B000076 into a polling stream: each interval tick is mapped by
 * InvestProgressPoller to one base request through getBaseObservable. The stream does not complete
 * by itself, so it runs until it is unsubscribed.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestProgressEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class InvestProgressApi extends CmdRequest<BaseEntity, InvestProgressEntity> {

    public InvestProgressApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000076.name();
    }

    @Override
    public Observable obtainPrimary() {
        // Ticks 0, 1 and 2 fire at 0 s, 3 s and 6 s. flatMap does not wait for a tick's request to
        // finish, so a request slower than 3 s overlaps the next one.
        return Observable.interval(0, 3, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(new InvestProgressPoller(this));
    }

    /**
     * Called by the poller on every tick.
     *
     * @return base observable
     */
    public final Observable getBaseObservable() {
        // super.obtainPrimary() can only be called from inside this subclass, so this public
        // wrapper is how the poller reaches the single base request.
        return super.obtainPrimary();
    }

    @Override
    public TypeToken<CmdResponseEntity<InvestProgressEntity>> getTypeAdapter() {
        return new InvestProgressTypeToken(this);
    }
}
