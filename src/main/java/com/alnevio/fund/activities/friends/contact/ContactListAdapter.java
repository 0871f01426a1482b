package com.alnevio.fund.activities.friends.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.friend.FriendRankItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact friend rows; a row shows the friend's mobile number, or the key when there is none.
 */
final class ContactListAdapter extends BaseAdapter {

    final ContactDescOrderFragment fragment;
    private final Context context;
    private final List<FriendRankItem> items = new ArrayList<FriendRankItem>();

    ContactListAdapter(ContactDescOrderFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    final void setData(List<FriendRankItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    final void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        FriendRankItem item = items.get(position);
        String mobile = item.getMobile();
        ((TextView) convertView).setText(mobile == null || mobile.length() == 0 ? item.getKey() : mobile);
        return convertView;
    }
}
