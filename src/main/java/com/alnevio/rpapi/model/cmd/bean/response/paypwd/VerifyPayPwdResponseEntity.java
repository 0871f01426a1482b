/*
 * Response model that adds ensign and tip strings to the Integer result from its generic base;
 * success means that result equals 1.
 */
package com.alnevio.rpapi.model.cmd.bean.response.paypwd;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.annotations.SerializedName;

public class VerifyPayPwdResponseEntity extends CmdResponseEntity<Integer> {

    @SerializedName("ensign")
    private String ensign;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @SerializedName("tip")
    private String tip;

    public String getEnsign() {
        return ensign;
    }

    public void setEnsign(String ensign) {
        this.ensign = ensign;
    }

    public boolean isSuccess() {
        // Unboxes the result, so a null result throws NullPointerException rather than returning
        // false.
        return getResult().intValue() == 1;
    }
}
