/*
 * Wraps a single string in a field named like the class, and is not Serializable.
 */
package com.alnevio.fund.data.model.invest;

public class CityInfo {
    private String cityInfo;

    public String getCityInfo() {
        return this.cityInfo;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }
}
