/*
 * A Gson TypeToken that fixes CardDeleteResponse as the payload type for CardDeleteUseCase's
 * CmdResponseTransformer, and keeps a reference to that use case.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for CardDeleteResponse
 */
final class CardDeleteResponseTransformer extends
        TypeToken<CardDeleteResponse> {
    final CardDeleteUseCase useCase;

    CardDeleteResponseTransformer(CardDeleteUseCase cardDeleteUseCase) {
        this.useCase = cardDeleteUseCase;
    }
}
