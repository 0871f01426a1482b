/*
 * Applies the identity query result to AddCardActivity, writing straight into its package-private
 * fields and views and replacing what initContent took from the bundle.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityInfoEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rptheme.util.FormatUtils;
import com.alnevio.ui.ViewUtils;

final class AddCardIdentityCallback extends CmdSubscriber {
    final AddCardActivity activity;

    AddCardIdentityCallback(AddCardActivity activity, DialogProvider provider) {
        super(provider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object obj) {
        IdentityInfoEntity data = (IdentityInfoEntity) obj;
        super.onData(data);
        // 关闭对话框
        activity.dismissDialog();
        // 绑定数据
        activity.certNo = data.getCertno();
        activity.nameView.setText(data.getRealname());
        activity.identityView.setText(FormatUtils.maskCardNumber(activity.certNo));
        // Replaces any phone number already typed into the field.
        activity.mobileEdit.setText(data.getPhone());
        // 把光标定位到银行卡号输入框
        ViewUtils.focusView(activity.cardNoEdit);
    }

}
