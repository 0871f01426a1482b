/*
 * Gson model with unbind and state ints and a balance string, plus arrayCardDeleteResponseFromData
 * to parse a JSON array of them; missing int keys read as 0.
 */
package com.alnevio.fund.data.model.card;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardDeleteResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName(value = "unbind")
    private int unbind;

    @SerializedName(value = "state")
    private int state;

    /**
     * Balance stays a string, so its text comes through as sent with no number parsing or
     * rounding.
     */
    @SerializedName(value = "balance")
    private String balance;

    /**
     * TypeToken keeps the element type so Gson builds CardDeleteResponse objects, not maps.
     */
    public static List<CardDeleteResponse> arrayCardDeleteResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<CardDeleteResponse>>() {}.getType();

        return (List<CardDeleteResponse>) new Gson().fromJson(str, listType);
    }

    public int getUnbind() {
        return unbind;
    }

    public void setUnbind(int unbind) {
        this.unbind = unbind;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
