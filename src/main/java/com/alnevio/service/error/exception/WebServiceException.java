/*
 * Checked exception type that adds no fields, constructors or message of its own.
 */
package com.alnevio.service.error.exception;

public class WebServiceException extends Exception {}
