/*
 * Contract for a source that loads records by offset and limit, reports a total count and sends
 * results to a Callback presenter.
 */
package com.alnevio.fund.api.usecase;

import com.alnevio.fund.api.usecase.rxjava.callback.Callback;

import rx.Subscription;

/**
 *
 * 数据源
 *
 */
public interface PagedDataSource<T> {
    public int getTotalRecords();
    public Subscription loadData(int offset, int limit);
    public void setViewPresenter(Callback<T> viewPresenter);
}
