/*
 * Produces the MD5 digest of a string as lowercase hex. md5 takes the string's bytes in the
 * platform default charset, and md5Hex hashes them and formats each digest byte as two hex digits,
 * returning null if MD5 is unavailable.
 */
package com.alnevio.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final String TAG = Md5Util.class.getSimpleName();

    public static String md5(String string) {
        return md5Hex(string.getBytes());
    }

    private static String md5Hex(byte[] bytes) {
        if (bytes == null || bytes.equals("")) {
            return null;
        }
        StringBuffer result = new StringBuffer("");

        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        md5.update(bytes);
        byte[] bs = md5.digest();
        for (int i = 0; i < bs.length; i++) {
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so 0xF3 read as -13
            // becomes 243.
            int oneByte = bs[i];
            if (oneByte < 0) {
                oneByte = 256 + oneByte;
            }
            // Values below 16 print as one hex digit, so a leading 0 keeps each byte at two
            // characters: 10 becomes "0a", and 16 digest bytes give 32 characters.
            if (oneByte < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(oneByte));
        }
        return result.toString();
    }
}
