/*
 * Returns the lowercase hexadecimal MD5 digest of a string's bytes in the platform default
 * charset, or an empty string if MD5 is unavailable.
 */
package com.alnevio.fund.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5(String code) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(code.getBytes());
            byte[] bt = md.digest();
            int i;
            StringBuilder sb = new StringBuilder(32);
            for (byte aBt : bt) {
                i = aBt;
                // Java bytes are signed, so negative values are shifted into 0..255; for example,
                // -1 becomes 255, giving "ff".
                if (i < 0)
                    i += 256;
                // Values below 16 get a leading zero so that every byte yields two digits (10
                // gives "0a"), which always produces 32 characters.
                if (i < 16)
                    sb.append("0" + Integer.toHexString(i));
                else
                    sb.append(Integer.toHexString(i));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
