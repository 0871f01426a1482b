/*
 * Full-screen popup that shows filter options in a four-column grid below an anchor, over a
 * background that fades in while the grid slides down. setFilters sizes the grid and hands the
 * items to the adapter. Each bound cell gets a FilterItemClickListener, which closes the popup and
 * reports the choice through OnFilterSelectListener. dismiss is overridden to play the reverse
 * animations; FundFlowDismissListener calls superDismiss when the slide-out ends, and only then is
 * the window removed.
 */
package com.alnevio.fund.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.invest.InvestFundFilter;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 我的资金流水过滤的Popup
 */
public final class FundFlowFilterPopup extends BasePopup {

    /**
     * Background layer that is faded in on show and out on dismiss.
     */
    private View bgView;
    /**
     * Its height is set explicitly in setFilters rather than measured from its content.
     */
    private RecyclerView recyclerView;
    /**
     * Created when the field is initialized, before the constructor body runs, so the constructor
     * and the setters can use it.
     */
    private FilterAdapter adapter = new FilterAdapter();

    /**
     * Items are FilterInfo objects held by BaseRecyclerAdapter and cast back in onBindViewHolder.
     */
    final class FilterAdapter extends BaseRecyclerAdapter {

        /**
         * Null until setListener is called. It is package-visible so FilterItemClickListener can
         * read it.
         */
        OnFilterSelectListener listener;

        /**
         * A new click listener is attached on every bind, so a recycled view always reports the
         * FilterInfo of its current position.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            final InvestFundFilter.FilterInfo info = (InvestFundFilter.FilterInfo) getItem(position);
            filterViewHolder.label.setText(info.name);
            filterViewHolder.itemView.setOnClickListener(new FilterItemClickListener(this, filterViewHolder, info));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach set to false gives the cell RecyclerView layout
            // params without adding it to the parent.
            View view = LayoutInflater.from(FundFlowFilterPopup.this.context).inflate(R.layout.item_popup_invest_fund_flow_view, parent,
                    false);
            FilterViewHolder holder = new FilterViewHolder(view);
            return holder;
        }

        public final void setListener(OnFilterSelectListener filterListener) {
            this.listener = filterListener;
        }

        /**
         * Gives FilterItemClickListener, which lives in another file, access to the outer popup.
         */
        FundFlowFilterPopup getPopup() {
            return FundFlowFilterPopup.this;
        }

    }

    /**
     * 每个过滤项的ViewHolder
     */
    final class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.item_popup_invest_fund_flow_label);
        }
    }

    /**
     * 过滤项的Divider
     */
    public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private final int[] attrs = new int[]{android.R.attr.listDivider};
        private Drawable divider;

        /**
         * Reads the theme's listDivider drawable and recycles the TypedArray right away.
         */
        public DividerItemDecoration(Context context) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs);
            divider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        /**
         * Draws a vertical divider to the right of each visible child except the last child and
         * any child that ends a row. Example with 4 columns: children 0, 1 and 2 get dividers, and
         * child 3 is skipped because (3+1)%4 is 0.
         */
        @Override
        public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            int columns = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                columns = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                columns = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            // 15dp in pixels; it shortens the divider at its top and at its bottom.
            int paddingDp = AppUtils.dpToPx(context, 15);
            for (int i = 0; i < childCount - 1; i++) {
                if ((i + 1) % columns != 0) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getTop() - params.topMargin + paddingDp;
                    int bottom = child.getBottom() + params.bottomMargin - paddingDp;
                    // The divider starts at the child's right margin edge and spans its intrinsic
                    // width, which is the gap reserved by getItemOffsets.
                    int left = child.getRight() + params.rightMargin;
                    int right = left + divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }

        /**
         * Reserves the divider's width to the right of every cell, including the last column,
         * where no divider is drawn.
         */
        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * The grid's 4 spans match the divisor used in setFilters. The final setWidth and setHeight
     * replace the base class's WRAP_CONTENT with the full screen size in pixels.
     */
    public FundFlowFilterPopup(Context context) {
        super(context, R.layout.popup_invest_fund_flow_filter);

        bgView = getContentView().findViewById(R.id.popup_invest_fund_flow_filter_bg);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.popup_invest_fund_flow_filter_recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new DividerItemDecoration(context));

        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;

        setWidth(mScreenWidth);
        setHeight(mScreenHeight);
    }

    public final void setOnFilterSelectListener(OnFilterSelectListener filterListener) {
        adapter.setListener(filterListener);
    }

    /**
     * The height is the row count times 50dp, and a null list gives 0. Example: 10 filters give
     * 10/4 = 2 rows plus 1 for the remainder, so 3 rows and 150dp.
     */
    public final void setFilters(List<InvestFundFilter.FilterInfo> list) {
        int rows = 0;
        if (list != null) {
            rows = list.size() / 4 + (list.size() % 4 == 0 ? 0 : 1);// 计算行数
            // From here on rows holds pixels, not a count.
            rows *= AppUtils.dpToPx(context, 50);
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = rows;
        recyclerView.setLayoutParams(layoutParams);
        adapter.add(list);
    }

    /**
     * Shows the popup under the anchor with no offset. The background fades in over 400ms while
     * the grid slides down from one of its own heights above into place.
     */
    public final void showAt(View anchor) {
        showAsDropDown(anchor, 0, 0);

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        bgView.startAnimation(animation);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(400);
        recyclerView.startAnimation(translateAnimation);
    }

    /**
     * Does not close the window immediately. It runs a 400ms fade-out and a slide-up, and the
     * window is removed only when the slide-up ends.
     */
    @Override
    public final void dismiss() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(400);
        bgView.startAnimation(animation);

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(400);
        recyclerView.startAnimation(translateAnimation);
        // The end callback of the slide-up calls superDismiss.
        translateAnimation.setAnimationListener(new FundFlowDismissListener(this));
    }

    /**
     * The only route to PopupWindow.dismiss, bypassing the animated override.
     */
    void superDismiss() {
        super.dismiss();
    }

    public interface OnFilterSelectListener {

        void onFilterSelected(InvestFundFilter.FilterInfo info);
    }

}
