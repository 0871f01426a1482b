/*
 * Binds five views of an InvestFragment layout to the fragment's package-visible fields, then
 * clears them again. bind looks up each view by id through the Finder, which fails with the quoted
 * field name if the view is missing, and casts it to the field's type. unbind sets every field
 * back to null.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.VerticalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.widget.RoundLinearLayout;

public class InvestFragment$$ViewBinder<T extends InvestFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Round_LineraLayout_Red_Bubble, "field 'mViewRoundedRedBubble'");
        target.mViewRoundedRedBubble = finder.castView(view, R.id.Round_LineraLayout_Red_Bubble, "field 'mViewRoundedRedBubble'");
        view = finder.findRequiredView(source, R.id.fragment_invest_page_two_row_recharge, "field 'rowViewRecharge'");
        target.rowViewRecharge = finder.castView(view, R.id.fragment_invest_page_two_row_recharge, "field 'rowViewRecharge'");
        view = finder.findRequiredView(source, R.id.fragment_invest_page_two_row_withdraw, "field 'rowViewWithDraw'");
        target.rowViewWithDraw = finder.castView(view, R.id.fragment_invest_page_two_row_withdraw, "field 'rowViewWithDraw'");
        view = finder.findRequiredView(source, R.id.TextView_Invest_ZuoRi_Shouyi, "field 'labelHeadYesterday'");
        // labelHeadYesterday is declared as a plain View, so it is assigned without a cast.
        target.labelHeadYesterday = view;
        view = finder.findRequiredView(source, R.id.frag_invest_page_two_head_secret, "field 'headBtnSecret'");
        target.headBtnSecret = finder.castView(view, R.id.frag_invest_page_two_head_secret, "field 'headBtnSecret'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView, so these fields are null
     * once the view is gone.
     */
    @Override public void unbind(T target) {
        target.mViewRoundedRedBubble = null;
        target.rowViewRecharge = null;
        target.rowViewWithDraw = null;
        target.labelHeadYesterday = null;
        target.headBtnSecret = null;
    }
}
