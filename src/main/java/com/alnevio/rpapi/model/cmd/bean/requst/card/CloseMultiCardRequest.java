/*
 * Request body carrying a single ensign string, which Gson serializes under the key ensign.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CloseMultiCardRequest extends BaseEntity {

    @SerializedName("ensign")
    private String ensign;

    public String getEnsign() {
        return ensign;
    }

    public void setEnsign(String ensign) {
        this.ensign = ensign;
    }
}
