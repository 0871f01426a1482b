package com.alnevio.fund.data.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 接口返回的公共字段: code 为 0 表示成功, msg 为提示信息
 */
public class BaseHttpResponse extends RestFulResponse<Object> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code = -1;
    private String msg;

    /**
     * 读取公共字段; 没有 "code" 时保持 -1 (失败)
     */
    public void parseCommFields(JSONObject json) {
        if (json == null) {
            return;
        }
        code = json.optInt("code", code);
        if (!json.isNull("msg")) {
            msg = json.optString("msg");
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
