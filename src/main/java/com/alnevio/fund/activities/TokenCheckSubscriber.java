/*
 * Acts on a token check result for the main activity: a non-null result reporting failure logs the
 * user out and shows the result's message, while errors from the check itself are only logged and
 * leave the session in place.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.api.usecase.user.TokenCheckUseCase;
import com.alnevio.fund.util.Logger;

final class TokenCheckSubscriber extends SimpleCallback {
    
    final MainFragmentActivity activity;
    
    TokenCheckSubscriber(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object object) {
        TokenCheckUseCase.TokenCheckResult result = (TokenCheckUseCase.TokenCheckResult) object;
        if (result != null &&!result.success) {
            activity.logout();
            activity.showToastMessage(result.message);
        }
    }
    
    @Override
    public void onError(int errorCode, String message) {
        Logger.warn();
    }
    
}
