/*
 * Fetches a ConfigResponse with command B000088, taking a BaseEntity request. Unlike the other
 * queries here it does not override getTag, so the API path comes from CmdRequest.
 */
package com.alnevio.rpapi.config;

import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class ConfigQuery extends CmdRequest<BaseEntity, ConfigResponse> {

    public ConfigQuery() {
        super();
    }

    public ConfigQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000088.name();
    }

    /**
     * Gson reads CmdResponseEntity<ConfigResponse> from this token's generic superclass.
     */
    @Override
    public TypeToken<CmdResponseEntity<ConfigResponse>> getTypeAdapter() {
        return new ConfigQueryCall(this);
    }
}
