/*
 * Base subscriber whose callbacks do nothing except onError, which turns the error into text
 * through the mapper and passes it to showError for subclasses to display.
 */
package com.alnevio.service.subscriber;

import android.content.Context;

import com.alnevio.service.error.ErrorMessageMapper;

import rx.Subscriber;

public class ErrorSubscriber<T> extends Subscriber<T> {

    private static final String TAG = ErrorSubscriber.class.getSimpleName();

    private Context context;
    private ErrorMessageMapper errorHandler;

    public ErrorSubscriber(Context context) {
        this.context = context;
    }

    public final void setErrorHandler(ErrorMessageMapper errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Without a mapper the error is dropped silently.
        if (errorHandler != null) {
            String text = errorHandler.toMessage(e);
            showError(text);
        }
    }

    /**
     * Empty here; subclasses override it to present the text.
     */
    public void showError(String text) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final Context getContext() {
        return context;
    }
}
