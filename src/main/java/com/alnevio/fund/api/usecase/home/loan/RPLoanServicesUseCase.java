/*
 * Configures the request for the loan page configuration items on the API host. The caller's
 * location and a device id go in as query parameters, AuthHeaderInterceptor adds the user's
 * headers, and RestListTransformer parses the reply into a list of LifePrivilegesInfo.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.interceptor.AuthHeaderInterceptor;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestListTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RPLoanServicesUseCase extends RPHttpUseCase<RestFulResponse<List<LifePrivilegesInfo>>> {

    public RPLoanServicesUseCase(UserInfo userInfo,LocationInfo locationInfo) {
        super(null);

        super.setBaseUrl(ApiUrls.apiHost);
        super.setPath("/rp-app-gateway/api/v1/configurations/loan-page-configuration-items");

        // Defaults used when no location is known: coordinates 0.0 and 0.0 with empty province and
        // city.
        String lng = "0.0";
        String lat = "0.0";
        String province = "";
        String city = "";

        // Each field is copied as given; a null getter result goes into the map as a null value.
        if(locationInfo != null){
            lng = locationInfo.getLongitude();
            lat = locationInfo.getLatitude();
            province =  locationInfo.getProvince();
            city = locationInfo.getCity();
        }

        // device_key is sent with every request, located or not, and comes from
        // AppUtils.getOrCreateDeviceId with the application instance.
        String deviceKey = AppUtils.getOrCreateDeviceId(MyApp.getInstance());

        Map<String, String> params = new HashMap<String, String>();
        params.put("lng",lng);
        params.put("lat",lat);
        params.put("province",province);
        params.put("city",city);
        params.put("device_key",deviceKey);

        super.setQuery(params);
        super.setDataInterceptor(new AuthHeaderInterceptor(userInfo));
        super.setResponseTransformer(new RestListTransformer<>(new LifePrivilegesTypeToken(this)));
    }
}
