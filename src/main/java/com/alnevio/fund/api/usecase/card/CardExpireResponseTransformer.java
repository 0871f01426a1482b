/*
 * A Gson TypeToken that fixes CardExpireResponse from the rpapi model package as the payload type
 * for CardExpireUseCase's CmdResponseTransformer.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.google.gson.reflect.TypeToken;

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
