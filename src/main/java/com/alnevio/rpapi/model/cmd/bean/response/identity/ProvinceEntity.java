/*
 * Gson-filled province entry pairing a province name with its list of city names, plus a static
 * helper that parses a JSON array of entries.
 */
package com.alnevio.rpapi.model.cmd.bean.response.identity;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity extends BaseEntity {

    // 省
    @SerializedName("province")
    private String province;

    // 市
    @SerializedName("city")
    private List<String> city;

    /**
     * The TypeToken subclass carries the element type so Gson returns ProvinceEntity objects; a
     * null input string gives null rather than an empty list.
     */
    public static List<ProvinceEntity> arrayProvinceEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<ProvinceEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public List<String> getCity() {
        return city;
    }
}
