package com.alnevio.service.error.exception;

/**
 * 网络异常
 *
 */
public class NetworkException extends Exception {}
