/*
 * Shows the user's current rank text in the form and hides the rank view when the reply has no
 * data or an empty value.
 */
package com.alnevio.fund.realnameauth;

import android.text.TextUtils;
import android.view.View;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpfUserCurrentRankInfo;

final class CurrentRankCallback extends ToastCallback {

    final RealNameView presenter;

    CurrentRankCallback(RealNameView realNameView) {
        presenter = realNameView;
    }

    @Override
    public final void onNext(Object obj) {
        RestFulResponse<RpfUserCurrentRankInfo> response = (RestFulResponse<RpfUserCurrentRankInfo>) obj;
        // The base ToastCallback handling runs before the view is updated.
        super.onNext(response);
        String currentRank = "";
        // Null data keeps currentRank empty, which takes the GONE branch.
        if (response.getData() != null) currentRank = response.getData().getValue();
        if (!TextUtils.isEmpty(currentRank)) {
            this.presenter.rankView.setVisibility(View.VISIBLE);
            this.presenter.rankView.setText(currentRank);
        } else {
            this.presenter.rankView.setVisibility(View.GONE);
        }
    }
}
