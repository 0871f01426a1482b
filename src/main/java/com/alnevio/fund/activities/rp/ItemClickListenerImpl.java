package com.alnevio.fund.activities.rp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.data.model.friend.FriendItem;
import com.alnevio.fund.data.model.friend.FriendRankItem;
import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.alnevio.fund.util.StringUtils;

/**
 * A friend row opens the friend's detail: contacts friends by mobile (type 0), Weibo friends by
 * uid (type 1); a tag feed row as on the tag's friend list. The summary rows open nothing.
 */
final class ItemClickListenerImpl implements AdapterView.OnItemClickListener {

    final RenpinFragment fragment;

    ItemClickListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), FriendDetailActivity.class);
        if (item instanceof FriendRankItem) {
            intent.putExtra("friend_type", 0);
            intent.putExtra("mobile_id", ((FriendRankItem) item).getKey());
            intent.putExtra("mobile", ((FriendRankItem) item).getMobile());
        } else if (item instanceof WeiboFriendItem) {
            intent.putExtra("friend_type", 1);
            intent.putExtra("weibo_uid", ((WeiboFriendItem) item).getWeiboUid());
        } else if (item instanceof FriendItem) {
            FriendItem friendItem = (FriendItem) item;
            if (!StringUtils.isEmpty(friendItem.getTargetUserId()) && !"0".equals(friendItem.getTargetUserId())) {
                intent.putExtra("friend_type", 2);
                intent.putExtra("target_user_id", friendItem.getTargetUserId());
            } else if (!StringUtils.isEmpty(friendItem.getWeiboUid()) && !"0".equals(friendItem.getWeiboUid())) {
                intent.putExtra("friend_type", 1);
                intent.putExtra("weibo_uid", friendItem.getWeiboUid());
            } else if (!StringUtils.isEmpty(friendItem.getMobileId()) && !StringUtils.isEmpty(friendItem.getMobile())) {
                intent.putExtra("friend_type", 0);
                intent.putExtra("mobile_id", friendItem.getMobileId());
                intent.putExtra("mobile", friendItem.getMobile());
            } else {
                return;
            }
        } else {
            return;
        }
        fragment.startActivity(intent);
    }
}
