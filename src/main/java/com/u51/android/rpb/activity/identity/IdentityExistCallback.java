/*
 * Reacts to the step-1 identity check. When the result reports have == 1, it shows a dialog with
 * the server's tip whose left button closes the auth activity. In every other case, including a
 * null result, it advances the flow to step 2.
 */
package com.u51.android.rpb.activity.identity;

import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityExistEntity;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.u51.android.rpb.identity.IdentityExistChecker;

final class IdentityExistCallback implements IdentityExistChecker.IdentityExistCallback {

    final IdentityAuthActivity activity;

    IdentityExistCallback(IdentityAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(IdentityExistEntity result) {
        // No UI work is done once the activity has been destroyed.
        if (!activity.isDestroyed()) {
            if (result != null && result.getHave() == 1) {
                MessageDialog.MessageDialogBuilder dialog = new MessageDialog.MessageDialogBuilder(activity.getActivity());
                dialog.setMessageText(result.getTip());
                dialog.setLeftButtonListener(new DismissClickListener(this));
                dialog.show();
            } else {
                // 银行卡认证
                activity.showStep2();
            }
        }
    }

}
