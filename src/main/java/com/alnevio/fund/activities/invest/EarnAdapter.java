package com.alnevio.fund.activities.invest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.loan.DayEarnInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per earning day: the date, and the earning of the type selected in the activity.
 */
final class EarnAdapter extends BaseAdapter {

    final InvsetEarnActivity activity;

    private List<DayEarnInfo> days = new ArrayList<DayEarnInfo>();

    EarnAdapter(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the day list from the activity's current earnings data; no data leaves the list empty.
     */
    final void refresh() {
        days = new ArrayList<DayEarnInfo>();
        if (activity.profitData != null && activity.profitData.getDayList() != null) {
            days.addAll(activity.profitData.getDayList());
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final Object getItem(int position) {
        return days.get(position);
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
        DayEarnInfo day = days.get(position);
        double earn;
        if (activity.selectedType == "type_fund_rpb") {
            earn = day.getRpbearn();
        } else if (activity.selectedType == "type_fund_pot") {
            earn = day.getPotearn();
        } else {
            earn = day.getRpbearn() + day.getPotearn();
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(day.getEarnday());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(activity.decimalFormat.format(earn));
        return convertView;
    }
}
