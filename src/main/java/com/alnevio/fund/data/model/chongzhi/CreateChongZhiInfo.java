/*
 * Models the reply to a recharge request: an order number, a result code, a ticket, the current
 * step, the step list and an optional button. Gson fills each field from the quoted
 * @SerializedName key, so those keys must match the JSON while the Java names can change. The
 * static array methods turn a JSON array string into a list of these objects, and both nested
 * types parse their own arrays the same way. Keys absent from the JSON leave their fields null, or
 * false for showButton.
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
 *<b>功能描述：</b>充值申请返回
 */
public class CreateChongZhiInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other fields, this one keeps the raw key as its Java name, which is why its
     * accessors are getResult_code and setResult_code.
     */
    @SerializedName("result_code")
    private String result_code;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("rpb_tip")
    private String rpbTip;
    @SerializedName("cur_step")
    private String curStep;
    @SerializedName("ticket")
    private String ticket;
    @SerializedName("steps")
    private List<StepsEntity> steps;
    @SerializedName("expertButton")
    private ExpertButtonEntity expertButton;

    /**
     * A TypeToken subclass captures ArrayList<CreateChongZhiInfo>, because a plain class literal
     * loses the element type to erasure. For example, [{"order_no":"A1"}] gives a one-element list
     * whose getOrderNo() is "A1" and whose other fields are null; a null or empty string gives
     * null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<CreateChongZhiInfo> arrayCreateChongZhiInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<CreateChongZhiInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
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

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTicket() {
        return ticket;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    /**
     * Static, so Gson can create it without an enclosing CreateChongZhiInfo; it is a separate
     * class from the same-named type in VerifyChongzhiInfo.
     */
    public static class ExpertButtonEntity implements Serializable {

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
     * Each element of steps; step, title and tip are kept as strings exactly as parsed, with no
     * conversion or sorting.
     */
    public static class StepsEntity implements Serializable {
        @SerializedName("step")
        private String step;
        @SerializedName("title")
        private String title;
        @SerializedName("tip")
        private String tip;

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
