/*
 * A Gson TypeToken that fixes CardBindResponse as the payload type for the CmdResponseTransformer
 * built in CardBindUseCase.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.data.model.card.CardBindResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for CardBindResponse
 */
final class CardBindResponseTransformer extends
        TypeToken<CardBindResponse> {
    final CardBindUseCase useCase;

    CardBindResponseTransformer(CardBindUseCase useCase) {
        // TypeToken's protected constructor reads the generic superclass, which is why the type is
        // captured by subclassing.
        super();
        this.useCase = useCase;
    }
}
