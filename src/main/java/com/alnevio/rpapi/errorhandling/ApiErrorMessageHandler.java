/*
 * Maps a failure to a user-facing Chinese message. Timeouts and refused connections, lost network,
 * server errors, backend API errors and Retrofit errors each get their own text. Types not listed
 * have their stack trace printed and yield null, as do Retrofit errors of an unlisted kind.
 */
package com.alnevio.rpapi.errorhandling;

import com.alnevio.service.error.ErrorMessageMapper;
import com.alnevio.service.error.exception.APIException;
import com.alnevio.service.error.exception.NetworkException;
import com.alnevio.service.error.exception.WebServiceException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit.RetrofitError;

/**
 * 异常处理实现
 */
public final class ApiErrorMessageHandler extends ErrorMessageMapper {

    @Override
    public final String toMessage(Throwable throwable) {
        // Checked first, so a refused connection reads as a timeout rather than as a lost network.
        if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            return "访问超时,请稍后再试";
        } else if (throwable instanceof NetworkException) {
            return "网络已断开,请打开网络";
        } else if (throwable instanceof WebServiceException) {
            return "服务器出错啦,请稍后再试";
        } else if (throwable instanceof APIException) {
            //后台返回的错误则直接显示
            APIException e = (APIException) throwable;
            // The backend's own message is returned unchanged.
            return e.message;
        } else if (throwable instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) throwable;
            RetrofitError.Kind requestKind = retrofitError.getKind();
            if (requestKind == RetrofitError.Kind.NETWORK) {
                // A network-kind Retrofit error counts as a timeout only when its cause is one of
                // the three timeout types; any other cause is reported as lost network.
                Throwable cause = retrofitError.getCause();
                if (cause instanceof TimeoutException || cause instanceof SocketTimeoutException || cause instanceof ConnectException) {
                    return "访问超时,请稍后再试";
                } else {
                    return "网络已断开,请打开网络";
                }
            } else if (requestKind == RetrofitError.Kind.CONVERSION) {
                return "数据访问异常,请稍后再试";
            } else if (requestKind == RetrofitError.Kind.HTTP) {
                // For HTTP errors the Retrofit message is shown as is.
                return retrofitError.getMessage();
            } else {
                return null;
            }
        } else {
            throwable.printStackTrace();
        }
        return null;
    }
}
