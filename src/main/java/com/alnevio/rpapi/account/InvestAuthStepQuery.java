/*
 * Queries an InvestAuthStepEntity through command B000079 on the v3 path, with BaseEntity as the
 * request type. Two constructors exist: one with no service, and one that hands a Subscribable to
 * CmdRequest.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class InvestAuthStepQuery extends
        CmdRequest<BaseEntity, InvestAuthStepEntity> {

    /**
     * What a request built without a service does when it is sent is decided in CmdRequest.
     */
    public InvestAuthStepQuery() {
        super();
    }

    public InvestAuthStepQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000079.name();
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public TypeToken<CmdResponseEntity<InvestAuthStepEntity>> getTypeAdapter() {
        return new InvestAuthStepQueryCall(this);
    }

}
