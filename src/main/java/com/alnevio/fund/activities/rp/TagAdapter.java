package com.alnevio.fund.activities.rp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.data.model.friend.FriendItem;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

import java.util.List;

/**
 * Tag feed tab: one row per friend (the mobile number, or the Weibo uid for a Weibo friend).
 */
final class TagAdapter extends BaseListAdapter<FriendItem> {

    private final Context context;

    TagAdapter(Context context) {
        this.context = context;
    }

    final void setItems(List<FriendItem> items) {
        setData(items);
    }

    final void addItems(List<FriendItem> items) {
        appendData(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        FriendItem item = (FriendItem) getItem(position);
        String mobile = item.getMobile();
        ((TextView) convertView).setText(StringUtils.isEmpty(mobile) ? StringUtils.nullToEmpty(item.getWeiboUid()) : mobile);
        return convertView;
    }
}
