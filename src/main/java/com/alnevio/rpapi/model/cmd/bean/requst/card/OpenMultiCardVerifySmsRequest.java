/*
 * Request body holding the SMS verification code, which Gson serializes under smsVerifyCode; the
 * field stays null until setSmsVerifyCode is called.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class OpenMultiCardVerifySmsRequest extends BaseEntity {

    @SerializedName("smsVerifyCode")
    private String smsVerifyCode;

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }
}
