/*
 * Runs after the user link task. If the session holds link info with no union id, it starts the
 * authorization flow for binding; if a union id is present, it only shows that the account is
 * already bound. When no link info is stored, nothing happens.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.task.InvestPreTask;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

final class WeixinBindCallback implements InvestPreTask.ProceedListener {
    final ImproveRPItemClickListener outer;

    WeixinBindCallback(ImproveRPItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onProceed() {
        UserLinkInfo userLinkInfo = UserSession.getInstance().getUserLinkInfo();
        if (userLinkInfo != null) {
            // An empty union id, whether null or "", counts as not yet bound.
            if (StringUtils.isEmpty(userLinkInfo.getUnionid())) {
                ShareHelper.sendWeixinAuth(outer.activity.context, "51renpin_wx_bundle", ShareHelper.bindMeUiTag);
            } else {
                UiHelper.showToast(outer.activity.context, false, "你已绑定微信号");
            }
        }
    }
}
