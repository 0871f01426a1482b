/*
 * Holds one record's detail: a creation time, title and amount as strings, plus a list of steps,
 * each with its own title, tip and int mark. With no @SerializedName, Gson matches JSON keys to
 * the field names exactly, so renaming a field changes which key it reads. Static helpers parse
 * JSON arrays of either type.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InvestRecordDetailResponse extends BaseEntity {

    /**
     * The snake_case name is kept because it is the JSON key Gson matches.
     */
    private String create_time;
    private String title;
    private String amount;

    /**
     * Kept in the order the JSON gives; nothing here sorts it.
     */
    private List<StepsEntity> steps;

    public static List<InvestRecordDetailResponse> arrayInvestWrDetailInfoFromData(String response) {
        Type listType = new TypeToken<ArrayList<InvestRecordDetailResponse>>() {
        }.getType();
        return new Gson().fromJson(response, listType);
    }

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
     * Declares Serializable itself; its fields are all Strings or an int, so default Java
     * serialization covers them.
     */
    public static class StepsEntity implements Serializable {
        private String step;
        private String title;
        private String tip;
        /**
         * Int read as is; a missing key leaves 0.
         */
        private int mark;

        public static List<StepsEntity> arrayStepsEntityFromData(String response) {
            Type listType = new TypeToken<ArrayList<StepsEntity>>() {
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
