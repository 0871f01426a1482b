/*
 * Handles the credit test request that runs while the digit animation plays. A result or an error
 * stops the animator and resets the amount view to 0000, and completion re-enables the upload
 * contacts button. A positive credit amount is then shown and the top info and contacts tips are
 * refreshed.
 */
package com.alnevio.fund.activities.renpinpay;

import android.animation.ValueAnimator;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.RpfTestRpInfo;
import com.alnevio.fund.util.UiHelper;

final class TestRpInfoSubscriber extends ToastCallback {
    final ValueAnimator animator;
    final RenPinPayFragment fragment;

    TestRpInfoSubscriber(RenPinPayFragment renPinPayFragment, ValueAnimator valueAnimator) {
        fragment = renPinPayFragment;
        animator = valueAnimator;
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        fragment.mBtnUploadContacts.setEnabled(true);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        // Cancel before resetting so further animation frames cannot overwrite 0000.
        animator.cancel();
        fragment.mTvUploadContactsAmount.setText(String.valueOf("0000"));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onNext(Object response) {
        RestFulResponse<RpfTestRpInfo> restFulResponse = (RestFulResponse) response;
        animator.cancel();
        fragment.mTvUploadContactsAmount.setText(String.valueOf("0000"));
        RpfTestRpInfo data = restFulResponse.getData();
        // A zero or negative amount keeps 0000 on screen and only shows a toast, skipping the top
        // info and contacts tips.
        if (data.getCreditAmount() <= 0) {
            UiHelper.showToast("神秘的你暂时不能使用人品付，请下次再来。");
            return;
        }

        // A positive amount replaces the placeholder; for example, a credit amount of 5000 is
        // shown as "5000".
        fragment.mTvUploadContactsAmount.setText(String.valueOf(data.getCreditAmount()));
        RenPinPayFragment.renderTopInfo(fragment);
        fragment.showContactsTips();
    }
}
