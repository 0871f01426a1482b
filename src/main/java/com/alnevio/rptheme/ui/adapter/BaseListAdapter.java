/*
 * RecyclerView adapter base that keeps a list of items and leaves the layout id, holder creation
 * and binding to subclasses. onCreateViewHolder inflates getLayoutId() without attaching it and
 * hands the view to createViewHolder. onBindViewHolder passes the item at a position to bindItem.
 * Lookups and counts go through ListUtil on the list that addItems and setItems change, and both
 * then request a full data refresh.
 */
package com.alnevio.rptheme.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevio.common.ListUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<D, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

  protected List<D> items;

  private Context appContext;

  public BaseListAdapter(Context context) {
    this.items = new ArrayList<>();
    // Only the application context of the given context is kept.
    this.appContext = context.getApplicationContext();
  }

  public void addItems(List<D> dataList) {
    // setItems may have stored null, so the list is recreated before appending.
    if (items == null) {
      items = new ArrayList<>();
    }
    if (dataList != null) {
      items.addAll(dataList);
    }
    notifyDataSetChanged();
  }

  public final List<D> getItems() {
    return this.items;
  }

  public final void setItems(List<D> dataList) {
    this.items = dataList;
    notifyDataSetChanged();
  }

  @Override
  public final T onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
  }

  @Override
  public final void onBindViewHolder(T viewHolder, int position) {
    D item = getItem(position);
    // Positions where getItem returns null are skipped, so the holder is left with whatever it
    // showed before.
    if (item != null) {
      bindItem(viewHolder, item);
    }
  }

  public abstract void bindItem(T holder, D item);

  public final D getItem(int position) {
    return ListUtil.getOrNull(items, position);
  }

  @Override
  public final int getItemCount() {
    return ListUtil.size(items);
  }

  protected abstract T createViewHolder(View itemView);

  public abstract int getLayoutId();

  public final Context getAppContext() {
    return appContext;
  }

  public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }

  }

}
