/*
 * Encrypts and decrypts strings with AES in CBC mode and Base64 text. Both directions build a
 * 32-byte key from the password through createKey and use the same 16-byte IV of zeros. So decrypt
 * only inverts output that encrypt produced with an equal password.
 */
package com.alnevio.fund.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

    public static String encrypt(String str, String passwd) throws Exception {
		// Empty or null text or password returns str unchanged, without encrypting.
		if (TextUtils.isEmpty(str) || TextUtils.isEmpty(passwd)) {
		    return str;
		}

		SecretKeySpec key = createKey(passwd);
		byte[] utf8Bytes = str.getBytes("UTF8");
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0);
		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		byte encryptedBytes[] = cipher.doFinal(utf8Bytes);

		String result = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
		return result;
    }

    public static String decrypt(String str, String passwd) throws Exception {
		if (TextUtils.isEmpty(str) || TextUtils.isEmpty(passwd)) {
		    return str;
		}

		SecretKeySpec key = createKey(passwd);
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0);
		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		byte[] encryptedBytes = Base64.decode(str, Base64.DEFAULT);

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		byte decryptedBytes[] = cipher.doFinal(encryptedBytes);

		String decryptedString = new String(decryptedBytes);
		// The bytes are decoded with the platform default charset, and an empty result falls back
		// to returning the Base64 input itself.
		return TextUtils.isEmpty(decryptedString) ? str : decryptedString;
    }

    private static SecretKeySpec createKey(String passwd) throws UnsupportedEncodingException {
		// The password's UTF-8 bytes fill a zero-padded 32-byte key and are cut at 32, so "abc"
		// gives 3 bytes plus 29 zeros and a 40-byte password keeps only its first 32 bytes.
		byte[] key = new byte[32];
		Arrays.fill(key, (byte) 0);
	
		byte[] passwdBytes = passwd.getBytes("UTF-8");
		System.arraycopy(passwdBytes, 0, key, 0, passwdBytes.length < key.length ? passwdBytes.length : key.length);
	
		return new SecretKeySpec(key, "AES");
    }

}
