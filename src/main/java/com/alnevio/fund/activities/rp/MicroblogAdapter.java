package com.alnevio.fund.activities.rp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.friend.WeiboFriendItem;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Weibo friends tab: the summary row first, then one row per friend (the Weibo uid). With
 * no friends the summary row is the only item.
 */
final class MicroblogAdapter extends BaseAdapter {

    private final Context context;
    private final List<WeiboFriendItem> friends = new ArrayList<WeiboFriendItem>();
    private String summary;

    MicroblogAdapter(Context context) {
        this.context = context;
    }

    final void setFriends(List<WeiboFriendItem> list) {
        friends.clear();
        addFriends(list);
    }

    final void addFriends(List<WeiboFriendItem> list) {
        if (list != null) {
            friends.addAll(list);
        }
        notifyDataSetChanged();
    }

    final void setSummary(String summary) {
        this.summary = summary;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? summary : friends.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_renpin_friends_count_rp, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.TextView_Renpin_Friends_Count)).setText(StringUtils.nullToEmpty(summary));
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(StringUtils.nullToEmpty(friends.get(position - 1).getWeiboUid()));
        return convertView;
    }
}
