/*
 * Handles the payment platform's reply to a submitted pay code. A positive order id means an order
 * exists: the user goes either to SMS verification or to the success page, and the stored pay code
 * is cleared from the activity and the session. If there is no order but the reply asks for a new
 * code, a toast is posted and event 23 asks LifePayEventListener to refresh the code.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.UserSession;

/**
 * 生活缴费付款码提交到支付平台返回结果的回调接口实现。
 */
final class LifePaySubmitSubscriber extends SimpleCallback {
    final LifePayActivity activity;

    LifePaySubmitSubscriber(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object i) {
        RestFulResponse<RpPaySubmitInfo> response = (RestFulResponse<RpPaySubmitInfo>) i;
        RpPaySubmitInfo data = response.getData();
        // A reply with an order id of 0 or less and no refresh flag ends here without any visible
        // effect.
        if (data.getOrderId() > 0) {// 已生成订单
            // 支付结果需要用户输入短信验证码时，跳验证页面
            if (data.isNeedSmsConfirm()) {
                Intent intent = new Intent();
                intent.setClass(activity, LifePayVerifyActivity.class);
                intent.putExtra("order_info", data);
                activity.startActivity(intent);
                // The pay page is closed behind the verification page.
                activity.finish();
            } else {
                // 跳转到成功页面
                LifePaySuccessActivity.launchAndFinish(activity, data);
            }
            activity.payCodeInfo = null;
            UserSession.getInstance().setLifePayCodeInfo((LifePayCodeInfo) null);
        } else if (data.isNeedRefreshPayCode()) {// 付款码已过期，需要刷新
            // The toast is posted through the activity's handler so that it runs on that handler's
            // thread.
            activity.handler.post(new PayCodeExpiredRunnable(this));
            // 刷付款码
            UserSession.getInstance().getEventDispatcher().dispatchEvent(23, null, null);
        }
    }
}
