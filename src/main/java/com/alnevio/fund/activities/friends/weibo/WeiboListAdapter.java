package com.alnevio.fund.activities.friends.weibo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

/**
 * Weibo friend rows; a row shows the friend's Weibo uid.
 */
final class WeiboListAdapter extends BaseListAdapter<WeiboFriendItem> {

    final WeiboDescOrderFragment fragment;
    private final Context context;

    WeiboListAdapter(WeiboDescOrderFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        WeiboFriendItem item = (WeiboFriendItem) getItem(position);
        ((TextView) convertView).setText(item.getWeiboUid());
        return convertView;
    }
}
