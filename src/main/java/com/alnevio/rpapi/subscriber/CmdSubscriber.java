/*
 * Subscriber for CMD responses. Each item is cast to CmdResponseEntity, stored, passed to onData
 * when it carries a result, and forwarded to an optional delegate CmdSubscriber, which also
 * receives errors and completion.
 */
package com.alnevio.rpapi.subscriber;

import android.text.TextUtils;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;

/**
 * CMD时使用，
 */
public class CmdSubscriber<T> extends DialogSubscriber {

    private CmdResponseEntity<T> result;

    private CmdSubscriber<T> delegate;

    public CmdSubscriber() {
        super();
    }

    public CmdSubscriber(DialogProvider dialogProvider) {
        super(dialogProvider);
    }

    public CmdSubscriber(CmdSubscriber<T> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast; an item that is not a CmdResponseEntity fails here with
        // ClassCastException.
        CmdResponseEntity<T> cmdResponse = (CmdResponseEntity<T>) o;
        onResult(cmdResponse);
    }

    public void onResult(CmdResponseEntity<T> response) {
        this.result = response;
        // onData is skipped when the response has no result, but the response is still stored and
        // forwarded.
        if (response.getResult() != null) {
            onData(response.getResult());
        }
        if (delegate != null) {
            delegate.onResult(response);
        }
    }

    public void onData(T data) {
    }

    @Override
    public void showError(String message) {
        if (null != delegate) {
            delegate.showError(message);
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(getContext(), message);
        }
        // Completing here dismisses the dialog after an error.
        onCompleted();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // The dialog is dismissed through super first, then the delegate completes.
        if (null != delegate) {
            delegate.onCompleted();
        }
    }

    public final CmdResponseEntity<T> getResult() {
        return result;
    }

}
