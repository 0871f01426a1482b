package com.alnevio.fund.http;

/**
 * 上传请求的结果：resultCode 为 1 表示服务器返回了 200，response 为返回内容
 */
public final class HttpResultData {

    private int resultCode;
    private String response;

    public HttpResultData(int resultCode, String response) {
        this.resultCode = resultCode;
        this.response = response;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "HttpResultData{resultCode=" + resultCode + ", response=" + response + "}";
    }
}
