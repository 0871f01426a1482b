/*
 * Serializable holder, filled by Gson, of an rp score and two lists of RPLifeItem entries, read
 * from the JSON keys rp, privilege and life.
 */
package com.alnevio.fund.data.model.life;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <P>
 * 人品(RP)生活信息
 * </P>
 */
public class RPLifeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson maps the JSON key "rp" onto rpScore. A missing key leaves rpScore at 0, and missing
     * lists stay null.
     */
    @SerializedName("rp")
    public int rpScore;

    @SerializedName("privilege")
    public List<RPLifeItem> privilegeList;

    @SerializedName("life")
    public List<RPLifeItem> lifeList;

    public void setLifeList(List<RPLifeItem> lifeList) {
        this.lifeList = lifeList;
    }

    public void setPrivilegeList(List<RPLifeItem> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public void setRpScore(int rpScore) {
        this.rpScore = rpScore;
    }

}
