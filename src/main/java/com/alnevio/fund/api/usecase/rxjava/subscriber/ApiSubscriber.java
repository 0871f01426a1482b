/*
 * Bridges an RxJava stream to a Callback by turning every failure into a numeric code and a
 * message. Server errors use the code the server supplies. A failure with no response body is
 * classified by its network cause. A failure of any other type becomes -1. Messages for codes -100
 * and -1 are replaced when the request went to the pay host. A null callback makes every event a
 * no-op.
 */
package com.alnevio.fund.api.usecase.rxjava.subscriber;

import android.net.Uri;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit.RetrofitError;

import rx.Subscriber;

public class ApiSubscriber<T> extends Subscriber<T> {

    private Callback<T> callback;
    private String url;

    public ApiSubscriber(String url, Callback<T> callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Every branch below ends in showError and then onComplete, so the callback always gets
     * exactly one onError before completion.
     */
    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            if (e instanceof RXException) {
                RXException exception = (RXException) e;
                Throwable throwable = exception.getThrowable();
                if (null != throwable) {
                    throwable.printStackTrace();
                }
                showError(exception.code, exception.msg);
            } else if (e instanceof RetrofitError) {//处理cmd网络异常
                RetrofitError re = (RetrofitError) e;
                Object body = re.getBody();
                // A String body is expected to be the server's JSON error document.
                if (null != body) {
                    if (body instanceof String) {
                        String str = (String) body;
                        try {
                            RestFulResponse errResp = new RestFulResponse();
                            // A parse failure falls to the catch and yields -100.
                            errResp.parseErrorResp(NBSJSONObjectInstrumentation.init(str));
                            // 解析body中的httpstatus字段
                            int errCode = errResp.getHttpStaus();
                            // httpstatus为200时使用HTTP响应的状态码
                            if (errCode == 200) {
                                errCode = re.getResponse().getStatus();
                            }
                            showError(errCode, errResp.getHttpMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            showError(-100, RXException.parserException(-100));
                        }
                    } else {
                        // body不是String类型时按未知错误处理
                        showError(-100, RXException.parserException(-100));
                    }
                } else {
                    // No body means the request never got a response; the code defaults to -100
                    // unless the cause is one of the three recognised network exceptions.
                    Throwable cause = re.getCause();
                    int error = -100;
                    if (null != cause) {
                        cause.printStackTrace();
                        // 根据网络异常类型区分错误码
                        if (cause instanceof ConnectTimeoutException) {
                            // For example, a ConnectTimeoutException cause gives -101, and an
                            // IOException of another type stays -100.
                            error = -101;
                        } else if (cause instanceof SocketTimeoutException) {
                            error = -102;
                        } else if (cause instanceof SSLHandshakeException) {
                            error = -103;
                        }
                    }
                    showError(error, RXException.parserException(error));
                }
            } else {
                // Any throwable that is neither an RXException nor a RetrofitError gets the
                // generic code -1.
                showError(-1, RXException.parserException(-1));
                e.printStackTrace();
            }

            // RxJava never calls onCompleted after onError, so completion is forwarded here
            // instead; a Callback can therefore rely on onComplete as its final event.
            callback.onComplete();
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    /**
     * Only reached when callback is non-null, because every caller checks it first.
     */
    private void showError(int code, String msg) {
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // If url is on the same host as PAY_HOST, codes -100 and -1 get a fixed retry-later
            // message; for example, -101 there keeps its own message.
            if (Uri.parse(ApiUrls.PAY_HOST).getHost().equals(uri.getHost())) {
                switch (code) {
                    case -100:
                    case -1:
                        msg = "系统忙，请稍后重试";
                        break;
                }
            }
        }
        callback.onError(code, msg);
    }
}
