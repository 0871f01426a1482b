/*
 * Wraps an HTTP request in a poll loop in which each result is recorded and then judged to decide
 * whether the same request runs again after a delay. buildObservable stores every success through
 * StoreDataFunc before the retry and repeat handlers read it. Both handlers share one counter
 * capped by forceMaxTime. Subclasses supply the interval and the finish test, and subscribe resets
 * the counter and the stop flag before each run.
 */
package com.alnevio.fund.api.usecase.rxjava;

import com.alnevio.fund.api.usecase.RPHttpUseCase;

import rx.internal.util.InternalObservableUtils;

/*******************************************************************************
 * 轮询UseCase
 ******************************************************************************/

public abstract class RpPollUseCase<T> extends RPHttpUseCase<T> {

    /**
     * 强制最大轮询次数
     */
    protected final int FORCE_MAX_REPEAT_TIME = 100;

    /**
     * 标记轮询是否停止
     */
    protected boolean flagStop = true;

    /**
     * 最近一次的响应结果
     */
    T data;

    /**
     * Cap on unfinished checks, 100 by default; setForceMaxTime can change it before subscribing.
     */
    private int forceMaxTime = FORCE_MAX_REPEAT_TIME;
    /**
     * Counts the checks that reached the cap test; the retry and repeat handlers share it, and
     * subscribe resets it.
     */
    private int repeatTime = 0;

    /**
     * 实际轮询是否完成
     */
    final boolean isRealFinish(T data) {
        // A result is finished at once only when it is non-null and its interval is zero or less;
        // otherwise the counter and pollFinish decide, and both can see null.
        boolean finished = true;
        if (data == null) {
            finished = false;
        } else if (getPollIntervalMills(data) > 0) {
            finished = false;
        }
        // Short-circuiting means repeatTime advances only when the first test fails, and
        // pollFinish runs only below the cap. With a cap of 100, the first 100 checks compare 0
        // through 99 and fail, and the 101st stops the poll.
        return finished || repeatTime++ >= forceMaxTime || pollFinish(data);
    }

    /**
     * 获取轮询间隔时间
     */
    protected abstract long getPollIntervalMills(T data);

    /**
     * 轮询是否完成的判定
     */
    protected abstract boolean pollFinish(T data);

    /**
     * 强制轮询最大次数
     */
    public void setForceMaxTime(int maxTime) {
        forceMaxTime = maxTime;
    }

    /**
     * 停止轮询
     */
    public void stopPoll() {
        flagStop = true;
    }

    /**
     * 构造函数，设置最大轮询次数和初始状态
     */
    public RpPollUseCase(Class<T> cls) {
        super(cls);
        setForceMaxTime(FORCE_MAX_REPEAT_TIME);
    }

    /*************************************************************
     * 以下为使用RxJava轮询的核心实现
     *************************************************************/

    private rx.functions.Func1<rx.Observable<? extends Throwable>, rx.Observable<?>> getRetryFun() {
        return new RetryFunc(this);
    }

    private rx.functions.Func1<rx.Observable<? extends Void>, rx.Observable<T>> getRepeatFun() {
        return new RepeatFunc(this);
    }

    /**
     * 重写build方法，对ob做轮询处理，轮询逻辑：
     * <p/>
     * 1. retry，负责处理错误重试
     * 2. repeat，负责处理成功后的轮询
     * <p/>
     * 详细如下：
     * <p/>
     * 需要先记录ob中的响应结果，再执行retry repeat，这样才能根据结果判断是否继续
     */
    @Override
    public final rx.Observable<T> buildObservable() {
        // The map(StoreDataFunc) step sits inside retry, so each success is stored before
        // isRealFinish runs. Retry wraps the request and repeat wraps the retried request, so
        // errors go to RetryFunc and completions go to RepeatFunc.
        return rx.internal.operators.OnSubscribeRedo
                // 轮询，成功后按间隔重复请求
                .repeat(
                        // 重试，出错后按间隔重新请求
                        rx.internal.operators.OnSubscribeRedo
                                .retry(
                                        // 执行网络请求
                                        super.buildObservable()
                                                // 记录响应结果
                                                .map(new StoreDataFunc(this)),
                                        InternalObservableUtils.createRetryDematerializer(getRetryFun())),
                        InternalObservableUtils.createRepeatDematerializer(getRepeatFun()));
    }

    /**
     * 重写subscribe，重置轮询状态后开始当前http请求
     */
    @Override
    public rx.Subscription subscribe(rx.Observable<T> ob, rx.Subscriber<T> ob2) {
        // Resetting here lets the same instance poll again with the full number of checks.
        repeatTime = 0;
        flagStop = false;
        return super.subscribe(ob, ob2);
    }

}
