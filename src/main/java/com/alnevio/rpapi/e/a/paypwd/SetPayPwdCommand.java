/*
 * Defines the command sent on the v2 API path under the D001001 command name, with
 * SetPayPwdRequest as its request type and BaseEntity as its response payload. Its overrides give
 * CmdRequest the routing values and the Gson type used for the reply.
 */
package com.alnevio.rpapi.e.a.paypwd;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.paypwd.SetPayPwdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 设置交易密码命令
 */
public final class SetPayPwdCommand extends CmdRequest<SetPayPwdRequest, BaseEntity> {

    /**
     * This is the only constructor, so a Subscribable must be given; it is passed unchanged to
     * CmdRequest.
     */
    public SetPayPwdCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getTag() {
        return AppConstants.ApiPath.v2Path;
    }

    @Override
    public final String getCmd() {
        // name() returns the enum constant's identifier, so renaming D001001 changes the returned
        // command string.
        return CmdConstants.D001001.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<BaseEntity>> getTypeAdapter() {
        // Each call builds a new token, decoding the reply as CmdResponseEntity<BaseEntity>.
        return new SetPayPwdTypeToken(this);
    }
}
