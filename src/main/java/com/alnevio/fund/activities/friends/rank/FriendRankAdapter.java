package com.alnevio.fund.activities.friends.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

/**
 * Ranking rows: position, label, value and a trend arrow coloured by the row's type.
 */
final class FriendRankAdapter extends BaseListAdapter<RankItem> {

    private static final String[] TRENDS = { "↑", "↓", "-" };
    private static final int[] TREND_COLORS = { 0xFFE53935, 0xFF43A047, 0xFF9E9E9E };

    final DailyIncreaseFragment fragment;
    private final Context context;

    FriendRankAdapter(DailyIncreaseFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_friend_rank, parent, false);
        }
        RankItem item = (RankItem) getItem(position);
        ((TextView) convertView.findViewById(R.id.TextView_Rank_No)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.TextView_Rank_Name)).setText(item.getLabel());
        ((TextView) convertView.findViewById(R.id.TextView_Rank_Value)).setText(String.valueOf(item.getValue()));
        TextView trend = (TextView) convertView.findViewById(R.id.TextView_Rank_Trend);
        int type = item.getType() >= 0 && item.getType() < TRENDS.length ? item.getType() : 2;
        trend.setText(TRENDS[type]);
        trend.setTextColor(TREND_COLORS[type]);
        return convertView;
    }
}
