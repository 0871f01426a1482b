package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.data.model.card.CardExpireResponse;
import com.google.gson.b.TypeToken;

/**
 * Type token for CardExpireResponse
 */
final class CardExpireResponseTransformer extends
        TypeToken<CardExpireResponse> {
    final CardExpireUseCase useCase;

    CardExpireResponseTransformer(CardExpireUseCase useCase) {
        super();
        this.useCase = useCase;
    }
}
