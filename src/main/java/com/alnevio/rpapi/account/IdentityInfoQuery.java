/*
 * Fetches identity info via command D001212 on the v2 path; the request type is BaseEntity and the
 * reply is parsed as CmdResponseEntity<IdentityInfoEntity>.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityInfoEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 用户身份信息请求
 */
public final class IdentityInfoQuery
        extends
        CmdRequest<BaseEntity, IdentityInfoEntity> {
    public IdentityInfoQuery(Subscribable service) {
        super(service);
    }

    /**
     * v2Path here, while IdentityInfoAltQuery uses v3Path with B000230; both decode to the same
     * IdentityInfoEntity, so a change to that entity affects both.
     */
    @Override
    public String getTag() {
        return AppConstants.ApiPath.v2Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.D001212.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<IdentityInfoEntity>> getTypeAdapter() {
        return new IdentityInfoQueryCall(this);
    }
}
