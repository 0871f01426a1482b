package com.alnevio.rpapi.model.cmd.bean.response.identity;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 开户成功提示
 */
public class OpenAccountSuccessEntity extends BaseEntity {

    @SerializedName("tip")
    private String tip;

    @SerializedName("banner")
    private String banner;

    public String getTip() {
        return tip;
    }

    public String getBanner() {
        return banner;
    }
}
