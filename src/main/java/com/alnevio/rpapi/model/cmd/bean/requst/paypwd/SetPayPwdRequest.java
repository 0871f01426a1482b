/*
 * Payment-password request whose setter encrypts the password with the fixed RSA key and stores
 * the result as "ppwd", the field Gson sends.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.paypwd;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 交易密码请求
 */
public class SetPayPwdRequest extends BaseEntity {

    /**
     * Transient plaintext copy, which Gson omits; getPayPwd returns the encrypted field, not this
     * one.
     */
    private transient String realPayPwd;
    /**
     * 交易密码
     */
    @SerializedName("ppwd")
    private String ppwd;

    public String getPayPwd() {
        return ppwd;
    }

    public void setPayPwd(String realPayPwd) {
        this.realPayPwd = realPayPwd;
        this.ppwd = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                realPayPwd);
    }
}
