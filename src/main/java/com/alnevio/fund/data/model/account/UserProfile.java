package com.alnevio.fund.data.model.account;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class UserProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
