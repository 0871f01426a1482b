/*
 * Receives whether the phone number entered on the change-mobile screen is already in use, and
 * picks the next step.
 */
package com.alnevio.fund.activities.me.setting;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCheckSubscriber;
import com.alnevio.fund.util.UiHelper;

final class MobileOccupiedCallback extends MobileCheckSubscriber {

    final ChangeMobileActivity activity;
    final String mobile;
    MobileOccupiedCallback(ChangeMobileActivity changeMobileActivity, Dialog dialog, String s) {
        super(dialog);
        activity = changeMobileActivity;
        mobile = s;
    }

    @Override
    public final void onNext(Boolean obj)
    {
        Boolean occupied = (Boolean)obj;
        // Null means the check failed and shows a network error; true shows a fixed toast; false
        // asks the activity for a verification code for the stored number.
        if(occupied == null)
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        else
        if(occupied.booleanValue())
            UiHelper.showToast("\u8be5\u624b\u673a\u53f7\u5df2\u88ab\u5360\u7528\uff0c\u8bf7\u7528\u5176\u76f4\u63a5\u767b\u5f55\u6216\u7ed1\u5b9a\u5176\u4ed6\u624b\u673a\u53f7");
        else
            ChangeMobileActivity.getValidCode(activity, mobile);
    }
}
