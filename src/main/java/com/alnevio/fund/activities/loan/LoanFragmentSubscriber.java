/*
 * Receives the merged results of the loan home request and routes each one by type. A
 * RestFulResponse carries the credit home info, and a LoanOtherInfo carries the list behind the
 * privileges adapter. Each accepted result is stored on the fragment and in the object cache
 * before the view is refreshed. Completion clears the loading flag and ends the pull-to-refresh.
 */
package com.alnevio.fund.activities.loan;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.creditrp.CreditRpLoanHomeInfo;
import com.alnevio.fund.data.model.loan.LoanOtherInfo;
import com.alnevio.fund.util.UiHelper;

final class LoanFragmentSubscriber extends ToastCallback<Object> {

    final LoanFragment fragment;

    LoanFragmentSubscriber(LoanFragment frag) {
        fragment = frag;
    }

    @Override
    public void onNext(Object responseObject) {
        // Results that arrive after the fragment has left its activity are dropped, because toasts
        // and views need that activity.
        if (fragment.getActivity() != null) {
            if (responseObject == null) {
                UiHelper.showToast(fragment.getActivity(), true, R.string.rp_network_error);
            } else if (responseObject instanceof RestFulResponse) {
                RestFulResponse result = (RestFulResponse) responseObject;
                if (result.getData() != null) {
                    // Any RestFulResponse here is treated as credit home info. The loan services
                    // stream is turned into LoanOtherInfo before the merge, so it takes the branch
                    // below instead.
                    fragment.homeInfo = (CreditRpLoanHomeInfo) result.getData();
                    ObjectCache.put(fragment.context, fragment.homeInfo);
                    fragment.showBaseLimit(fragment.homeInfo);
                } else {
                    // A response without data shows the server's message instead.
                    UiHelper.showToast(fragment.getActivity(), true, result.getHttpMessage());
                }
            } else if (responseObject instanceof LoanOtherInfo) {
                fragment.otherInfo = (LoanOtherInfo) responseObject;
                ObjectCache.put(fragment.context, fragment.otherInfo);
                fragment.privilegesAdapter.refresh();
            }
        }
    }

    @Override
    public void onComplete() {
        // Clearing loading here also stops a pending LoanRefreshRunnable from showing the spinner
        // again.
        fragment.loading = false;
        fragment.scrollView.onRefreshComplete();
    }
}
