package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 开通多卡验证短信验证码的响应；result_code为"0"时成功
 */
public class MultiCardOpenVerifySmsResponse extends BaseEntity {

    @SerializedName("result_code")
    private String resultCode;

    @SerializedName("fail_msg")
    private String failMsg;

    public boolean isSuccess() {
        return OK.equals(resultCode);
    }

    public String getFailMsg() {
        return failMsg;
    }
}
