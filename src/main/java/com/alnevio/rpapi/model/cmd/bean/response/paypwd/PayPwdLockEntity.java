/*
 * Plain Gson model of a lock state: an integer lock value, an integer remain count and a tip
 * string, with getters and setters but no checks or derived values. Fields absent from the JSON
 * keep their defaults of 0 and null.
 */
package com.alnevio.rpapi.model.cmd.bean.response.paypwd;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PayPwdLockEntity extends BaseEntity {
    @SerializedName("lock")
    private int lock;
    @SerializedName("remain")
    private int remain;
    @SerializedName("tip")
    private String tip;

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
