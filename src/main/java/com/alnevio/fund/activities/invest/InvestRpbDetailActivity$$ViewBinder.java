/*
 * Wires the root ScrollView and the container LinearLayout of InvestRpbDetailActivity by view id,
 * and sets both fields to null on unbind.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class InvestRpbDetailActivity$$ViewBinder<T extends InvestRpbDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is used in that
    // error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.activity_invest_rpb_detail_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.activity_invest_rpb_detail_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.activity_invest_rpb_detail_container, "field 'container'");
    target.container = finder.castView(view, R.id.activity_invest_rpb_detail_container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.container = null;
  }
}
