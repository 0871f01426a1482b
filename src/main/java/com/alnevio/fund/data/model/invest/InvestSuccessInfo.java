package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class InvestSuccessInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tip;
    private String banner;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
