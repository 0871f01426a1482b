/*
 * Wraps AesUtil with a secret that is recovered once from embedded data and then combined with a
 * caller-supplied pubKey. loadPrivateKey RSA-decrypts an embedded Base64 blob with an embedded
 * PKCS#8 private key and caches the text. encrypt and decrypt use that text followed by pubKey as
 * the AES password. When the secret is missing, AES throws, or the result is empty, both return
 * content as given.
 */
package com.alnevio.fund.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class CipherHelper {

    private static final String TAG = CipherHelper.class.getSimpleName();
	private static String cachedPrivateKey;

	/**
	 * Double-checked locking on the class keeps concurrent first calls from repeating the RSA
	 * work. If any step throws, the field stays null and the next call tries again.
	 */
	private static String loadPrivateKey() {
		if (cachedPrivateKey == null) {
	        synchronized(CipherHelper.class) {
	        	if (cachedPrivateKey == null) {
	        		try {
	        	        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
	        	        
	        	        byte[] encodedPrivKey = Base64.decode("MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgAJHsKBKBDoGxwg1QxVgAXqpKXMB2Q2YdbMAAbWJDZ336yCNBCVuPCamInSIWIIm4QJH5+dmo6nQ4gI7hOmUfaWxJcWnO1erYqNKVyagtp/UsbroqoCfZgDCXXwd9SIzRnzXhKKzMlYoevxI4qgQOZXzbCN3OQph5EsMMFc7vebrjAh7A4wCyRMACLShPOhb0/dayYLe0p0GLx8KLMa5ZpJ/B7QoCsrHcwIWZQOjkXCcSmkIz5SKB+1+4zMd3YeAhEu50CYan9HVr25CzTRHD0xopgTTSZgg4zkgQT9HSLsGVAm6HiCxRzUiYdfvfBwDWGcsvpezwtKUr72xORR7QIxhEvDOGIp63h6i0gAFTVTDCdszQUqvZfZcBiFvlt/FstKuf5diZJvMo/RBx/W3LvHBzPleaLQrw6fRJ7dJV220MxbsvRMO/Kk+K4b0FPN3ZKTFKCsrAv9pE+WtdrzXILcWLbgqD8rLz4xJtKPQ2/XV0wGfgsHB9u+if6deureBDg2cFnfmaw1nGdEgR6NDvQy9dAhHeZQoAzW++u4BOUiImkSgmOCNMozarUkEptFg5KtleZT5VJbRv2XnfHQTavGoC9QlMeqFurwhST6j//dWtT98b1ALSTPUYiNoiK6BgIdVZoVmXUntZfl+UOd9pVvN8aqqUn0gwOLxovWLnJPhtkZEbvM/Mcgph6bPaFJE0uNv7CZc7RVO45CGXNQRgDV+XLNnIgHMsO+UojeF1k6lgTHnc5fO8xFJ2arNwQt02ojQ6in5ZKb+lQctC1MVfvRZSq/2YT+sIVs34T=", Base64.DEFAULT);
	        	        
	        	        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedPrivKey);
		                cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(keySpec));

		                byte[] privateAesKey = cipher.doFinal(Base64.decode("hwJv3JyeY6rvEr/jHjPdpTPzYAII0vffkJWIXrfH3ceUvK3MCbs0svRF3MM7OwZvbxVNxEJf1QWwJ7n8GWCdixjdUdUQlgV6MSEKTZOxqojq0pUVmONXePfGO4MSxJ9wZ/8AN0dXU0q8pE3crXIDgfkfugrKrCTJxLf8NEXUNPe=", Base64.DEFAULT));
	                    // The RSA output is read as UTF-8 text and becomes the base of every AES
	                    // password.
	                    cachedPrivateKey = new String(privateAesKey, "utf-8");
	        		} catch (Exception e) {
	                    e.printStackTrace();
	                }
	        	}
	        }
		}
		return cachedPrivateKey;
	}

    public static String encrypt(String content, String pubKey) {
    	String result = content;
    	String privateKey = loadPrivateKey();
    	
    	if (!TextUtils.isEmpty(privateKey)) {
    		// createKey keeps only the first 32 UTF-8 bytes of this combined string, so pubKey
    		// changes the key only while the cached secret is shorter than 32 bytes.
    		String aesKey = privateKey;
    		if (!TextUtils.isEmpty(pubKey)) {
    			aesKey += pubKey;
    		}
	        try {
	        	result = AesUtil.encrypt(content, aesKey);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
    	}
        // result is still content if the secret could not be loaded or AES threw, and an empty
        // result also maps back to content.
        return TextUtils.isEmpty(result) ? content : result;
    }
    
    public static String decrypt(String content, String pubKey) {
    	String result = content;
    	// Empty content skips loading the secret entirely.
    	if (!TextUtils.isEmpty(content)) {
    		String privateKey = loadPrivateKey();
	    	if (!TextUtils.isEmpty(privateKey)) {
	    		String aesKey = privateKey;
	    		if (!TextUtils.isEmpty(pubKey)) {
	    			aesKey += pubKey;
	    		}
		        try {
		            result = AesUtil.decrypt(content, aesKey);
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
	    	}
    	}
    	// A failed or empty decryption returns content exactly as passed in.
    	return TextUtils.isEmpty(result) ? content : result;
    }
}
