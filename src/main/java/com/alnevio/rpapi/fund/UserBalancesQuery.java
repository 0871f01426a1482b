/*
 * Fetches the user's balance list via command B000450 on the v3 path. The request type is
 * FundFilterFlowRequest, and the result is a List of UserBalancesResponse inside
 * CmdResponseEntity. Only a constructor that takes a service is declared.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.fund.FundFilterFlowRequest;
import com.alnevio.rpapi.model.cmd.bean.response.fund.UserBalancesResponse;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用户账户余额列表
 */
public final class UserBalancesQuery extends
        CmdRequest<FundFilterFlowRequest, List<UserBalancesResponse>> {
    public UserBalancesQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000450.name();
    }

    /**
     * A TypeToken subclass is needed so Gson knows the list elements are UserBalancesResponse.
     */
    @Override
    public TypeToken<CmdResponseEntity<List<UserBalancesResponse>>> getTypeAdapter() {
        return new UserBalancesQueryCall(this);
    }
}
