/*
 * Stand-in for the Getui push SDK's constants (no served jar): what the SDK's broadcasts to the
 * app's receiver carry.
 */
package com.igexin.sdk;

public class PushConsts {

    /** The extra that says what a broadcast carries. */
    public static final String CMD_ACTION = "action";
    /** A pass-through message; its bytes are the extra "payload". */
    public static final int GET_MSG_DATA = 10001;
    /** This install's client id, the extra "clientid". */
    public static final int GET_CLIENTID = 10002;
}
