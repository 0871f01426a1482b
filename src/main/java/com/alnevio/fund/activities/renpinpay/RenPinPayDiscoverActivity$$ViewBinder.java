/*
 * Binds the discover activity's mListView field to the R.id.ListView view; findRequiredView fails
 * when the layout lacks that view. Unbind sets the field back to null.
 */
package com.alnevio.fund.activities.renpinpay;

import android.view.View;

import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RenPinPayDiscoverActivity$$ViewBinder<T extends RenPinPayDiscoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.ListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
