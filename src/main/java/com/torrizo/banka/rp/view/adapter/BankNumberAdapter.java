package com.torrizo.banka.rp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 号码列表，点选一项后交给 {@link PhoneSelectCallback}
 *
 */
public final class BankNumberAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * 选中号码的回调
     */
    public interface PhoneSelectCallback {
        void onPhoneSelected(String bankNumber);
    }

    private Context context;

    private List<String> numbers;

    private PhoneSelectCallback callback;

    public BankNumberAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.numbers = numbers == null ? new ArrayList<String>() : numbers;
    }

    public final void setPhoneSelectCallback(PhoneSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int getCount() {
        return numbers.size();
    }

    @Override
    public final String getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        view.setText(getItem(position));
        return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            callback.onPhoneSelected(getItem(position));
        }
    }
}
