/*
 * Reacts to events from the session's event dispatcher by reloading the "me" fragment's avatar
 * image and its data. For codes 17 and 29 it reads the current user's avatar URL, loads it into
 * the fragment's avatar view when the URL is not empty, and then asks the fragment to refresh. Any
 * other code is ignored.
 */
package com.alnevio.fund.activities.me;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.image.AvatarPicker;

final class AvatarUpdateListener implements EventDispatcher.EventListener {
    final MeFragment fragment;

    AvatarUpdateListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(int eventCode, Bundle params, Object obj) {
        // Both handled codes run the same steps. An empty avatar URL skips only the image load;
        // refreshData still runs.
        if (eventCode == 17) {
            String avatar = UserSession.getInstance().getUserInfo().getAvatarUrl();
            if (!StringUtils.isEmpty(avatar)) {
                AvatarPicker.loadAvatar(fragment.getActivity(), fragment.avatarView, avatar);
            }
            fragment.refreshData();
        } else if (eventCode == 29) {
            String avatar = UserSession.getInstance().getUserInfo().getAvatarUrl();
            if (!StringUtils.isEmpty(avatar)) {
                AvatarPicker.loadAvatar(fragment.getActivity(), fragment.avatarView, avatar);
            }
            fragment.refreshData();
        }
    }
}
