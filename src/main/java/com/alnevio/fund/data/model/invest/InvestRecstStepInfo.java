package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

/**
 * 充值/取现的处理步骤
 */
public class InvestRecstStepInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private int state;
    private String curStep;
    private String rpbTip;
    private List<StepsInfo> stepsInfoList;
    private ExpertButton expertButton;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public List<StepsInfo> getStepsInfoList() {
        return stepsInfoList;
    }

    public void setStepsInfoList(List<StepsInfo> stepsInfoList) {
        this.stepsInfoList = stepsInfoList;
    }

    public ExpertButton getExpertButton() {
        return expertButton;
    }

    public void setExpertButton(ExpertButton expertButton) {
        this.expertButton = expertButton;
    }

    public class StepsInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String step;
        private String title;
        private String tip;

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    public class ExpertButton implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean showButton;
        private String buttonTest;
        private String url;

        public boolean isShowButton() {
            return showButton;
        }

        public void setShowButton(boolean showButton) {
            this.showButton = showButton;
        }

        public void setButtonTest(String buttonTest) {
            this.buttonTest = buttonTest;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
