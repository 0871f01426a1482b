/*
 * Handles a newly fetched pay code: keeps it on the activity and in the user session, shows it,
 * and restarts the countdown.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;
import com.alnevio.fund.global.UserSession;

/**
 * 生活缴费付款码获得事件的接口回调实现。
 */
final class LifePayCodeSubscriber extends ToastCallback {
    final LifePayActivity activity;

    LifePayCodeSubscriber(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object i) {
        // Unchecked cast: the emitted item has to be a RestFulResponse carrying LifePayCodeInfo.
        RestFulResponse<LifePayCodeInfo> response = (RestFulResponse<LifePayCodeInfo>) i;
        activity.payCodeInfo = response.getData();
        UserSession.getInstance().setLifePayCodeInfo(activity.payCodeInfo);
        // The code is stored first so that showPayCode and restartCountDown both see the new
        // value.
        activity.showPayCode(); // 显示付款码
        activity.restartCountDown();
    }
}
