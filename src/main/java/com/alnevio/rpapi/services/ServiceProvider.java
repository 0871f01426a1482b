/*
 * Builds the two shared REST service instances once, when the class is first initialized, and
 * exposes them as static fields. Both point at the same host. The time-deposit service goes
 * through an AuthInterceptor, while the string service uses a CommonParamInterceptor.
 */
package com.alnevio.rpapi.services;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.interceptor.AuthInterceptor;
import com.alnevio.rpapi.interceptor.CommonParamInterceptor;
import com.alnevio.rpapi.service.TimeDepositService;
import com.alnevio.service.RestServiceBuilder;
import com.alnevio.service.observablet.ObservableRequestBuilder;
import com.alnevio.service.observablet.StringService;

public final class ServiceProvider<T> extends
        RestServiceBuilder<T> {

    static {

        AuthInterceptor authInterceptor = new AuthInterceptor();
        ServiceProvider<TimeDepositService> timeDepositBuilder = new ServiceProvider<TimeDepositService>(
                TimeDepositService.class);
        timeDepositBuilder.setRequestInterceptor(authInterceptor);
        timeDepositService = timeDepositBuilder.build();
        CommonParamInterceptor interceptor = new CommonParamInterceptor();
        ObservableRequestBuilder.ClassBoundRequestBuilder<StringService> stringBuilder =
                new ObservableRequestBuilder.ClassBoundRequestBuilder<StringService>(StringService.class);
        stringBuilder.setEndpoint(AppConstants.ServerHost.host);
        stringBuilder.setRequestInterceptor(interceptor);
        stringService = stringBuilder.build();
    }

    /**
     * Private, so only this class's static block creates instances, and every instance gets the
     * common host as its endpoint.
     */
    private ServiceProvider(Class<T> target)
    {
        super(target);
        setEndpoint(AppConstants.ServerHost.host);
    }

    /**
     * These fields are declared after the static block but have no initializer, so the values
     * assigned there stay. Static initializers run in textual order, so adding "= null" here would
     * overwrite them.
     */
    public static TimeDepositService timeDepositService;
    public static StringService stringService;

}
