package com.alnevio.fund.activities.invest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.invest.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded flow rows of each type apart, and shows those of the activity's current type.
 */
final class FundFlowAdapter extends BaseAdapter {

    final InvsetFundFlowActivity activity;

    final List<RecordInfo> totalRecords = new ArrayList<RecordInfo>();
    final List<RecordInfo> potRecords = new ArrayList<RecordInfo>();
    final List<RecordInfo> rpbRecords = new ArrayList<RecordInfo>();

    FundFlowAdapter(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    /**
     * The list of a type index as the server numbers them: total 0, pot 1, rpb 2.
     */
    final List<RecordInfo> recordsOf(int typeIndex) {
        if (typeIndex == 1) {
            return potRecords;
        } else if (typeIndex == 2) {
            return rpbRecords;
        }
        return totalRecords;
    }

    final List<RecordInfo> currentRecords() {
        if ("type_fund_pot".equals(activity.fundType)) {
            return potRecords;
        } else if ("type_fund_rpb".equals(activity.fundType)) {
            return rpbRecords;
        }
        return totalRecords;
    }

    @Override
    public final int getCount() {
        return currentRecords().size();
    }

    @Override
    public final Object getItem(int position) {
        return currentRecords().get(position);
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
        RecordInfo record = currentRecords().get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(record.getTrasnsTxt());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(record.getTrasnsTime() + "  "
                + activity.signedDecimalFormat.format(record.getAmount()));
        return convertView;
    }
}
