/*
 * Loads fund filter types with command B000451 on the v3 path. The result is a List of
 * FundFilterTypeEntity inside CmdResponseEntity, and the request type is BaseEntity.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFilterTypeEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FundFilterTypesQuery extends
        CmdRequest<BaseEntity, List<FundFilterTypeEntity>> {

    public FundFilterTypesQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000451.name();
    }

    /**
     * Nested generics like CmdResponseEntity<List<FundFilterTypeEntity>> are lost to erasure, so a
     * TypeToken subclass is how Gson learns the list element type.
     */
    @Override
    public TypeToken<CmdResponseEntity<List<FundFilterTypeEntity>>> getTypeAdapter() {
        return new FundFilterTypesQueryCall(this);
    }
}
