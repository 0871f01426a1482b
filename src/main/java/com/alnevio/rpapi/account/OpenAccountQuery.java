/*
 * Maps command B000078 on the v3 path to a CmdRequestEntity request and an
 * OpenAccountSuccessEntity result. The no-argument constructor leaves service handling to
 * CmdRequest, while the other passes the given Subscribable up.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.OpenAccountSuccessEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class OpenAccountQuery extends
        CmdRequest<CmdRequestEntity, OpenAccountSuccessEntity> {

    public OpenAccountQuery() {
        super();
    }

    public OpenAccountQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000078.name();
    }

    /**
     * Builds a new token per call, carrying CmdResponseEntity<OpenAccountSuccessEntity> as its
     * generic superclass.
     */
    @Override
    public TypeToken<CmdResponseEntity<OpenAccountSuccessEntity>> getTypeAdapter() {
        return new OpenAccountQueryCall(this);
    }
}
