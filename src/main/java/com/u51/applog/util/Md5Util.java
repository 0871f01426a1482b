/*
 * Hashes a string with MD5 and returns the lowercase hex digest, 32 characters long.
 */
package com.u51.applog.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public final class Md5Util {
    public static String md5(String string) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset. A null argument throws
            // NullPointerException, which is not caught here.
            digest.update(string.getBytes());

            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder(32);
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking maps a signed byte to 0–255, and values below 16 get a leading zero. For
                // example, byte -1 becomes 255 and then ff, and byte 10 becomes 0a, so each byte
                // takes two digits.
                int tmp = 0xFF & messageDigest[i];
                if (tmp < 0x10) {
                    hexString.append("0" + Integer.toHexString(tmp));
                } else {
                    hexString.append(Integer.toHexString(tmp));
                }
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // The empty string is returned when MD5 is unavailable.
            e.printStackTrace();
        }
        return md5;
    }
}
