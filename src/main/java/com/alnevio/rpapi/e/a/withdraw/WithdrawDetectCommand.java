/*
 * Defines the B000236 command, sending a WithdrawDetectRequest and reading the reply as
 * CmdResponseEntity<BaseEntity>, so the payload is decoded only as a BaseEntity. The tag is
 * inherited from CmdRequest, and the command can be built with or without a Subscribable.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.withdraw.WithdrawDetectRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 提现检测
 */
public final class WithdrawDetectCommand extends CmdRequest<WithdrawDetectRequest, BaseEntity> {

    public WithdrawDetectCommand(){}

    public WithdrawDetectCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getCmd() {
        return CmdConstants.B000236.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<BaseEntity>> getTypeAdapter() {
        return new WithdrawDetectTypeToken(this);
    }
}
