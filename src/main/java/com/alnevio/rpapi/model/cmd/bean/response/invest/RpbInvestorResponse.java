/*
 * Response whose payload type is a list of RpbInvestorEntity, adding an int total read from the
 * "total" key, which stays 0 when absent.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpbInvestorResponse extends CmdResponseEntity<List<RpbInvestorEntity>> {
    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }
}
