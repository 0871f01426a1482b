/*
 * Routes clicks on views inside GesturePwdActivity. Each click is first reported to NBSEventTrace,
 * and only the forgot-password text view opens the activity's forget-password dialog; any other
 * view id is ignored.
 */
package com.alnevio.fund.activities.me.setting;

import android.view.View;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ForgetPwdClickListener implements View.OnClickListener {
    final GesturePwdActivity activity;

    ForgetPwdClickListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.TextView_Pwd_Forget:
                GesturePwdActivity.showForgetPwdDialog(activity);
                break;
        }
    }
}
