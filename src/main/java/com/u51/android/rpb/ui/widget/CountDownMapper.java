/*
 * Turns the interval's tick count into the number of seconds left out of 60.
 */
package com.u51.android.rpb.ui.widget;

import rx.functions.Func1;

final class CountDownMapper implements Func1<Long, Integer> {

    final CountDownButton button;
    final int totalSeconds;

    CountDownMapper(CountDownButton button) {
        this.button = button;
        totalSeconds = 60; //seconds
    }

    /**
     * Tick 0 maps to 60, and tick 59, the last value take(60) lets through, maps to 1.
     */
    @Override
    public final Integer call(Long current) {
        //Perform seconds calculation
        return totalSeconds - current.intValue();
    }
}
