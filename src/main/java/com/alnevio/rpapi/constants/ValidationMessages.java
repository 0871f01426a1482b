/*
 * Holds the message text for failed validation.
 */
package com.alnevio.rpapi.constants;

/**
 * 校验提示文案
 */
public final class ValidationMessages {

    public static String validationFailed = "校验失败";

}
