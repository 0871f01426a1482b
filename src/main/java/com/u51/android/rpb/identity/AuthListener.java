/*
 * Callbacks for the result of an investment authentication check: cancelled, passed, or a step
 * still to complete.
 */
package com.u51.android.rpb.identity;

import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;

public interface AuthListener {
    void onAuthCancelled();

    void onAuthPassed();

    void onAuthStep(InvestAuthStepEntity investAuthStepEntity);
}
