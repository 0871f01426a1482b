/*
 * Popup that shows fund filter types in a four-column grid and reports the one tapped. The
 * constructor sets up full-screen-width content, the RecyclerView, its grid layout and a divider
 * decoration. setTypes sizes the list to its row count and fills the adapter, and
 * setSelectListener passes the callback down to the adapter. Showing the popup runs a slide expand
 * animation, while dismiss runs the collapse animation and leaves the actual dismissal to
 * PopupCollapseListener when it ends.
 */
package com.u51.android.rpb.ui.popup;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.common.DensityUtil;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFilterTypeEntity;
import com.alnevio.rptheme.ui.adapter.BaseListAdapter;
import com.alnevio.ui.animation.SlideAnimatorFactory;
import com.alnevio.ui.widget.popup.BasePopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.R2;

import java.util.List;

public final class FundFilterPopup extends BasePopupWindow
{
    /**
     * Draws thin vertical dividers between grid cells and reserves space for them on the right of
     * each item.
     */
    public final class GridDividerDecoration extends RecyclerView.ItemDecoration
    {

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
        {
            // Every item gets right-hand space equal to the drawable's intrinsic width, while the
            // drawn line itself uses dividerWidth.
            rect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

        // Draws a vertical divider to the right of every cell except the last in each row
        @Override
        public final void onDraw(Canvas canvas, RecyclerView recyclerview, RecyclerView.State state)
        {
            int j = recyclerview.getChildCount();
            // Stays -1 when the layout manager is not a grid, and (l + 1) % -1 is always 0 in
            // Java, so no divider is drawn then.
            int i = -1;
            RecyclerView.LayoutManager layoutmanager = recyclerview.getLayoutManager();
            if (layoutmanager instanceof GridLayoutManager)
            {
                i = ((GridLayoutManager)layoutmanager).getSpanCount();
            } else if (layoutmanager instanceof StaggeredGridLayoutManager)
            {
                i = ((StaggeredGridLayoutManager)layoutmanager).getSpanCount();
            }
            int k = DensityUtil.dpToPx(context, 15);
            // Stops before the last child, which never gets a divider. With 4 spans and 6
            // children, l runs from 0 to 4 and skips 3, so dividers follow children 0, 1, 2 and 4.
            for (int l = 0; l < j - 1; l++)
            {
                if ((l + 1) % i != 0)
                {
                    View view = recyclerview.getChildAt(l);
                    RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams)view.getLayoutParams();
                    // The line is inset 15dp from the cell's top and bottom edges, margins
                    // included.
                    int i1 = view.getTop() - layoutparams.topMargin + k;
                    int j1 = view.getBottom() + layoutparams.bottomMargin - k;
                    int right = view.getRight();
                    // The line starts just past the cell's right margin and runs dividerWidth to
                    // the right.
                    int left = layoutparams.rightMargin + right;
                    int k1 = dividerWidth + left;
                    divider.setBounds(left, i1, k1, j1);
                    divider.draw(canvas);
                }
            }

        }

        private Context context;
        private Drawable divider;
        private int dividerWidth;

        public GridDividerDecoration(Context context1)
        {
            context = context1;
            divider = context1.getResources().getDrawable(R2.drawable.common_spliter);
            // 1dp converted to pixels for the current screen density.
            dividerWidth = DensityUtil.dpToPx(context, 1);
        }
    }

    final class FundFilterViewHolder extends RecyclerView.ViewHolder
    {

        public TextView nameView;

        public FundFilterViewHolder(View view)
        {
            super(view);
            nameView = (TextView)view.findViewById(R2.id.invest_fund_filter_name);
        }
    }

    /**
     * Binds filter types to grid cells; a tap dismisses the popup and then reports the tapped type
     * to the listener, if one is set.
     */
    final class FundTypeAdapter extends BaseListAdapter
    {

        @Override
        protected final RecyclerView.ViewHolder createViewHolder(View view)
        {
            return new FundFilterViewHolder(view);
        }

        @Override
        public final int getLayoutId()
        {
            return R2.layout.invest_fund_filter_item;
        }

        @Override
        public final void bindItem(RecyclerView.ViewHolder viewholder, Object obj)
        {
            final FundFilterViewHolder holder = (FundFilterViewHolder)viewholder;
            final FundFilterTypeEntity type = (FundFilterTypeEntity)obj;
            holder.nameView.setText(type.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    NBSEventTrace.onClickEvent(view);
                    // This only starts the collapse animation, so onSelect runs right away, before
                    // the animation ends.
                    FundFilterPopup.this.dismiss();
                    if (listener != null)
                    {
                        FundTypeSelectListener selectlistener = listener;
                        holder.getAdapterPosition();
                        selectlistener.onSelect(type);
                    }
                }
            });
        }

        public final void setListener(FundTypeSelectListener fundtypeselectlistener)
        {
            listener = fundtypeselectlistener;
        }

        FundTypeSelectListener listener;

        public FundTypeAdapter(Context context1)
        {
            super(context1);
        }
    }

    public static interface FundTypeSelectListener
    {

        public abstract void onSelect(FundFilterTypeEntity fundfiltertypeentity);
    }


    public FundFilterPopup(Context context1)
    {
        super(context1);
        setContentViewRes(R2.layout.invest_fund_filter_popup);
        getContentView().setBackgroundDrawable(ContextCompat.getDrawable(context1, R2.drawable.trend_bg));
        adapter = new FundTypeAdapter(context1);
        recyclerView = (RecyclerView)getContentView().findViewById(R2.id.invest_fund_filter_list);
        recyclerView.setAdapter(adapter);
        // setTypes assumes four items per row, and the divider decoration reads the span count
        // back from this manager.
        recyclerView.setLayoutManager(new GridLayoutManager(context1, 4));
        recyclerView.addItemDecoration(new GridDividerDecoration(context1));
        // Full screen width in pixels, so the grid spans the whole display.
        setWidth(context1.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected final void initViews()
    {
        final View content = getContentView();
        Animator animator = (new SlideAnimatorFactory(content)).createCollapseAnimator();
        // The listener resets translationY after dismissing, so the next expand starts from the
        // resting position.
        animator.addListener(new PopupCollapseListener(FundFilterPopup.this, content));
        animator.start();
    }

    @Override
    protected final void onShown()
    {
        View content = getContentView();
        (new SlideAnimatorFactory(content)).createExpandAnimator().start();
    }

    public final void setSelectListener(FundTypeSelectListener fundtypeselectlistener)
    {
        adapter.setListener(fundtypeselectlistener);
    }

    // Sizes the list to fit all rows of four items, 50dp per row
    public final void setTypes(List<FundFilterTypeEntity> list)
    {
        int j = 0;
        int i;
        // A null list leaves the height at 0 and is still handed to the adapter.
        if (list != null)
        {
            // Rounds up to whole rows. 6 types give 6 % 4 = 2, so i = 1 and 1 + 6 / 4 = 2 rows, or
            // 100dp; 8 types give exactly 2 rows.
            if (list.size() % 4 != 0)
            {
                i = 1;
            } else
            {
                i = 0;
            }
            j = (i + list.size() / 4) * DensityUtil.dpToPx(getContext(), 50);
        }
        ViewGroup.LayoutParams layoutparams = recyclerView.getLayoutParams();
        layoutparams.height = j;
        recyclerView.setLayoutParams(layoutparams);
        adapter.setItems(list);
    }

    /**
     * The window closes only when the collapse animation started by initViews ends.
     */
    @Override
    public final void dismiss()
    {
        initViews();
    }

    private FundTypeAdapter adapter;
    private RecyclerView recyclerView;
}
