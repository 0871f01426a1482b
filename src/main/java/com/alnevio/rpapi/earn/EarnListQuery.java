/*
 * Requests an EarnListResponse via command B000424 on the v3 path, sending an EarnListRequest
 * body. It can be built with or without a Subscribable; the form that takes a service passes it to
 * CmdRequest unchanged.
 */
package com.alnevio.rpapi.earn;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.earn.EarnListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.earn.EarnListResponse;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class EarnListQuery extends CmdRequest<EarnListRequest, EarnListResponse> {

    public EarnListQuery() {
        super();
    }

    public EarnListQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000424.name();
    }

    /**
     * Each call builds a new EarnListQueryCall whose generic superclass names
     * CmdResponseEntity<EarnListResponse> as the decode target.
     */
    @Override
    public TypeToken<CmdResponseEntity<EarnListResponse>> getTypeAdapter() {
        return new EarnListQueryCall(this);
    }
}
