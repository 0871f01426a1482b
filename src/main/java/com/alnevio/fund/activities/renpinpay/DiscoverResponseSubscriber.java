/*
 * Receives each page of nearby merchants for the discover activity. It stops the refresh spinner,
 * fills or extends the list, and decides whether another page may be pulled. It shares pageIndex,
 * loadingMore and hasPreferredMerchant with the activity: pageIndex selects replace versus append,
 * and onComplete clears loadingMore so that loadMerchants accepts the next request.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo.RecordsEntity;
import com.alnevio.fund.util.UiHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

final class DiscoverResponseSubscriber extends SimpleCallback {

    final RenPinPayDiscoverActivity activity;

    DiscoverResponseSubscriber(RenPinPayDiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The cast expects the use case to emit a RestFulResponse of RpNearMerchantInfo; a null
        // response leaves data null, so the list is left as it is.
        RestFulResponse<RpNearMerchantInfo> _response = (RestFulResponse<RpNearMerchantInfo>) response;
        if (activity.mListView != null) {
            activity.mListView.onRefreshComplete();
        }
        RpNearMerchantInfo data = null;
        if (_response != null) {
            data = _response.getData();
        }
        List<RecordsEntity> records = null;
        if (data != null) {
            // Only the first page of a preferred-merchant visit is cached; onCreate shows this
            // cached page the next time such a visit opens.
            if (activity.hasPreferredMerchant && activity.pageIndex == 1) {
                ObjectCache.put(activity.context, data);
            }
            records = data.getRecords();
        }
        if (data != null) {
            // Page 1 replaces whatever the adapter holds, including the placeholder row set in
            // onCreate; later pages are appended.
            if (activity.pageIndex == 1) {
                activity.merchantAdapter.setData(records);
            } else {
                activity.merchantAdapter.appendData(records);
            }
        }
        // A total of -1 means unknown. While it is unknown or fewer rows are shown than the total,
        // pageIndex moves on and pull from the end is enabled; otherwise pageIndex is not advanced
        // and only manual refresh is allowed.
        if (activity.discoverUseCase.getTotalRecords() == -1
                || activity.merchantAdapter.getCount() < activity.discoverUseCase
                        .getTotalRecords()) {
            // Example: with a total of 25 and 10 rows per page, pages 1 and 2 leave 10 and 20 rows
            // and advance; page 3 brings 25 rows, so paging stops.
            activity.pageIndex++;
            if (activity.mListView != null) {
                activity.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        } else if (activity.mListView != null) {
            activity.mListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
    }

    @Override
    public void onError(int errorcode, String msg) {
        // Errors only show the message as a toast, leaving the list and pageIndex unchanged.
        UiHelper.showToast(false, msg);
    }

    @Override
    public void onComplete() {
        if (activity.mListView != null) {
            activity.mListView.onRefreshComplete();
        }
        activity.loadingMore = false;
    }

}
