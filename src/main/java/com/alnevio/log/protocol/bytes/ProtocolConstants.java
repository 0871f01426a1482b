package com.alnevio.log.protocol.bytes;

import java.nio.charset.Charset;

/**
 * 
 * 协议常量
 * 
 */
public final class ProtocolConstants {

    /** 字符编码 **/
    public static final Charset CHARSET = Charset.forName("UTF-8");

    /** 协议前导标志 **/
    public static final byte[] PREFIX = new byte[] { 0x35, 0x31 };
    /** 协议版本 **/
    public static final byte[] VERSION = new byte[] { 0x01 };
    /** 协议前导标志长度 **/
    public static final int PREFIX_LENGTH = PREFIX.length;
    /** 协议版本长度 **/
    public static final int VERSION_LENGTH = VERSION.length;
    /** 固定协议头长度 **/
    public static final int FIXED_HEADER_LENGTH = PREFIX_LENGTH + VERSION_LENGTH + 4;

    /** 协议头前导标志 **/
    public static final byte[] HEAD_PREFIX = new byte[] { 0x35, 0x31 };
    /** 协议头版本 **/
    public static final byte[] HEAD_VERSION = new byte[] { 0x01 };
    /** 协议头大小 **/
    public static final int HEADER_SIZE = HEAD_PREFIX.length + HEAD_VERSION.length + 1 + 4 + 2 + 8;

}
