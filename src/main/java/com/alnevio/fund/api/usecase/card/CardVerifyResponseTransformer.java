/*
 * A Gson TypeToken that fixes CardVerifyResponse as the payload type for CardVerifyUseCase's
 * CmdResponseTransformer.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.data.model.card.CardVerifyResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for CardVerifyResponse
 */
final class CardVerifyResponseTransformer extends
        TypeToken<CardVerifyResponse> {
    final CardVerifyUseCase useCase;

    CardVerifyResponseTransformer(CardVerifyUseCase useCase) {
        super();
        this.useCase = useCase;
    }
}
