package com.alnevio.rpapi.model.restful;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * RESTful接口的响应基类；网关出错时返回error与message
 */
public class RestfulResponse extends BaseEntity {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    public boolean isError() {
        return error != null;
    }

    public String getErrorMsg() {
        return message;
    }
}
