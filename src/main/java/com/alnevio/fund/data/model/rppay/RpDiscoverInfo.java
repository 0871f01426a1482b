/*
 * Holds one discover entry (icon, merchant id, target URL) that Gson fills from JSON by field
 * name; a static helper parses a JSON array into a list of them.
 */
package com.alnevio.fund.data.model.rppay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpDiscoverInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String icon;
    private long merchantsId;
    private String targetUrl;

    public static List<RpDiscoverInfo> arrayRpDiscoverInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RpDiscoverInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMerchantsId(long merchantsId) {
        this.merchantsId = merchantsId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getIcon() {
        return icon;
    }

    public long getMerchantsId() {
        return merchantsId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public String toString() {
        // Joins the three fields with '#': icon "a.png", id 12 and a null URL give
        // "a.png#12#null", so a null field appears as the text null.
        return icon + "#" + merchantsId + "#" + targetUrl;
    }
}
