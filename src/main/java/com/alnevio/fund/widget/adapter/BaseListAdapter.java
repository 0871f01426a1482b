/*
 * Holds the rows of an Android list adapter and leaves getView to subclasses. setData swaps in the
 * caller's list and appendData adds to the current one; both call notifyDataSetChanged so the list
 * redraws. getCount and getItem treat a null list as empty.
 */
package com.alnevio.fund.widget.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b><br>简单列表数据适配器<br>
 * <b>使用方法：</b><br>继承本类，getView()方法中实现View实例即可
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();

    /**
     * 批量添加、设置数据
     *
     * @param data 新的数据集合
     */
    public final void setData(List<T> data){
        items = data;
        notifyDataSetChanged();
    }

    /**
     * 追加新的数据
     *
     * @param list 追加的数据
     */
    public final void appendData(List<T> list){
        // A null list passed to setData is replaced here, so appending still works after it.
        if(items == null){
            items = new ArrayList<>();
        }
        if(list != null){
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
