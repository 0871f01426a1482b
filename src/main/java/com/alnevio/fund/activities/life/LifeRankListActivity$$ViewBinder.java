/*
 * Copies the pull-to-refresh list view with id ListView from the source into the activity's
 * mListView field when bind runs, and fails if no such view exists; unbind clears the field again.
 */
package com.alnevio.fund.activities.life;

import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LifeRankListActivity$$ViewBinder<T extends LifeRankListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
