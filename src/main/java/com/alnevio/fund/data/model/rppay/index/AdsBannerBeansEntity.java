/*
 * Holds the two image URLs of an advertising banner and builds a list of banners from a JSON array
 * string with Gson, which fills the private fields by reflection and uses the field names as JSON
 * keys.
 */
package com.alnevio.fund.data.model.rppay.index;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdsBannerBeansEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * bannerContentUrl : string
     * bannerLogoUrl : string
     */

    private String bannerContentUrl;
    private String bannerLogoUrl;

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<AdsBannerBeansEntity> at
     * runtime, so Gson builds real entities rather than maps. A null or empty string returns null,
     * and malformed JSON throws.
     */
    public static List<AdsBannerBeansEntity> arrayAdsBannerBeansEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<AdsBannerBeansEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBannerContentUrl() {
        return bannerContentUrl;
    }

    public void setBannerContentUrl(String bannerContentUrl) {
        this.bannerContentUrl = bannerContentUrl;
    }

    public String getBannerLogoUrl() {
        return bannerLogoUrl;
    }

    public void setBannerLogoUrl(String bannerLogoUrl) {
        this.bannerLogoUrl = bannerLogoUrl;
    }
}
