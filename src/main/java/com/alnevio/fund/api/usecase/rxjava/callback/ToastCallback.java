/*
 * Shows each error message as a toast and ignores values and completion.
 */
package com.alnevio.fund.api.usecase.rxjava.callback;

import com.alnevio.fund.util.UiHelper;

public class ToastCallback<T> extends SimpleCallback<T> {

    @Override
    public void onError(int code, String msg) {
        // The code is dropped and only the message is displayed.
        UiHelper.showToast(false, msg);
    }
}
