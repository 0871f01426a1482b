/*
 * Fills the identity form from the response of the query used before step 2. It first re-enables
 * the name and ID fields and clears the ID field's transformation, then writes the name, the ID
 * and the formatted phone. When have is 1, it locks name and ID and reformats the ID field. Focus
 * then goes to the name field on step 1 and to the SMS field on any other step.
 */
package com.u51.android.rpb.activity.identity;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityInfoEntity;

final class IdentityInfoCallback extends CmdSubscriber {

    final IdentityAuthActivity activity;

    IdentityInfoCallback(IdentityAuthActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object result) {
        IdentityInfoEntity entity = (IdentityInfoEntity) result;
        super.onData(entity);
        // Re-enabling first means a response with have other than 1 unlocks fields that an earlier
        // response locked.
        activity.realNameEdit.setEnabled(true);
        activity.certNoEdit.setEnabled(true);
        // Clearing the transformation shows the ID text as it is, before any reformatting below.
        activity.certNoEdit.setTransformationMethod(null);
        activity.realNameEdit.setText(entity.getRealname());
        activity.certNoEdit.setText(entity.getCertno());
        activity.phoneEdit.setText(UrlUtil.formatText(entity.getPhone()));
        if (entity.getHave() == 1) {// 已认证
            activity.realNameEdit.setEnabled(false);
            activity.certNoEdit.setEnabled(false);
            UrlUtil.formatEditText(activity.certNoEdit);
        }
        // step is read when the response arrives, so a step change made since the query affects
        // where focus goes.
        if (activity.step == 1) {
            activity.realNameEdit.setFocusable(true);
            activity.realNameEdit.setFocusableInTouchMode(true);
            activity.realNameEdit.requestFocus();
        } else {
            activity.smsCodeEdit.setFocusable(true);
            activity.smsCodeEdit.setFocusableInTouchMode(true);
            activity.smsCodeEdit.requestFocus();
        }
    }

}
