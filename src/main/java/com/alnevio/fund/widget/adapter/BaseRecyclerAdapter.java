package com.alnevio.fund.widget.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b><br>RecyclerView适配器基类<br>
 * <b>使用方法：</b><br>继承本类，onBindViewHolder 中实现 View 实例即可
 */
public abstract class BaseRecyclerAdapter<D, T extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<T> {
    // 列表数据集
    protected List<D> data = new ArrayList<D>();

    /**
     * 批量添加、设置数据
     * @param data 新的数据集合
     */
    public final void add(List<D> data) {
        // Keeps the caller's list by reference; null makes the count zero.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 返回数据集中的某一个数据对象
     * @param index 索引
     * @return 数据集中的对象
     */
    public final D getItem(int index){
        // Throws for an index outside the list unless the list is null.
        return data == null ? null : data.get(index);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
