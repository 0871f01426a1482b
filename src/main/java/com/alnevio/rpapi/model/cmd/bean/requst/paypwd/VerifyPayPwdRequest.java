/*
 * Payment-password check request. setPayPwd routes the plaintext through the private setRealPayPwd
 * into a transient field and stores the RSA-encrypted text as "ppwd", the only one of the two that
 * Gson sends. Unlike the set-password request, this class lets callers read the plaintext back
 * through getRealPayPwd.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.paypwd;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 交易密码验证请求
 */
public class VerifyPayPwdRequest extends BaseEntity {

    /**
     * Transient, so Gson does not serialize this plaintext; only "ppwd" is sent.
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

    /**
     * 保存明文交易密码，并以 RSA 加密后作为上送字段
     */
    public void setPayPwd(String payPwd) {
        setRealPayPwd(payPwd);
        this.ppwd = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                payPwd);
    }

    /**
     * Returns null until setPayPwd has been called.
     */
    public String getRealPayPwd() {
        return realPayPwd;
    }

    private void setRealPayPwd(String realPayPwd) {
        this.realPayPwd = realPayPwd;
    }
}
