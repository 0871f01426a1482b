package com.alnevio.fund.activities.rp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.data.model.friend.FriendItem;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

/**
 * Friend rows of a tag: the mobile number, or the Weibo uid for a Weibo friend.
 */
final class TagFriendAdapter extends BaseListAdapter<FriendItem> {

    final TagFriendListActivity activity;

    TagFriendAdapter(TagFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        FriendItem item = (FriendItem) getItem(position);
        String mobile = item.getMobile();
        ((TextView) convertView).setText(StringUtils.isEmpty(mobile) ? StringUtils.nullToEmpty(item.getWeiboUid()) : mobile);
        return convertView;
    }
}
