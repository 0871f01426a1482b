/*
 * Ends the hosting activity with result code 11, which LivenessLauncher reads from the result page
 * as retry and answers by reopening detection. Once detached, getActivity is null and the click is
 * skipped.
 */
package com.alnevio.yitulivenessdetect.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class CancelClickListener implements View.OnClickListener {
    final YituLivenessDetectResultFragment fragment;

    CancelClickListener(final YituLivenessDetectResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);

        if (fragment.getActivity() != null) {
            fragment.getActivity().setResult(11);
            fragment.getActivity().finish();
        }
    }
}
