/*
 * Rx subscriber that moves a YellowTipView to its next tip on each emitted item, only while the
 * view's autoPlaying flag is set; completion and errors are ignored.
 */
package com.alnevio.ui.widget;

import rx.Subscriber;

final class TipVisibilitySubscriber extends Subscriber<Object> {
    final YellowTipView tipView;

    TipVisibilitySubscriber(YellowTipView yellowTipView) {
        tipView = yellowTipView;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object obj) {
        if (tipView.autoPlaying) {
            tipView.showNextTip();
        }
    }
}
