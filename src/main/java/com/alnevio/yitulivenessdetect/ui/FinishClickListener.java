/*
 * Closes the hosting activity without setting a result, so its caller gets 0; LivenessLauncher
 * reports that from the result page as -2.
 */
package com.alnevio.yitulivenessdetect.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FinishClickListener implements View.OnClickListener {
    final YituLivenessDetectResultFragment fragment;

    FinishClickListener(final YituLivenessDetectResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);

        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
