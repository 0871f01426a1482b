/*
 * Holds a success-page response parsed by Gson: an optional expert button, the current step key, a
 * tip, numeric state and type, and a list of steps. The button helpers spare callers from checking
 * for a missing button object. getSteps sorts the stored steps by their step string before
 * returning them.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InvestSuccessResponse extends BaseEntity {


    @SerializedName("expertButton")
    private ExpertButtonEntity expertButton;
    @SerializedName("cur_step")
    private String curStep;
    @SerializedName("rpb_tip")
    private String rpbTip;

    @SerializedName("steps")
    private List<InvestStepsEntity> steps;
    @SerializedName("state")
    private int state;
    @SerializedName("type")
    private int type;

    public boolean isShowButton() {
        // False when no button object came back, otherwise the server's showButton flag.
        return expertButton != null ? expertButton.isShowButton() : false;
    }

    public String getExpertButtonUrl() {
        // Returns "" only when the button object is missing; a present button with no url returns
        // null.
        return expertButton != null ? expertButton.getUrl() : "";
    }

    public ExpertButtonEntity getExpertButton() {
        return expertButton;
    }

    public void setExpertButton(ExpertButtonEntity expertButton) {
        this.expertButton = expertButton;
    }

    public String getCurStep() {
        return curStep;
    }

    public void setCurStep(String curStep) {
        this.curStep = curStep;
    }

    public String getRpbTip() {
        return rpbTip;
    }

    public void setRpbTip(String rpbTip) {
        this.rpbTip = rpbTip;
    }

    public List<InvestStepsEntity> getSteps() {
        if (steps == null) {
            return null;
        }

        // Sorts the stored list in place on every call, so the field itself is reordered and each
        // call redoes the sort. The list must be mutable and every step non-null.
        Collections.sort(steps, new StepComparator());
        return steps;
    }

    public void setSteps(List<InvestStepsEntity> steps) {
        this.steps = steps;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing response,
     * though compare reads only the two steps passed in.
     */
    class StepComparator implements Comparator<InvestStepsEntity> {

        @Override
        public int compare(InvestStepsEntity o1, InvestStepsEntity o2) {
            // String.compareTo orders by characters: keys "1", "2", "10" end up as "1", "10", "2".
            // A null step makes this throw NullPointerException.
            return o1.getStep().compareTo(o2.getStep());
        }
    }

    public static class ExpertButtonEntity {

        @SerializedName("showButton")
        private boolean showButton;
        @SerializedName("buttonText")
        private String buttonText;
        @SerializedName("url")
        private String url;

        /**
         * Parses a JSON array of button objects using the TypeToken element type.
         */
        public static List<ExpertButtonEntity> arrayExpertButtonEntityFromData(String response) {
            Type listType = new TypeToken<ArrayList<ExpertButtonEntity>>() {
            }.getType();
            return new Gson().fromJson(response, listType);
        }

        public void setShowButton(boolean showButton) {
            this.showButton = showButton;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isShowButton() {
            return showButton;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getUrl() {
            return url;
        }

    }
}
