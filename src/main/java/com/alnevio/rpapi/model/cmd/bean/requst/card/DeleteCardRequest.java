/*
 * Write-only request body for deleting a card: Gson sends cardId and unbindType, and both stay 0
 * if their setters are never called.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class DeleteCardRequest extends BaseEntity {
    @SerializedName("cardId")
    private long cardId;
    @SerializedName("unbindType")
    private int unbindType;

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setUnbindType(int unbindType) {
        this.unbindType = unbindType;
    }
}
