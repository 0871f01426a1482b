/*
 * Click handler that reports the click to the NBS event tracer, logs event RP046 through the
 * fragment, then opens the FAQ H5 page titled 人品付 in the fragment's current activity.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FaqClickListener implements View.OnClickListener {
    final RenPinPayFragment fragment;

    FaqClickListener(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.trackEvent("RP046");
        AppUtils.openH5Page(fragment.getActivity(), "人品付", "https://faq.example/h5/rpfaq/renpinfu.html", 1);
    }
}
