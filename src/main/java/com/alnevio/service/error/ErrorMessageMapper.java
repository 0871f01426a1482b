/*
 * Contract for turning any Throwable raised by a request into a display message string.
 */
package com.alnevio.service.error;

/**
 * 请求异常转换
 *
 */
public abstract class ErrorMessageMapper {
    public abstract String toMessage(Throwable t);
}
