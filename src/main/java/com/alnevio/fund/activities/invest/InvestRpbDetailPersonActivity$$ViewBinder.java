/*
 * Binds InvestRpbDetailPersonActivity's investor ListView by id; findRequiredView fails if it is
 * absent, and unbind sets the field back to null.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class InvestRpbDetailPersonActivity$$ViewBinder<T extends InvestRpbDetailPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_invest_rpb_persons_list, "field 'personList'");
    target.personList = finder.castView(view, R.id.activity_invest_rpb_persons_list, "field 'personList'");
  }

  @Override
  public void unbind(T target) {
    target.personList = null;
  }
}
