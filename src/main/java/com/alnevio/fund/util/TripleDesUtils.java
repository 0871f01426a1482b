/*
 * Encrypts a string with triple DES (DESede) in ECB mode with PKCS5 padding under a fixed key
 * embedded in the code, and returns the ciphertext as uppercase hex. Null or empty input is
 * returned unchanged, and any failure also returns the plain text unchanged, so callers cannot
 * tell success from failure by type alone.
 */
package com.alnevio.fund.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.spec.KeySpec;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class TripleDesUtils {
	
	/** 
     * 3DES加密 
     * @param plainText 字符串 
     * @return 返回3des加密后的字符串
     */  
	public static String encrypt(String plainText){
		String encryptPwd = plainText;
		if (!TextUtils.isEmpty(plainText)) {
			try {
				byte[] encryptKey = "REPLACE_WITH_24_BYTE_KEY".getBytes("UTF-8");
				byte[] plainTextBytes = plainText.getBytes("UTF-8");
				// DESedeKeySpec needs at least 24 key bytes; a shorter key throws, which is
				// caught, and the plain text is returned.
				KeySpec keySpec = new DESedeKeySpec(encryptKey);
				SecretKeyFactory keyFactory = SecretKeyFactory
						.getInstance("desede");
				SecretKey key = keyFactory.generateSecret(keySpec);
				Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, key);
				byte[] encryptedBytes = cipher.doFinal(plainTextBytes);
				encryptPwd = toHexString(encryptedBytes);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		return encryptPwd;
	}
	
	private static String toHexString(byte[] arr) {
		String str = "";
		for (int i = 0; i < arr.length; i++) {
			// Each byte becomes two uppercase hex digits (0x0A becomes 0A), so the result is twice
			// the ciphertext length, which is a multiple of 8 bytes.
			String tmp = Integer.toHexString(arr[i] & 0xFF).toUpperCase(Locale.US);
			if (tmp.length() == 1)
				tmp = "0" + tmp;
			str += tmp;
		}
		return str;
	}

}
