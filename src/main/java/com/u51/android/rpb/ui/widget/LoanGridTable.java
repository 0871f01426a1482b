/*
 * Shows loan detail items as check boxes in a grid, sets the grid's height from the item count,
 * and lines up the text in each column. setItems hands the list to the adapter, sets the height
 * and posts ColumnWidthUpdater. That runnable records the longest title seen in each column.
 * getView then pads the check boxes in columns after the first so that the column's text lines up,
 * based on that title. The longestTitles map and the columns count are shared between the table
 * and its adapter.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.alnevio.ui.widget.cardtable.CardTable;
import com.u51.android.rpb.R2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanGridTable extends CardTable {

    /**
     * Maps a column index to the longest title seen in that column. setItems does not clear it, so
     * titles from an earlier list still count.
     */
    Map<Integer, String> longestTitles = new HashMap<Integer, String>();
    LoanAdapter adapter = new LoanAdapter();
    /**
     * Starts at 3 and is replaced by the grid's real column count in updateLongestTitles.
     */
    int columns = 3;
    GridView gridView;

    public LoanGridTable(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R2.layout.layout_loan_grid_table, this);

        gridView = (GridView) findViewById(R2.id.loan_grid);
        gridView.setAdapter(adapter);
    }

    public final void setItems(List<LoanDetailItem> items) {
        adapter.setItems(items);
        int rows = 0;
        // Stays 0 for a null or empty list, which collapses the grid to zero height.
        int height = 0;
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            // Rows are the item count divided by 3, rounded up, at 24 dp each: 7 items give 3
            // rows, or 72 dp.
            rows = size / 3;
            if (size % 3 != 0) {
                rows += 1;
            }
            height = rows * DensityUtil.dpToPx(getContext(), 24);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
        // Posted rather than called directly, so the grid's column count is read on a later
        // UI-thread pass.
        gridView.post(new ColumnWidthUpdater(this));
    }

    // Remembers the longest title of each column for aligning the items
    void updateLongestTitles() {
        // This count is used both by this scan and by getView's column arithmetic.
        columns = gridView.getNumColumns();
        for (int i = 0; i < adapter.getCount(); i++) {
            LoanDetailItem detailItem = adapter.getItem(i);
            // The scan stops at the first null item, so later items are not counted.
            if (detailItem == null) {
                break;
            }
            // With 3 columns, item 4 falls in column 1.
            int column = i % columns;
            String longestTitle = longestTitles.get(column);
            if (longestTitle == null) {
                longestTitles.put(column, detailItem.title);
            } else if (detailItem.title.length() > longestTitle.length()) {
                longestTitles.put(column, detailItem.title);
            }
        }
    }

    /**
     * Reuses row views by keeping the check box in each view's tag.
     */
    private class LoanAdapter extends ArrayListAdapter<LoanDetailItem> {

        /**
         * Width of the check icon plus 2 dp, worked out on first use and then cached; 0 means it
         * has not been worked out yet.
         */
        private int offset = 0;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CheckBox checkBox;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R2.layout.item_loan_grid, parent, false);
                checkBox = (CheckBox) convertView.findViewById(R2.id.loan_item_check);
                convertView.setTag(checkBox);
            } else {
                checkBox = (CheckBox) convertView.getTag();
            }

            LoanDetailItem item = getItem(position);
            if (item != null) {
                checkBox.setText(item.title);

                int column = position % columns;
                String longestTitle = longestTitles.get(column);
                // Column 0 keeps its default padding. Other columns are shifted only once a
                // longest title is known for them.
                if (column > 0 && longestTitle != null) {
                    if (offset == 0) {
                        Drawable drawable = getResources().getDrawable(R2.drawable.loan_item_check_icon);
                        // A missing drawable counts as width 0, so offset becomes just 2 dp.
                        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
                        offset = width + DensityUtil.dpToPx(getContext(), 2);
                    }
                    // offsetWidth is the width the column's longest entry needs, and space is what
                    // is left of the cell. Column 1 takes half of it and later columns take all of
                    // it. For example, on a 300 px grid with 3 columns and 60 px needed, column 1
                    // gets 20 px of left padding and column 2 gets 40 px.
                    int offsetWidth = (int) checkBox.getPaint().measureText(longestTitle) + offset;
                    int space = gridView.getWidth() / columns - offsetWidth;
                    if (column == 1) space /= 2;
                    // If space is zero or negative, the padding is left as it was, including any
                    // padding a recycled view already had.
                    if (space > 0) {
                        checkBox.setPadding(space, 0, 0, 0);
                    }
                }
            }

            return convertView;
        }
    }
}
