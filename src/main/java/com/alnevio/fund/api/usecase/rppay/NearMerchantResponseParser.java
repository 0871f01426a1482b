/*
 * Parses a nearby-merchant response with the type token given to the constructor. Before that, it
 * copies the top-level "total" count into the discover use case's totalRecords.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * 附近商家响应
 *
 */
final class NearMerchantResponseParser extends RestTransformer<RpNearMerchantInfo> {
    final RPPayDiscoverUseCase discoverUseCase;

    NearMerchantResponseParser(RPPayDiscoverUseCase discoverUseCase, TypeToken<RpNearMerchantInfo> typeToken) {
        super(typeToken);
        this.discoverUseCase = discoverUseCase;
    }

    @Override
    protected RpNearMerchantInfo parseData(String jsonInString) throws Exception {
        JSONObject jObj = new JSONObject(jsonInString);
        // For {"total":42,...}, totalRecords becomes 42. Without the key, the previous count
        // stays. A non-numeric total throws before any parsing.
        discoverUseCase.totalRecords = jObj.has("total") ? jObj.getInt("total") : discoverUseCase.totalRecords;
        // The generic parse runs on the unchanged string after totalRecords has been updated.
        return super.parseData(jsonInString);
    }
}
