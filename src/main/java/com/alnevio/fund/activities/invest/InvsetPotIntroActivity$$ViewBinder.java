/*
 * Butter Knife binder that finds the intro activity's three TextViews in the given source and
 * assigns them to the target's fields, clearing them again on unbind.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class InvsetPotIntroActivity$$ViewBinder<T extends InvsetPotIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, so binding needs the
    // content view in place; the quoted text names the field for error reporting.
    view = finder.findRequiredView(source, R.id.TextView_Pot_SevenDay_Yeer_Fees, "field 'mTvFeePot'");
    target.mTvFeePot = finder.castView(view, R.id.TextView_Pot_SevenDay_Yeer_Fees, "field 'mTvFeePot'");
    view = finder.findRequiredView(source, R.id.TextView_Rpb_SevenDay_Yeer_Fees, "field 'mTvFeeRpb'");
    target.mTvFeeRpb = finder.castView(view, R.id.TextView_Rpb_SevenDay_Yeer_Fees, "field 'mTvFeeRpb'");
    view = finder.findRequiredView(source, R.id.TextView_Rpb_Intro_Text, "field 'mTvIntroRpb'");
    target.mTvIntroRpb = finder.castView(view, R.id.TextView_Rpb_Intro_Text, "field 'mTvIntroRpb'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views.
    target.mTvFeePot = null;
    target.mTvFeeRpb = null;
    target.mTvIntroRpb = null;
  }
}
