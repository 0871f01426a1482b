/*
 * Request body holding a single tender id that Gson writes under the "tenderId" key; the setter is
 * the only way to fill it.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InvestContractsRequest extends BaseEntity {
    @SerializedName("tenderId")
    private long tenderId;

    public void setTenderId(long tenderId) {
        this.tenderId = tenderId;
    }
}
