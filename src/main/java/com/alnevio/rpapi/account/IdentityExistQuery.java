/*
 * Binds command B000250 on the v3 path to an IdentityExistRequest body and an IdentityExistEntity
 * result, leaving the sending and subscribing work to CmdRequest with the given service.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.identity.IdentityExistRequest;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityExistEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class IdentityExistQuery extends
        CmdRequest<IdentityExistRequest, IdentityExistEntity> {
    public IdentityExistQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000250.name();
    }

    /**
     * A new token is built on each call; its generic superclass carries the response type the
     * parser needs.
     */
    @Override
    public TypeToken<CmdResponseEntity<IdentityExistEntity>> getTypeAdapter() {
        return new IdentityExistQueryCall(this);
    }
}
