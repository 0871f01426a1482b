/*
 * Holds the list of supported banks that Gson reads from the "banks" key, plus a helper that
 * parses a JSON array of such responses into a list.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持卡列表
 */
public class SupportCardsResponse extends BaseEntity {

    /**
     * Stays null when the JSON has no "banks" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("banks")
    private List<SupportCardEntity> banks;

    /**
     * Gson follows the same rules as the other list helpers: null or empty input gives null, and
     * bad JSON throws.
     */
    public static List<SupportCardsResponse> arrayResultEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<SupportCardsResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    @Override
    public String toString() {
        return "ResultEntity{" +
                ", banks=" + banks +
                '}';
    }

    public List<SupportCardEntity> getBanks() {
        return banks;
    }

    public void setBanks(List<SupportCardEntity> banks) {
        this.banks = banks;
    }
}
