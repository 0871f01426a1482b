/*
 * Request body naming the card to make the default; its key is card_id, unlike the cardId key in
 * the delete request.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SetDefaultCardRequest extends BaseEntity {

    @SerializedName("card_id")
    private long cardId;

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getCardId() {
        return cardId;
    }
}
