package com.alnevio.fund.activities.invest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.invest.InvestInterestInfo.EarnListEntity;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per earning day of the type selected in the activity: the date and the amount.
 */
final class EarnAdapter extends BaseAdapter {

    final InvsetEarnActivity activity;

    private List<EarnListEntity> days = new ArrayList<EarnListEntity>();

    EarnAdapter(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the day list of the selected type from the activity's earnings data; no data leaves
     * the list empty.
     */
    final void refresh() {
        days = new ArrayList<EarnListEntity>();
        if (activity.profitData != null) {
            List<EarnListEntity> list;
            if (activity.selectedType == "type_fund_rpb") {
                list = activity.profitData.getRpbEarnList();
            } else if (activity.selectedType == "type_fund_pot") {
                list = activity.profitData.getPotEarnList();
            } else {
                list = activity.profitData.getTotalEarnlist();
            }
            if (list != null) {
                days.addAll(list);
            }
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
        EarnListEntity day = days.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(StringUtils.nullToEmpty(day.getEarnTime()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(activity.decimalFormat.format(day.getEarnAmountValue()));
        return convertView;
    }
}
