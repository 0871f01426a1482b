package com.alnevio.fund.share;

import android.app.Activity;

import com.alnevio.fund.data.model.friend.FriendInfo;

/**
 * 邀请好友：用好友资料里的分享标题、内容、链接和头像
 */
public class InviteDialog extends ShareDialog {

    public InviteDialog(Activity activity) {
        super(activity);
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        title = friendInfo.getShareTitle();
        content = friendInfo.getShareContent();
        url = friendInfo.getShareUrl();
        setIconUrl(friendInfo.getAvatarUrl());
    }
}
