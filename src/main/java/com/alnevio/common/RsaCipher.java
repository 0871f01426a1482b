/*
 * RSA with PKCS#1 v1.5 padding, using a key from PublicKeyLoader and Base64 as the text form of
 * ciphertext. Empty input gives "" from both methods. On failure encrypt returns null while
 * decrypt returns its input unchanged, so callers must handle these differently.
 */
package com.alnevio.common;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;

public final class RsaCipher {

    /**
     * encrypt:使用PublicKey加密，失败时返回null
     */
    public static String encrypt(String publicKey, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        try {

            // One doFinal call means the plaintext must fit one RSA block: at most 245 bytes for a
            // 2048-bit key (256 minus 11 bytes of padding).
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, PublicKeyLoader.loadPublicKey(publicKey));

            byte[] result = cipher.doFinal(content.getBytes());

            // NO_WRAP keeps the ciphertext on one line with no line breaks.
            return Base64.encodeToString(result, Base64.NO_WRAP);

        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (Error e2) {
        }

        return null;
    }

    /**
     * decrypt:使用PublicKey解密，失败时返回原内容
     */
    public static String decrypt(String publicKey, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        try {

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, PublicKeyLoader.loadPublicKey(publicKey));

            // Base64.DEFAULT also accepts the single-line output that encrypt produces.
            byte[] rawContent = Base64.decode(content, Base64.DEFAULT);

            byte[] result = cipher.doFinal(rawContent);

            return new String(result, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (Error e2) {
        }

        // Any failure, including bad Base64 or a key that does not match, ends here with the input
        // returned as given.
        return content;
    }

}
