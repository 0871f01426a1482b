/*
 * Opens ZhimaAuthActivity when clicked, passing the start page URL, a title and a back_key_finish
 * value of 2 as intent extras.
 */
package com.alnevio.fund.activities.me;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ZhimaCreditClickListener implements View.OnClickListener
{
    final ZhimaFengActivity activity;

    ZhimaCreditClickListener(ZhimaFengActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The click is recorded for tracing before navigating.
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        intent.setClass(activity, ZhimaAuthActivity.class);
        intent.putExtra("key_url",
                        "https://xy.alipay.com/auth/whatszhima.htm?view=mobile");
        intent.putExtra("title", "芝麻信用");
        intent.putExtra("back_key_finish", 2);
        activity.startActivity(intent);
    }
}
