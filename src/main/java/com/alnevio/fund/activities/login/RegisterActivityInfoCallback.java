/*
 * Receives registration promotion info for RegisterFragment. When the response and its data are
 * both present, it stores the data on the fragment, caches it and loads its image. A null response
 * or null data leaves the fragment unchanged.
 */
package com.alnevio.fund.activities.login;

import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.splash.RegisterActivityInfo;

final class RegisterActivityInfoCallback extends SimpleCallback {
    final RegisterFragment fragment;

    RegisterActivityInfoCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        final RestFulResponse r = (RestFulResponse) response;
        if (r != null) {
            final Object data = r.getData();
            if (data != null) {
                // The cast assumes the data is a RegisterActivityInfo; any other type throws
                // ClassCastException.
                fragment.registerInfo = (RegisterActivityInfo) r.getData();
                ObjectCache.put(fragment.context, fragment.registerInfo);
                fragment.loadRegisterActivityImage();
            }
        }
    }
}
