/*
 * Buy-now result adding one Gson-bound text field, hintMsg, to what RestfulResponse carries; it
 * stays null when the key is missing.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.google.gson.annotations.SerializedName;

public class TimeDepositBuyNowResponse extends RestfulResponse {


    /**
     * hintMsg : H5页面展示内容提示语，空字符串或者null不显示
     */

    @SerializedName(value = "hintMsg")
    private String hintMsg;

    public String getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }
}
