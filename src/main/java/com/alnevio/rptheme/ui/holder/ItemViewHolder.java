/*
 * Caches the child views of one list row so an adapter binds data without searching the view tree
 * again; the constructor expects a view inflated from getLayoutId's layout.
 */
package com.alnevio.rptheme.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.ui.adapter.BaseListAdapter;

public final class ItemViewHolder extends BaseListAdapter.BaseViewHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView value;
    public View divider;

    public static int getLayoutId() {
        return ThemeResources.LayoutRes.item;
    }

    public ItemViewHolder(View itemView) {
        super(itemView);

        // Each lookup gives null when the layout lacks that id, and a cast throws if the found
        // view has another type.
        icon = (ImageView) itemView.findViewById(ThemeResources.IdRes.icon);
        title = (TextView) itemView.findViewById(ThemeResources.IdRes.title);
        subtitle = (TextView) itemView.findViewById(ThemeResources.IdRes.subtitle);
        value = (TextView) itemView.findViewById(ThemeResources.IdRes.value);
        divider = itemView.findViewById(ThemeResources.IdRes.divider);
    }
}
