package com.alnevio.fund.activities.invest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.loan.DayEarnInfo;
import com.alnevio.fund.util.AppUtils;

/**
 * One row per day of the loaded earnings: the date and that day's seven-day annualized rate.
 */
final class Feeday7Adapter extends BaseAdapter {

    final Feeday7Activity activity;

    Feeday7Adapter(Feeday7Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        if (activity.fundInfo == null || activity.fundInfo.getDayList() == null) {
            return 0;
        }
        return activity.fundInfo.getDayList().size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.fundInfo.getDayList().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DayEarnInfo day = (DayEarnInfo) getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(day.getEarnday());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(AppUtils.formatPercent(day.getSevenfees() / 100.0));
        return convertView;
    }
}
