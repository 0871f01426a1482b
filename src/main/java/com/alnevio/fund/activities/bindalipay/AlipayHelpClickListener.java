/*
 * Opens the Alipay help web page over the unbind screen when its title-bar help icon is tapped,
 * after reporting the click to the tracing agent.
 */
package com.alnevio.fund.activities.bindalipay;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 解绑支付宝帮助
 */
final class AlipayHelpClickListener implements View.OnClickListener {

    /**
     * Used only as the context the help page is launched from.
     */
    final UnBindAlipayActivity activity;

    AlipayHelpClickListener(UnBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        AppUtils.openH5Page(activity, "支付宝问题", "https://www.fundapp.example/rp/h5/rpzfb/index.html", 2);
    }
}
