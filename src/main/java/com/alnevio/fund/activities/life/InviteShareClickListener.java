/*
 * Click handler for an invite button in a rank list row. When the friend has an invite link, it
 * opens an SMS share carrying that link, addressed to the friend's phone and using the adapter's
 * context.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.data.model.firend.ContactFriendInfo;
import com.alnevio.fund.share.ShareHelper;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class InviteShareClickListener implements android.view.View.OnClickListener {
    final ContactFriendInfo friendInfo;
    final LifeRankListActivity.RankAdapter adapter;

    InviteShareClickListener(LifeRankListActivity.RankAdapter rankadapter, ContactFriendInfo contactfriendinfo) {
        adapter = rankadapter;
        friendInfo = contactfriendinfo;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // An empty invite URL makes the click do nothing beyond the event trace.
        if (!StringUtils.isEmpty(friendInfo.getInviteUrl())) {
            ShareHelper.sendSms(adapter.context, friendInfo.getInviteUrl(), friendInfo.getPhone());
        }
    }
}
