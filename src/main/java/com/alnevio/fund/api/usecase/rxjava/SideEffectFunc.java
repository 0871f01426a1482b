/*
 * Map function that runs perform for its side effect and passes each item through unchanged; call
 * is final, so subclasses only choose the action.
 */
package com.alnevio.fund.api.usecase.rxjava;

/*******************************************************************************
 * 副作用函数
 ******************************************************************************/

public abstract class SideEffectFunc<T> implements rx.functions.Func1<T, T> {

    public abstract void perform();

    @Override
    public final T call(T data) {
        perform();
        return data;
    }

}
