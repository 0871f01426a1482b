/*
 * Gson model of the service reply. code starts at -1, so a reply without a code field counts as
 * failure, and only code 0 counts as success.
 */
package com.alnevio.yitulivenessdetect.model;

import com.google.gson.annotations.SerializedName;

public final class LivenessResult {

    @SerializedName("code")
    private int code = -1;
    @SerializedName("message")
    private String message;

    public LivenessResult() {
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }
}
