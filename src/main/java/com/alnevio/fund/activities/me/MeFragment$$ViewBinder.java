/*
 * Copies views from the inflated layout into the matching fields of a MeFragment. bind looks up
 * each id with findRequiredView, casts the view where the field is narrower than View, and assigns
 * it; unbind sets the same eight fields back to null. The fragment calls ButterKnife.bind after
 * inflating its layout and ButterKnife.unbind in onDestroyView, so these fields are non-null only
 * between those two calls.
 */
package com.alnevio.fund.activities.me;

import android.view.View;

import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.widget.convenientbanner.ConvenientBanner;
import com.alnevio.fund.widget.RoundLinearLayout;

public class MeFragment$$ViewBinder<T extends MeFragment>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The string passed with each id names the target field, so a failed lookup reports which
        // field could not be bound.
        View view = finder.findRequiredView(source, R.id.Banner, "field 'mConvenientBanner'");
        target.mConvenientBanner = (ConvenientBanner)finder.castView(view, R.id.Banner, "field 'mConvenientBanner'");
        // The title-left container and the empty view are declared as plain View, so they are
        // assigned without a cast.
        view = finder.findRequiredView(source, R.id.LinearLayout_Title_Left, "field 'mLinearLayoutTitleLeft'");
        target.mLinearLayoutTitleLeft = view;
        view = finder.findRequiredView(source, R.id.Round_LineraLayout_Red_Bubble, "field 'mRoundRedBubbleView'");
        target.mRoundRedBubbleView = (RoundLinearLayout)finder.castView(view, R.id.Round_LineraLayout_Red_Bubble, "field 'mRoundRedBubbleView'");
        view = finder.findRequiredView(source, R.id.View_Empty_Me, "field 'mMeEmptyView'");
        target.mMeEmptyView = view;
        view = finder.findRequiredView(source, R.id.frag_me_row_rp_professor, "field 'mRowProfessor'");
        target.mRowProfessor = (HorizontalRowView)finder.castView(view, R.id.frag_me_row_rp_professor, "field 'mRowProfessor'");
        view = finder.findRequiredView(source, R.id.frag_me_row_welfare, "field 'mRowWelfare'");
        target.mRowWelfare = (HorizontalRowView)finder.castView(view, R.id.frag_me_row_welfare, "field 'mRowWelfare'");
        view = finder.findRequiredView(source, R.id.frag_me_row_bank, "field 'mRowBank'");
        target.mRowBank = (HorizontalRowView)finder.castView(view, R.id.frag_me_row_bank, "field 'mRowBank'");
        view = finder.findRequiredView(source, R.id.frag_me_row_report_of_month, "field 'mRowReportMonth'");
        target.mRowReportMonth = (HorizontalRowView)finder.castView(view, R.id.frag_me_row_report_of_month, "field 'mRowReportMonth'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops the fragment's references to the destroyed view tree; later
        // readers such as the bubble update check for null first.
        target.mConvenientBanner = null;
        target.mLinearLayoutTitleLeft = null;
        target.mRoundRedBubbleView = null;
        target.mMeEmptyView = null;
        target.mRowProfessor = null;
        target.mRowWelfare = null;
        target.mRowBank = null;
        target.mRowReportMonth = null;
    }
}
