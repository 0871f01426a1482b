/*
 * Provides a Runnable whose run() does nothing; it keeps a reference to the result activity but
 * never uses it.
 */
package com.alnevio.fund.activities.invest;

final class NoopRunnable implements Runnable {

    final InvestStepResultActivity activity;

    NoopRunnable(InvestStepResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {

    }

}
