package com.alnevio.fund.data.model.life;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <P>
 * 人品(RP)生活信息条目
 * </P>
 */
public class RPLifeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("autoid")
    public int autoId;

    @SerializedName("name")
    public String title = "";

    @SerializedName("section")
    public int type;

    @SerializedName("eventCode")
    public String eventCode = "";

    // normal info param
    public String url = "";

    public String icon = "";

    // ui param
    public boolean flagPoint;

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    /**
     * @param icon
     *            the icon to set
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the typeName
     */
    public String getTypeName() {
        // Any section value other than 1, including 0 and unknown values, maps to the privilege
        // name.
        return type == 1 ? "人品生活" : "人品特权";
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param flagPoint
     *            the flagPoint to set
     */
    public void setFlagPoint(boolean flagPoint) {
        this.flagPoint = flagPoint;
    }

    @Override
    public String toString() {
        // Log label in the form "autoId_title".
        return autoId + "_" + title;
    }

}
