package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("province")
    private String provicneInfo;
    private ArrayList<CityInfo> cityList;

    public String getProvicneInfo() {
        return provicneInfo;
    }

    public void setProvicneInfo(String provicneInfo) {
        this.provicneInfo = provicneInfo;
    }

    public ArrayList<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityInfo> cityList) {
        this.cityList = cityList;
    }
}
