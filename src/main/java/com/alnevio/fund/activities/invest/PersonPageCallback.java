/*
 * Appends one page of investors to the detail person screen's adapter and updates paging state on
 * the activity: the page counter advances while fewer rows are shown than the use case's total;
 * otherwise loading is marked finished. On completion the footer's loading state is cleared, and
 * the footer stays visible only while more pages remain.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class PersonPageCallback extends SimpleCallback {

    final InvestRpbDetailPersonActivity activity;

    PersonPageCallback(InvestRpbDetailPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object response) {
        RestFulResponse cmdResponse = (RestFulResponse)response;
        // A null response leaves the page and the finished flag unchanged.
        if (cmdResponse != null) {
            List infos = (List)cmdResponse.getData();
            activity.investorAdapter.appendData(infos);
            // Example: 20 rows of 35 advance the page; 35 of 35 set loadFinished, which hides the
            // footer.
            if (activity.investorAdapter.getCount() < activity.investorUseCase.getTotalRecords()) {
                activity.page++;
            } else {
                activity.loadFinished = true;
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        UiHelper.showToast(false, message);
    }

    @Override
    public final void onComplete() {
        activity.setFooterLoading(false);
        InvestRpbDetailPersonActivity.setFooterVisible(activity, !activity.loadFinished);
    }
}
