package com.alnevio.rpapi.model.cmd;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * cmd接口的响应格式：code为"0"时成功，result为命令的数据
 */
public class CmdResponseEntity<T> extends BaseEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("time")
    private long localTime;

    @SerializedName("result")
    private T result;

    public boolean isError() {
        return !OK.equals(code);
    }

    public String getMsg() {
        return msg;
    }

    public long getLocalTime() {
        return localTime;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
