/*
 * Callback that reports errors as a toast of the server message and closes a progress dialog when
 * the call completes.
 */
package com.alnevio.fund.api.usecase.mobile;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.util.UiHelper;

public class DialogSubscriber<T> extends SimpleCallback<T>
{
    private Dialog dialog;

    public DialogSubscriber(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onError(int code, String message)
    {
        UiHelper.showToast(message);
    }

    @Override
    public final void onComplete()
    {
        // A null dialog is allowed and makes completion do nothing; onComplete is final so
        // subclasses cannot skip the dismissal.
        if (dialog != null)
            UiHelper.dismissDialog(dialog);
    }

}
