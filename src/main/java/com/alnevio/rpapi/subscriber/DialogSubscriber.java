/*
 * Subscriber that pairs a request with a dialog from a DialogProvider and shows errors as toasts.
 * onStart hooks the dialog so that dismissing it unsubscribes, and onCompleted dismisses it.
 * onError first looks for an error body that Retrofit can decode as RestfulResponse and shows its
 * message; other failures go to ErrorSubscriber, configured here with ApiErrorMessageHandler.
 * showError here ends with onCompleted, so an error also closes the dialog.
 */
package com.alnevio.rpapi.subscriber;

import android.app.Dialog;
import android.text.TextUtils;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.errorhandling.ApiErrorMessageHandler;
import com.alnevio.service.subscriber.ErrorSubscriber;

import retrofit.RetrofitError;

/**
 * 提供了错误处理实现，dialog弹出式功能（隐藏与展示）的实现，增加了指定对话框提供器
 */
public class DialogSubscriber<T> extends ErrorSubscriber<T> {

    private DialogProvider dialogProvider;

    public DialogSubscriber() {
        // The context comes from the CommonParams singleton, not from the caller.
        super(CommonParams.getInstance().getContext());
        setErrorHandler(new ApiErrorMessageHandler());
    }

    public DialogSubscriber(DialogProvider dialogProvider) {
        super(CommonParams.getInstance().getContext());
        this.dialogProvider = dialogProvider;
        setErrorHandler(new ApiErrorMessageHandler());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The listener is attached only if the provider already has a dialog when the subscription
        // starts; a dialog created later is not hooked.
        if (dialogProvider != null) {
            Dialog dialog = dialogProvider.getDialog();
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogDismissListener(this));
            }
        }
    }

    @Override
    public void onCompleted() {
        if (dialogProvider != null) {
            dialogProvider.dismissDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        //处理返回的error头受情况
        boolean isErrorHandled = false;
        if (e instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) e;
            RestfulResponse bodyResponse = null;
            try {
                // getBody converts the error body and can throw, so a failed conversion is treated
                // as having no body.
                Object o = retrofitError.getBody();
                if (o instanceof RestfulResponse) {
                    bodyResponse = (RestfulResponse) o;
                }
            } catch (Exception ignored) {
                bodyResponse = null;
            }
            // Only a body that reports an error is handled here; anything else falls through to
            // super.onError.
            if (bodyResponse != null && bodyResponse.isError()) {
                isErrorHandled = true;
                DialogSubscriber.this.showError(bodyResponse.getErrorMsg());
                onCompleted();
            }
        }
        if (!isErrorHandled) {
            super.onError(e);
        }
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(getContext(), message);
        }
        // Ends with onCompleted so the dialog closes even when the message is empty.
        onCompleted();
    }

    @Override
    public void onNext(T t) {
    }

    public final void setDialogProvider(DialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

}
