/*
 * Defines a command on the v3 API path under the B000151 command name, with WithDrawRequest as its
 * request type and CmdResponseEntity<WithdrawResponse> as its response type. Because it extends
 * BaseCmdRequest, the response type argument already contains the CmdResponseEntity wrapper.
 * getTypeAdapter returns a token of exactly that type.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithDrawRequest;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 提现请求命令
 */
public final class WithDrawCommand extends BaseCmdRequest<WithDrawRequest, CmdResponseEntity<WithdrawResponse>> {

    public WithDrawCommand() {

    }

    /**
     * Passes the subscriber unchanged to BaseCmdRequest.
     */
    public WithDrawCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public final String getCmd() {
        return CmdConstants.B000151.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<WithdrawResponse>> getTypeAdapter() {
        return new WithDrawTypeToken(this);
    }

}
