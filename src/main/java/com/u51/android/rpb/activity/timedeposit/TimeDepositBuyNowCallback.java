/*
 * Handles the buy-now response. Both onNext and showError end in showResult, which opens
 * TimeDepositBuyResultActivity with the success flag and a message and then finishes the buy page.
 * A successful onNext sets success and passes the server's hint; showError passes the error
 * message with success still false and skips the base class error handling. Only a success posts
 * DismissEvent, which TimeDepositProjectActivity receives on the main thread.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.content.Intent;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.DialogSubscriber;
import com.u51.android.rpb.event.dismiss.DismissEvent;

import de.greenrobot.event.EventBus;

//完成定期理财
final class TimeDepositBuyNowCallback extends DialogSubscriber {
    /**
     * Stays false unless onNext runs, so the result page gets the failure flag when an error
     * arrives.
     */
    boolean success = false;
    final TimeDepositBuyActivity activity;

    TimeDepositBuyNowCallback(TimeDepositBuyActivity activity, DialogProvider provider) {
        super(provider);
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        TimeDepositBuyNowResponse response = (TimeDepositBuyNowResponse) o;
        super.onNext(response);
        success = true;
        showResult(response.getHintMsg());
    }

    @Override
    public final void showError(String message) {
        showResult(message);
    }

    //显示购买结果
    private void showResult(String message) {
        if (success) {
            EventBus.getDefault().post(new DismissEvent());
        }
        Intent intent = new Intent(activity.getActivity(), TimeDepositBuyResultActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("msg", message);
        activity.startActivity(intent);
        activity.finish();
    }
}
