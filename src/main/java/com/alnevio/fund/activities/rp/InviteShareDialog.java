package com.alnevio.fund.activities.rp;

import android.app.Activity;

import com.alnevio.fund.data.model.friend.FriendDetail;
import com.alnevio.fund.share.ShareDialog;

/**
 * 邀请好友：分享给好友的邀请，带好友的名字和头像
 */
final class InviteShareDialog extends ShareDialog {

    InviteShareDialog(Activity activity) {
        super(activity);
    }

    final void setFriendDetail(FriendDetail friend) {
        setShareTitle(friend.getName() + "，来和我一起攒人品吧");
        setShareDescription("下载人品宝，看看小伙伴眼里的你");
        setShareUrl("https://www.fundapp.example/app/h5/wechat/download/index.htm");
        setIconUrl(friend.getAvatarUrl());
    }
}
