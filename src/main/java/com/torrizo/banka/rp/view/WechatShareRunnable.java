/*
 * Reads the session's link info and calls ShareHelper.sendWeixinAuth with a fixed bundle tag and
 * bindPersonUiTag only when that info exists with an empty union ID. Null link info does nothing.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.StringUtils;

final class WechatShareRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    WechatShareRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        UserLinkInfo linkInfo = UserSession.getInstance().getUserLinkInfo();
        // 尚未绑定微信时发起微信授权
        if (linkInfo != null && StringUtils.isEmpty(linkInfo.getUnionid())) {
            ShareHelper.sendWeixinAuth(host.activity, "51renpin_wx_bundle", ShareHelper.bindPersonUiTag);
        }
    }
}
