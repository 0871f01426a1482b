/*
 * Gson model with result_code, biz_code, fail_msg and card_id mapped through SerializedName onto
 * camelCase fields, plus a parser for a JSON array of them; card_id is kept as a string.
 */
package com.alnevio.fund.data.model.card;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardVerifyResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName(value = "result_code")
    private int resultCode;

    @SerializedName(value = "biz_code")
    private int bizCode;

    @SerializedName(value = "fail_msg")
    private String failMsg;

    @SerializedName(value = "card_id")
    private String cardId;

    /**
     * Unlike the other parsers here it needs no cast, because the generic return of fromJson is
     * inferred as the List; a null or empty string yields null and malformed JSON throws.
     */
    public static List<CardVerifyResponse> arrayVerifyCardResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<CardVerifyResponse>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

}
