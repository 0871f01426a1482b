/*
 * Shows a rounded button that counts down 60 seconds. It starts disabled with the text "60秒".
 * startCountDown emits one tick per second and maps each tick to the seconds left through
 * CountDownMapper. CountDownObserver writes those values on the main thread, then shows the resend
 * label and enables the button when the ticks run out.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.u51.android.roundview.RoundButton;
import com.u51.android.roundview.RoundDelegate;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CountDownButton extends RoundButton implements RoundDelegate.RoundHost {
    private Subscription subscription;
    private String sendLabel = "发送验证码";
    /**
     * Shown once the countdown completes; package-visible so CountDownObserver can read it.
     */
    String resendLabel = "重发验证码";
    RoundDelegate roundHelper;

    public CountDownButton(Context context) {
        super(context);
        initDelegate(null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        // The button starts disabled and stays that way until the countdown completes.
        setEnabled(false);
        setText("60秒");
        roundHelper = new RoundDelegate(this, attrs);
    }

    public final Subscription startCountDown() {
        // A countdown that is still running is reused, so a repeated call does not start a second
        // timer. A new one starts only after the previous subscription is unsubscribed.
        if (subscription == null || subscription.isUnsubscribed()) {
            // interval emits 0, 1, 2 and so on, one per second, and take(60) stops after 60
            // values. Combined with the mapper, the text runs from 60 down to 1 and then
            // completes.
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .map(new CountDownMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountDownObserver(this));
        }
        // Returned so the caller can cancel the countdown by unsubscribing.
        return subscription;
    }
}
