/*
 * Describes one card-verification result that Gson fills from JSON, mapping the snake_case keys
 * result_code, biz_code, fail_msg and card_id onto fields. The static helper turns a JSON array
 * string into a list of these objects.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardVerifyResponse extends BaseEntity {
    /**
     * Missing int keys leave the field at 0 and missing string keys leave it null, so 0 here can
     * mean either "absent" or a real code.
     */
    @SerializedName("result_code")
    private int resultCode;
    @SerializedName("biz_code")
    private int bizCode;
    @SerializedName("fail_msg")
    private String failMsg;
    @SerializedName("card_id")
    private String cardId;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type that erasure would drop.
     * Gson returns null, not an empty list, for null or empty input, and throws on malformed JSON.
     */
    public static List<CardVerifyResponse> arrayVerifyCardResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<CardVerifyResponse>>() {
        }.getType();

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
