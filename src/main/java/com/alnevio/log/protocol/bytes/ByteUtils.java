/*
 * Turns numbers and strings into big-endian bytes for the log protocol, reads a big-endian short
 * back, and copies a byte range into a target array after checking that the target has room.
 */
package com.alnevio.log.protocol.bytes;

/**
 * 
 * 字节工具类
 * 
 */
public final class ByteUtils {

    public static byte[] toBytes(long value) {
        byte[] bytes = new byte[8];
        // Filling from the last index puts the high byte first: the int 0x01020304 gives {01, 02,
        // 03, 04}.
        for (int i = 7; i >= 0; i--) {
            bytes[i] |= value & 0xFF;
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] toBytes(int value) {
        byte[] bytes = new byte[4];
        for (int i = 3; i >= 0; i--) {
            bytes[i] |= value & 0xFF;
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] toBytes(short value) {
        byte[] bytes = new byte[2];
        for (int i = 1; i >= 0; i--) {
            bytes[i] |= value & 0xFF;
            value >>= 8;
        }
        return bytes;
    }

    public static short toShort(byte[] bs) {
        int index = 0;
        short s = 0;
        // Reads only bytes 0 and 1, so {0x01, 0x02} gives 258.
        s |= (bs[index + 0] & 0xFF) << 8;
        s |= (bs[index + 1] & 0xFF);
        return s;
    }

    public static byte[] toBytes(String value) throws NullPointerException {
        if (value == null) {
            throw new NullPointerException("Parameter value is null!!! : " + value);
        }
        // Encoded as UTF-8 via ProtocolConstants.CHARSET, so non-ASCII characters take several
        // bytes each.
        return value.getBytes(ProtocolConstants.CHARSET);
    }

    public static void copyBytes(byte[] source, byte[] target, int len, int offset) {
        // Only the target is checked; the source is read from index 0 and must hold at least len
        // bytes.
        if (target.length < offset + len) {
            String error = String.format("No enough space left in target byte array for copying: target.length=%s, target.offset=%s, len=%s",
                    target.length, offset, len);
            throw new ArrayIndexOutOfBoundsException(error);
        }
        for (int i = 0; i < len; i++) {
            target[offset + i] = source[0 + i];
        }
    }

}
