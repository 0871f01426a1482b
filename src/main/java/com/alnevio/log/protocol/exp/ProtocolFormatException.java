/*
 * Checked exception that only passes its message up to Exception, with no extra state.
 */
package com.alnevio.log.protocol.exp;

/**
 * 协议格式异常，当协议格式不符合规定时，抛出该异常
 *
 */
public class ProtocolFormatException extends Exception {

    public ProtocolFormatException(String msg) {
        super(msg);
    }
}
