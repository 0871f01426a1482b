/*
 * Requests user identity info through command B000230 on the v3 path, with BaseEntity as the
 * request type and IdentityInfoEntity as the result. It yields the same IdentityInfoEntity as
 * IdentityInfoQuery, which uses command D001212 on the v2 path instead.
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
public final class IdentityInfoAltQuery
        extends
        CmdRequest<BaseEntity, IdentityInfoEntity> {
    public IdentityInfoAltQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000230.name();
    }

    /**
     * The token hands the parser CmdResponseEntity<IdentityInfoEntity> as the decode target.
     */
    @Override
    public TypeToken<CmdResponseEntity<IdentityInfoEntity>> getTypeAdapter() {
        return new IdentityInfoAltQueryCall(this);
    }
}
