/*
 * Models withdrawal records, each with a title, an amount, a creation time and an ordered list of
 * steps, and parses them from JSON with Gson. The static helpers turn a JSON array string into an
 * ArrayList of the record type or the step type. Fields are matched by their names, which is why
 * create_time keeps its underscore. Amount and time stay strings exactly as received.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现流程
 *
 */

public class InvestWrDetailInfo implements Serializable {

    private static final long serialVersionUID = 1437584083540391290L;

    public static List<InvestWrDetailInfo> arrayInvestWrDetailInfoFromData(String str) {

        // The empty anonymous subclass of TypeToken keeps the full generic type
        // ArrayList<InvestWrDetailInfo>, which erasure would otherwise lose, so Gson builds
        // elements of this class rather than generic maps.
        Type listType = new TypeToken<ArrayList<InvestWrDetailInfo>>() {
        }.getType();

        // Gson returns null for null input and throws JsonSyntaxException for malformed JSON. A
        // new Gson instance is built on each call.
        return new Gson().fromJson(str, listType);
    }

    private String title;
    private String amount;
    private String create_time;
    private List<StepsEntity> steps;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setSteps(List<StepsEntity> steps) {
        this.steps = steps;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<StepsEntity> getSteps() {
        return steps;
    }

    /**
     * This type is Serializable, like the enclosing class, so a parent whose steps list is
     * non-empty can be Java-serialized.
     */
    public static class StepsEntity implements Serializable {

        private String step;
        private String title;
        private String tip;
        private int mark;

        public static List<StepsEntity> arrayStepsEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<StepsEntity>>() {
            }.getType();

            // Same pattern as the outer parser, for a JSON array that holds only steps.
            return new Gson().fromJson(str, listType);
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

        public void setMark(int mark) {
            this.mark = mark;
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

        public int getMark() {
            return mark;
        }
    }

}
