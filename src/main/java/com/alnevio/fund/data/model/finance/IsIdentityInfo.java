/*
 * Serializable pair of an int flag and a tip string. A static Gson helper turns a JSON array into
 * a list of these.
 */
package com.alnevio.fund.data.model.finance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IsIdentityInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * An int rather than a boolean, so any value other than the expected codes passes through
     * unchanged. It defaults to 0.
     */
    private int have;
    private String tip;

    /**
     * The TypeToken keeps the ArrayList element type through erasure, and the raw List cast
     * silences the generic mismatch.
     */
    public static List<IsIdentityInfo> arrayIsIdentityInfoFromData(String str) {
        return (List) new Gson().fromJson(str, new TypeToken<ArrayList<IsIdentityInfo>>() {
        }.getType());
    }

    public void setHave(int have) {
        this.have = have;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getHave() {
        return this.have;
    }

    public String getTip() {
        return this.tip;
    }
}
