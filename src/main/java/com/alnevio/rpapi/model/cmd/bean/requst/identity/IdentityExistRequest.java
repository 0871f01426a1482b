/*
 * Carries a real-name check request. Each setter keeps the plain name or identity number in a
 * transient field and stores an RSA-encrypted copy, made with a fixed Base64 key, in the field
 * Gson sends as "name" or "identity". The getters return that encrypted text, so the request must
 * be filled through the setters for the sent values to be encrypted.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.identity;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 
  *
  * @description 实名校验参数
 */
public class IdentityExistRequest extends BaseEntity {

    /**
     * Transient, so Gson leaves these plaintext copies out of the serialized request.
     */
    private transient String realName;
    private transient String realIdentity;

    /**
     * 真实姓名
     */
    @SerializedName("name")
    private String name;

	public String getName() {
		return name;
	}

	/**
	 * 保存明文姓名，并以 RSA 加密后作为上送字段
	 */
	public void setName(String realName) {
        this.realName = realName;
		this.name = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                realName);
    }

	/**
	 * 身份证号
	 */
    @SerializedName("identity")
    private String identity;

	public String getIdentity() {
		return identity;
	}

	/**
	 * 保存明文身份证号，并以 RSA 加密后作为上送字段
	 */
	public void setIdentity(String realIdentity) {
        this.realIdentity = realIdentity;
		this.identity = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                realIdentity);
	}
}
