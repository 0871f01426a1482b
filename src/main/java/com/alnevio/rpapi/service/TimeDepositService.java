/*
 * Retrofit interface for the time-deposit gateway: three GET queries for the project list, one
 * project's buy page and the investment record list, and one POST that sends a buy request body.
 * Each call returns an Rx Observable that runs the HTTP request when subscribed.
 */
package com.alnevio.rpapi.service;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowBody;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyPageResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositProjectResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositRecordResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface TimeDepositService {

    @GET("/timedeposit-gateway/api/v1/timedepositQuery/rpbTimeDepositInvestProjectInfo")
    Observable<TimeDepositProjectResponse> getTimeDepositProjectInfo(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/timedeposit-gateway/api/v1/timedepositQuery/rpbTimeDepositBuyPageInfo")
    Observable<TimeDepositBuyPageResponse> getBuyPageInfo(@Query("id") int id);

    /**
     * The request body is serialized by the RestAdapter's converter and sent as the POST body.
     */
    @POST("/timedeposit-gateway/api/v1/timedepositOperation/rpbTimeDepositBuyNow")
    Observable<TimeDepositBuyNowResponse> bugNow(@Body TimeDepositBuyNowBody requestBody);

    @GET("/timedeposit-gateway/api/v1/timedepositQuery/rpbTimeDepositInvestRecordList")
    Observable<TimeDepositRecordResponse> getRecordList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
