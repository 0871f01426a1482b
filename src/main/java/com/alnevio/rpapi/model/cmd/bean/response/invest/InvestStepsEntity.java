/*
 * Plain Gson holder for one step, with a step key, a title and a tip, all strings, plus a helper
 * that parses a JSON array of steps.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值成功步骤信息
 *
 */
public class InvestStepsEntity {

    /**
     * InvestSuccessResponse orders steps by comparing this string, so ordering is lexical: "10"
     * sorts before "2", and a null value throws during that sort.
     */
    @SerializedName("step")
    private String step;
    @SerializedName("title")
    private String title;
    @SerializedName("tip")
    private String tip;

    public static List<InvestStepsEntity> arrayStepsEntityFromData(String response) {
        Type listType = new TypeToken<ArrayList<InvestStepsEntity>>() {
        }.getType();
        return new Gson().fromJson(response, listType);
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
