/*
 * Base list adapter that holds its rows in a List and leaves view creation to subclasses. setItems
 * shares the caller's list, addItems appends into the held list, and both refresh attached views.
 */
package com.alnevio.ui.widget.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    /** 数据列表 */
    private List<T> items;

    /**
     * 设置数据项<br>
     * <strong>注意</strong>，该方法不是重新开一个list，如果数据源链接到了外边的list对象上，
     * 外边更新后，不需要调用该函数
     *
     * @param items Item对象
     */
    public final void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param items Item对象
     */
    public final void addItems(List<T> items) {
        // After setItems(null) a fresh list is created here, so appending never hits null. If
        // setItems shared a caller's list, addAll writes into that same list. A null argument
        // still triggers a refresh.
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** 默认实例化一个列表 */
    public ArrayListAdapter() {
        items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        // items becomes null after setItems(null); it is counted as zero rows so the adapter keeps
        // working.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if (position >= 0 && items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
