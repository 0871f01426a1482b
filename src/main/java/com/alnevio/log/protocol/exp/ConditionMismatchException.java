/*
 * Checked exception that carries only a message and adds no fields or behaviour of its own.
 */
package com.alnevio.log.protocol.exp;

/**
 * 当调用接口的条件不匹配时，抛出该异常
 */
public class ConditionMismatchException extends Exception {

    public ConditionMismatchException(String msg) {
        super(msg);
    }

}
