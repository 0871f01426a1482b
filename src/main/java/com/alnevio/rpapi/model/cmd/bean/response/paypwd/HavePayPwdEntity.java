/*
 * Gson model carrying one integer flag, where isHasTradePwd treats only the value 1 as true; a
 * static helper parses a JSON array into a list of these entities.
 */
package com.alnevio.rpapi.model.cmd.bean.response.paypwd;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HavePayPwdEntity extends BaseEntity {
    @SerializedName("has_trade_pwd")
    private int hasTradePwd;

    public static List<HavePayPwdEntity> arrayResultEntityFromData(String str) {

        // An anonymous TypeToken subclass keeps the generic ArrayList element type that erasure
        // would drop, so Gson builds HavePayPwdEntity objects instead of maps.
        Type type = new TypeToken<ArrayList<HavePayPwdEntity>>() {
        }.getType();

        ArrayList<HavePayPwdEntity> objects = new Gson().fromJson(str, type);

        return objects;
    }

    public int getHasTradePwd() {
        return hasTradePwd;
    }

    public void setHasTradePwd(int hasTradePwd) {
        this.hasTradePwd = hasTradePwd;
    }

    public boolean isHasTradePwd() {
        return getHasTradePwd() == 1;
    }
}
