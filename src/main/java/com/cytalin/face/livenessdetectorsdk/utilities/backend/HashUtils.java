package com.cytalin.face.livenessdetectorsdk.utilities.backend;

import android.annotation.TargetApi;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Utility class for computing hashes.
 */
public final class HashUtils {

    /**
     * Helper class that generates md5.
     */
    public static class Md5Util {
        /**
         * Used as the log tag, so log lines from this helper carry the simple class name.
         */
        private static final String TAG = Md5Util.class.getSimpleName();

        public static class Md5Exception extends Exception {
            public Md5Exception() {
            }

            public Md5Exception(String detailMessage) {
                super(detailMessage);
            }
        }

        /**
         * Encodes a string in hexadecimal MD5 format.
         *
         * @param input the string to hash
         * @return a string containing the hexadecimal MD5
         * @throws Md5Exception if any error occurs generating the MD5 hash.
         */
        @TargetApi(9)
        public static String toMd5Hex(String input) throws Md5Exception {
            try {
                // Any failure, including a null input, is caught below and rethrown as
                // Md5Exception.
                MessageDigest digester = MessageDigest.getInstance("MD5");
                digester.update(input.getBytes(Charset.forName("UTF-8")));
                byte digest[] = digester.digest();
                StringBuffer md5 = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // OR-ing 0x100 forces three hex digits so the substring keeps a leading zero,
                    // e.g. byte 0x0A gives "10a", then "0a". Output is 32 lowercase characters.
                    md5.append(Integer.toHexString(0x100 | (digest[i] & 0xFF)).substring(1, 3));
                }
                return md5.toString();
            } catch (Exception e) {
                Logger.error(TAG, "md5 encoding: ", e);
                throw new Md5Exception("Cannot generate MD5 hash string.");
            }
        }
    }


    public static final class HexEncoder {
//@formatter:off
        private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                'D', 'E', 'F'};
//@formatter:on

        /**
         * Encodes bytes as a hexadecimal string.
         */
        public static String toHex(byte[] digest) {
            // Two characters per byte, so an empty array yields an empty string. Digits are
            // uppercase, unlike toMd5Hex.
            char[] chars = new char[2 * digest.length];
            int index = 0;
            for (int i = 0; i < digest.length; i++) {
                byte b = digest[i];
                // The mask after the unsigned shift keeps the index in 0..15 even for negative
                // bytes, e.g. 0xAB gives 'A' then 'B'.
                chars[index++] = HEX_DIGITS[(b >>> 4) & 0x0F];
                chars[index++] = HEX_DIGITS[b & 0x0F];
            }
            return new String(chars);
        }
    }

}
