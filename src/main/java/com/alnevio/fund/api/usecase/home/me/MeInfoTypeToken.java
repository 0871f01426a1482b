/*
 * Gson type token for MeNewInfo, letting MeInfoUseCase's CmdResponseTransformer parse the D002004
 * data into that type.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.data.model.me.MeNewInfo;

import com.google.gson.reflect.TypeToken;

final class MeInfoTypeToken extends TypeToken<MeNewInfo> {
    final MeInfoUseCase useCase;

    MeInfoTypeToken(MeInfoUseCase meinfousecase)
    {
        super();
        useCase = meinfousecase;
    }
}
