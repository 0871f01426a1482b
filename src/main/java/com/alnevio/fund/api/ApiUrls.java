/*
 * Holds the base hosts and endpoint URLs that the api classes build requests against, as public
 * static fields that other code can reassign at run time. Several fields are aliases holding the
 * same text under different names, so reassigning one leaves its aliases unchanged.
 */
package com.alnevio.fund.api;

/**
 * 接口Url
 */
public final class ApiUrls {

    // 账单的地址
    public static String billHost = "https://www.bill-service.example";
    public static String zhangdanHost = "https://www.bill-service.example";
    public static String baseHost = "https://www.bill-service.example";
    public static String BASE_URL = "https://www.bill-service.example";
    public static String accountHost = "https://account.bill-service.example";

    // 产品服务端地址
    public static String mainHost = "https://www.main-portal.example";
    public static String apiHost = "https://api.main-portal.example";
    public static String payHost = "http://payorderservice.main-portal.example";
    public static String PAY_HOST = "http://payorderservice.main-portal.example";
    public static String u51Host = "https://www.main-portal.example";
    public static String USER_CENTER_BASE_URL = "https://api.main-portal.example";
    public static String IMAGE_BASE_URL = "https://image.main-portal.example/";
    public static String uploadUrl = "http://upload.example/uploadData.do";
    /**
     * rp后台相关URL
     */
    public static String rpHost = "https://www.credit-service.example";
    public static String baseUrl = "https://www.credit-service.example";
    public static String rpdServiceUrl = "https://www.credit-service.example/credit/service";
    /**
     * The endpoint fields below are concatenated from rpdServiceUrl once, when the class is
     * initialized; assigning a new value to rpdServiceUrl later does not change them, so each must
     * be reassigned as well.
     */
    public static String rpXUrl = rpdServiceUrl + "/x.htm";
    public static String rpXv2Url = rpdServiceUrl + "/xv2.htm";
    public static String rpxV2Url = rpdServiceUrl + "/xv2.htm";
    public static String rpXv3Url = rpdServiceUrl + "/xv3.htm";
    public static String GATEWAY_URL = rpdServiceUrl + "/xv3.htm";
    public static String inviteCodeUrl = rpdServiceUrl + "/x.htm";
    public static String rpChannelUrl = rpdServiceUrl + "/channel.htm";
    public static String rpPicUpUrl = rpdServiceUrl + "/picup.htm";
    public static String defaultTypeCode = "01";

    /**
     * Not derived from rpdServiceUrl, so changes to that field do not affect it.
     */
    public static String rploanUrl = "http://loan.main-portal.example/loan/api";
}
