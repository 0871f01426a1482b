/*
 * Defines the B000077 command, with BaseEntity as its request type and replies decoded as
 * CmdResponseEntity<WithdrawConfirmEntity>. The tag is inherited from CmdRequest, and both the
 * no-arg and the Subscribable constructor can be used.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 提现确认
 */
public final class WithdrawConfirmCommand extends CmdRequest<BaseEntity, WithdrawConfirmEntity> {

    public WithdrawConfirmCommand(){}

    public WithdrawConfirmCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getCmd() {
        return CmdConstants.B000077.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<WithdrawConfirmEntity>> getTypeAdapter() {
        // Builds a new token on each call; the token pins the wrapped payload type for Gson.
        return new WithdrawConfirmTypeToken(this);
    }
}
