/*
 * Base for command-style calls: the request entity is stamped with the current user id, token and
 * command, serialized to JSON under the body key "data" and posted through a builder to the path
 * from getTag. Results run through CmdResultTransformer, and getLabel combines host, path, command
 * and suffix into the key ObservableRequest uses for caching.
 */
package com.alnevio.rpapi.request;

import com.alnevio.common.QueryUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.json.JsonUtil;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.transform.CmdResultTransformer;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.services.ServiceProvider;
import com.alnevio.service.observablet.ObservableRequestBuilder;
import com.alnevio.service.observablet.StringService;
import com.alnevio.service.subscriber.Subscribable;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * ================================================
 * 三方版本通一的请求格式
 * ================================================
 */
public abstract class BaseCmdRequest<T extends CmdRequestEntity, R extends CmdResponseEntity> extends ObservableRequest<R> {

    /**
     * May stay null; obtainPrimary then sends an empty entity carrying only user id, token and
     * command.
     */
    private T request;

    public BaseCmdRequest() {
        super();
        setResultTransformer(new CmdResultTransformer());
    }

    public BaseCmdRequest(Subscribable subscribable) {
        super(subscribable);
        setResultTransformer(new CmdResultTransformer());
    }

    /**
     * 获取post请求data里面的参数
     *
     * @return 请求参数包括token，用户Id等
     */
    public final T getRequest() {
        return request;
    }

    /**
     * 设置post请求data里面的参数对象
     *
     * @param BaseCmdRequest 请求参数包括token，用户Id等
     */
    public final void setRequest(T BaseCmdRequest) {
        this.request = BaseCmdRequest;
    }

    /**
     * 获取后缀
     *
     * @return 后缀
     */
    public String getSuffix() {
        // Override to give requests with the same command distinct cache labels; the value is
        // URL-encoded before use.
        return "";
    }

    /**
     * 获取唯一ID
     */
    @Override
    public final String getLabel() {
        String baseUrl = QueryUtil.joinPath(AppConstants.ServerHost.host, getTag());
        return baseUrl + getCmd() + UrlUtil.encode(getSuffix());
    }

    /**
     * 获取请求的URL地址
     *
     * @return 请求URL地址,相对路径，不包含域名
     */
    @Override
    public String getTag() {
        // Relative path, used both as the request URL and inside getLabel.
        return AppConstants.ApiPath.v3Path;
    }

    /**
     * 获取命令Id
     *
     * @return 请求指令
     */
    public abstract String getCmd();

    /**
     * 请求服务器数据
     *
     * @return Observable
     */
    @Override
    public Observable<R> obtainPrimary() {
        String userId = CommonParams.getInstance().getUserId();
        String token = CommonParams.getInstance().getToken();
        CmdRequestEntity r = getRequest();
        if (r == null) {
            r = new CmdRequestEntity<>();
        }
        // These fields are overwritten on the stored entity at each call, so values set by the
        // caller are replaced with the current session's.
        r.setUserId(userId);
        r.setToken(token);
        r.setCmd(getCmd());
        // Added before the maps are copied so that the copy carries the JSON data.
        addBodyParam("data", JsonUtil.toJson(r));
        StringService stringService = ServiceProvider.stringService;
        // Fresh maps keep the builder apart from this request's own maps; a null source leaves its
        // map empty.
        Map<String, String> queryParams = new HashMap<>();
        Map<String, String> bodyParams = new HashMap<>();
        if (getQueryParams() != null) {
            queryParams.putAll(getQueryParams());
        }
        if (getBodyParams() != null) {
            bodyParams.putAll(getBodyParams());
        }
        ObservableRequestBuilder builder = new ObservableRequestBuilder<>(stringService, getTypeAdapter());
        builder.setQueryParams(queryParams);
        builder.setBodyParams(bodyParams);
        builder.setUrl(getTag());
        builder.setParser(getParser());
        // The CmdResultTransformer set in the constructors is handed over as the post transformer,
        // separate from the default transformer.
        builder.setPostTransformer(getResultTransformer());
        builder.setTransformer(getDefaultTransformer());
        return builder.execute();
    }
}
