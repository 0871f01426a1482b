/*
 * Deserialises the same JSON twice with one Gson instance, once as RpPayCreditInfo and once as
 * RpPayV3HomePageInfo. It then attaches the credit object to the home page object and returns the
 * home page object, which is typed as Object.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.rppay.RpPayV3HomePageInfo;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayCreditInfo;
import com.google.gson.Gson;

/**
 * 首页信息
 *
 */
final class IndexHomeResponseParser extends RestTransformer<Object> {
    final RPPayIndexUseCase indexUseCase;

    IndexHomeResponseParser(RPPayIndexUseCase indexUseCase) {
        super();
        this.indexUseCase = indexUseCase;
    }

    @Override
    protected Object parseData(String jsonInString) throws Exception {
        Gson gson = new Gson();
        // Both passes read the same top-level object. Gson ignores keys a class does not declare,
        // so each object picks up only its own fields.
        RpPayCreditInfo creditInfo = gson.fromJson(jsonInString, RpPayCreditInfo.class);
        RpPayV3HomePageInfo homePageInfo = gson.fromJson(jsonInString, RpPayV3HomePageInfo.class);
        homePageInfo.setCreditInfo(creditInfo);

        return homePageInfo;
    }
}
