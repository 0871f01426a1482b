/*
 * Receives the remaining seconds on the main thread and shows them on the countdown button. When
 * the countdown completes, it switches the button to the resend label and enables it.
 */
package com.u51.android.rpb.ui.widget;

import rx.Observer;

final class CountDownObserver implements Observer<Integer> {

    final CountDownButton button;

    CountDownObserver(CountDownButton button) {
        this.button = button;
    }

    @Override
    public final void onNext(Integer second) {
        // For example, the value 42 is shown as "42秒".
        button.setText(second + "秒");
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onCompleted() {
        button.setText(button.resendLabel);
        button.setEnabled(true);
    }
}
