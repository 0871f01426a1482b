/*
 * Contract for supplying a wheel's content: an item count, a view for each position, a view for
 * empty slots, and registration of observers that are told about data changes.
 */
package com.alnevio.fund.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * @类说明:WheelView适配器接口
 */
public abstract interface WheelAdapter {

    public abstract int getCount();

    public abstract View getEmptyView(View convertView, ViewGroup parent);

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public abstract void registerDataSetObserver(DataSetObserver observer);

    public abstract void unregisterDataSetObserver(DataSetObserver observer);
}
