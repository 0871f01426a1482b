/*
 * Binds command B000003 under the v3 path tag to CmdRequest. The request body is a plain
 * BaseEntity, and the reply is parsed as a CmdResponseEntity of InvestHomeEntity.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class InvestHomeApi extends CmdRequest<BaseEntity, InvestHomeEntity> {
    public InvestHomeApi() {
    }

    public InvestHomeApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        // name() makes the command the literal identifier B000003, so renaming the constant
        // changes the returned string.
        return CmdConstants.B000003.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<InvestHomeEntity>> getTypeAdapter() {
        // Each call builds a new token, and the parsed shape is set by the token's fixed type
        // arguments, not by any runtime value.
        return new InvestHomeTypeToken(this);
    }
}
