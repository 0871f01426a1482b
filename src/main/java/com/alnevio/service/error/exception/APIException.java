package com.alnevio.service.error.exception;

/**
 * 接口返回的业务错误，message为后台给出的提示
 */
public class APIException extends Exception {

    public final String message;

    public APIException(String message) {
        super(message);
        this.message = message;
    }
}
