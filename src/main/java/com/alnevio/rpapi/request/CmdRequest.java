/*
 * Lets callers pass a bare payload, wrapping it in a CmdRequestEntity that BaseCmdRequest later
 * stamps with session data.
 */
package com.alnevio.rpapi.request;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.service.subscriber.Subscribable;

/**
 * ================================================
 * 网络请求封装基类，约束基本的请求格式
 * ================================================
 */
public abstract class CmdRequest<T, R> extends BaseCmdRequest<CmdRequestEntity<T>, CmdResponseEntity<R>> {

    public CmdRequest() {
        super();
    }

    public CmdRequest(Subscribable subscribable) {
        super(subscribable);
    }

    public final T getData() {
        // Null when no payload was ever set.
        return getRequest() != null ? getRequest().getCmdData() : null;
    }

    public final void setData(T t) {
        // Replaces the whole entity each time, dropping any earlier payload.
        setRequest(new CmdRequestEntity<T>(t));
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }
}
