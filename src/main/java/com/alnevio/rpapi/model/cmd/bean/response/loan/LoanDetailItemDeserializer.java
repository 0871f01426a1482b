/*
 * Builds a LoanDetailItem from a JSON object by hand, and each absent string field becomes empty.
 * subTitle may arrive as an array, whose elements are joined with newlines, or as a single value
 * that is read directly when array access fails.
 */
package com.alnevio.rpapi.model.cmd.bean.response.loan;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LoanDetailItemDeserializer implements JsonDeserializer<LoanDetailItem> {
    @Override
    public LoanDetailItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
            JsonParseException {
        // The cast assumes a JSON object; any other element type throws ClassCastException before
        // any field is read.
        JsonObject jsonObject = (JsonObject) json;
        LoanDetailItem loanDetail = new LoanDetailItem();
        loanDetail.title = jsonObject.has("title") ? jsonObject.get("title").getAsString() : "";
        loanDetail.key = jsonObject.has("key") ? jsonObject.get("key").getAsString() : "";
        loanDetail.targetUrl = jsonObject.has("targetUrl") ? jsonObject.get("targetUrl").getAsString() : "";

        // subTitle is normally an array of lines joined with newlines; otherwise it is read as a plain string
        try {
            JsonArray array = jsonObject.has("subTitle") ? jsonObject.getAsJsonArray("subTitle") : null;
            String subTile = "";
            if (null != array) {
                for (int i = 0; i < array.size(); i++) {
                    // A newline is added only between elements, so ["a","b"] gives "a\nb" with no
                    // trailing break, and an empty array gives "".
                    subTile += array.get(i).getAsString() + (i < array.size() - 1 ? "\n" : "");
                }
            }
            loanDetail.subTitle = subTile;
        } catch (Exception e) {
            // Reached when subTitle is present but is not an array: a plain string such as "x" is
            // stored as is. An absent key never gets here, because it leaves array null without
            // throwing.
            loanDetail.subTitle = jsonObject.get("subTitle").getAsString();
        }
        return loanDetail;
    }
}
