package com.alnevio.fund.activities.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per pay record: merchant, then time and amount.
 */
final class TradingRecordAdapter extends BaseAdapter {

    final TradingRecordActivity activity;

    final List<RpPayRecordInfo> records = new ArrayList<RpPayRecordInfo>();

    TradingRecordAdapter(TradingRecordActivity activity) {
        this.activity = activity;
    }

    final void addRecords(List<RpPayRecordInfo> list) {
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return records.size();
    }

    @Override
    public final Object getItem(int position) {
        return records.get(position);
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
        RpPayRecordInfo record = records.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(StringUtils.nullToEmpty(record.getMerchantsName()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(StringUtils.nullToEmpty(record.getCreateTime())
                + "  " + activity.amountFormat.format(record.getOrderAmount()));
        return convertView;
    }
}
