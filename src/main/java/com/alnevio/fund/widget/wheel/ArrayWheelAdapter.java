package com.alnevio.fund.widget.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * @类说明:数组数据的WheelView适配器,每项显示为居中的一行文字
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	private static final int TEXT_COLOR = 0xFF585858;
	private static final int SELECTED_TEXT_COLOR = 0xFF222222;

	private final Context context;
	private final T[] items;
	private final DataSetObservable observable = new DataSetObservable();
	private int textSize = 18;
	private int selectedIndex = -1;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Text size in sp.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		observable.notifyChanged();
	}

	/**
	 * The item drawn in the stronger colour.
	 */
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		observable.notifyChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public View getEmptyView(View convertView, ViewGroup parent) {
		TextView view = getTextView(convertView);
		view.setText("");
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || position >= getCount()) {
			return getEmptyView(convertView, parent);
		}
		TextView view = getTextView(convertView);
		T item = items[position];
		view.setText(item == null ? "" : item.toString());
		view.setTextColor(position == selectedIndex ? SELECTED_TEXT_COLOR : TEXT_COLOR);
		return view;
	}

	private TextView getTextView(View convertView) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
