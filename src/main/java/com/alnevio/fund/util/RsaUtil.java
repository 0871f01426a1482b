/*
 * Encrypts a string with an RSA public key supplied as Base64 text of an X.509-encoded key. It
 * uses PKCS#1 v1.5 padding and returns the ciphertext as Base64 without line breaks.
 */
package com.alnevio.fund.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaUtil {
    public static PublicKey parsePublicKey(String publicKeyText) throws Exception {
        byte[] decodedKey = Base64.decode(publicKeyText, Base64.NO_WRAP);
        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(encodedKeySpec);
    }

    public static String encrypt(String publicKey, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
        // PKCS#1 v1.5 padding limits the plaintext to the key size minus 11 bytes, for example 117
        // bytes for a 1024-bit key; longer content makes `doFinal` throw.
        byte[] encrypted = cipher.doFinal(content.getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
