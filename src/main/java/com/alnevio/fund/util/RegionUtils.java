package com.alnevio.fund.util;

import android.content.Context;

import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.alnevio.fund.data.model.sina.Province;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 省市两级地区数据（来自 ProvinceLoader 读取的 province.txt）
 */
public final class RegionUtils {

    /**
     * 读取失败时返回 null
     */
    public static List<Province> loadProvinces(Context context) {
        List<ProvinceInfo> provinces = ProvinceLoader.getProvinces(context);
        if (provinces == null) {
            return null;
        }
        JsonArray array = new JsonArray();
        for (ProvinceInfo info : provinces) {
            JsonObject province = new JsonObject();
            province.addProperty("name", info.getProvicneInfo());
            JsonArray cities = new JsonArray();
            if (info.getCityList() != null) {
                for (CityInfo cityInfo : info.getCityList()) {
                    JsonObject city = new JsonObject();
                    city.addProperty("name", cityInfo.getCityInfo());
                    cities.add(city);
                }
            }
            province.add("cities", cities);
            array.add(province);
        }
        return new Gson().fromJson(array, new TypeToken<List<Province>>() {
        }.getType());
    }
}
