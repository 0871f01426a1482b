/*
 * Gson-filled reply with an int flag under the key have, left at 0 when absent, and a tip string;
 * the accessors only read and write them.
 */
package com.alnevio.rpapi.model.cmd.bean.response.identity;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class IdentityExistEntity extends BaseEntity {

    @SerializedName("have")
    private int have;

    @SerializedName("tip")
    private String tip;

    public void setHave(int have) {
        this.have = have;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getHave() {
        return have;
    }

    public String getTip() {
        return tip;
    }
}
