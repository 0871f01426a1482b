/*
 * Models the reply to a recharge verification: a result code, the current step, the step list, an
 * optional button and, when present, a failure message and reason. Gson maps each field from its
 * quoted @SerializedName key, and the static array methods parse a JSON array string into a list.
 * The nested ExpertButtonEntity and StepsEntity match those in CreateChongZhiInfo field for field
 * but are distinct types, so instances cannot be passed between the two models without copying.
 */
package com.alnevio.fund.data.model.chongzhi;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *<b>功能描述：</b>验证充值返回
 */
public class VerifyChongzhiInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Mapped from result_code, but unlike CreateChongZhiInfo the Java side uses the camel-case
     * name, giving getResultCode and setResultCode.
     */
    @SerializedName("result_code")
    private String resultCode;
    @SerializedName("rpb_tip")
    private String rpbTip;
    @SerializedName("cur_step")
    private String curStep;
    /**
     * fail_msg and fail_reason are plain strings; if the JSON omits them both stay null, so
     * callers must check before showing them.
     */
    @SerializedName("fail_msg")
    private String failMsg;
    @SerializedName("fail_reason")
    private String failReason;

    @SerializedName("steps")
    private List<StepsEntity> steps;
    @SerializedName("expertButton")
    private ExpertButtonEntity expertButton;

    /**
     * Gson needs the TypeToken to keep ArrayList<VerifyChongzhiInfo> at run time; "[]" yields an
     * empty list, while a null or empty string yields null.
     */
    public static List<VerifyChongzhiInfo> arrayVerifyChongzhiInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<VerifyChongzhiInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setRpbTip(String rpbTip) {
        this.rpbTip = rpbTip;
    }

    public void setCurStep(String curStep) {
        this.curStep = curStep;
    }

    public void setSteps(List<StepsEntity> steps) {
        this.steps = steps;
    }

    public String getRpbTip() {
        return rpbTip;
    }

    public String getCurStep() {
        return curStep;
    }

    public List<StepsEntity> getSteps() {
        return steps;
    }

    public void setExpertButton(ExpertButtonEntity expertButton) {
        this.expertButton = expertButton;
    }

    public ExpertButtonEntity getExpertButton() {
        return expertButton;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public static class ExpertButtonEntity implements Serializable {

        /**
         * A primitive boolean, so a missing showButton key reads as false, never null.
         */
        @SerializedName("showButton")
        private boolean showButton;
        @SerializedName("buttonText")
        private String buttonText;
        @SerializedName("url")
        private String url;

        public static List<ExpertButtonEntity> arrayExpertButtonEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<ExpertButtonEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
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

    /**
     * Steps keep the order of the JSON array they were parsed from.
     */
    public static class StepsEntity implements Serializable {
        @SerializedName("step")
        private String step;
        @SerializedName("title")
        private String title;
        @SerializedName("tip")
        private String tip;

        /**
         * For example, [{"step":"1","title":"t"}] gives one StepsEntity with step "1", title "t"
         * and a null tip.
         */
        public static List<StepsEntity> arrayStepsEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<StepsEntity>>() {
            }.getType();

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
}
