/*
 * Turns a Base64 string holding an X.509-encoded public key into an RSA PublicKey; decode and
 * key-spec errors reach the caller as exceptions.
 */
package com.alnevio.common;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public abstract class PublicKeyLoader {

    /**
     * loads an RSA public key from its Base64 X.509 encoding
     */
    public static PublicKey loadPublicKey(String publicKeyString) throws Exception {
        byte[] keyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        // The key factory must be RSA to match the cipher RsaCipher builds on this key.
        KeyFactory kf = KeyFactory.getInstance("RSA");

        return kf.generatePublic(keySpec);
    }

}
