package com.brinetec.android.plugin.crypto;

import com.brinetec.android.plugin.util.ByteCodec;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/*
 * 插件加解密: 3DES with the 24-byte keys of PluginConfig, and RSA with the server's public keys
 */
public final class CipherUtil {
    private static final String DES_MODE = "DESede/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] key, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance(DES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null if the data was not encrypted with this key or is damaged.
     */
    public static byte[] decrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(DES_MODE);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Encrypts with a Base64 X.509 RSA public key (PinPKey, CommPKey) and gives Base64.
     */
    public static String rsaEncrypt(String publicKey, String plain) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(ByteCodec.decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return ByteCodec.encode(cipher.doFinal(plain.getBytes("utf-8")));
    }
}
