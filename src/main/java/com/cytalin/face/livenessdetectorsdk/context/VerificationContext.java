package com.cytalin.face.livenessdetectorsdk.context;

/**
 * 人脸比对请求的用户及接入信息
 */
public final class VerificationContext {
    private String userId;
    private AccessInfo accessInfo;

    public VerificationContext(String userId, AccessInfo accessInfo) {
        this.userId = userId;
        this.accessInfo = accessInfo;
    }

    public final String getUserId() {
        return userId;
    }

    public final AccessInfo getAccessInfo() {
        return accessInfo;
    }

    /**
     * 接入方的access id
     */
    public static final class AccessInfo {
        private String accessId;

        public AccessInfo(String accessId) {
            this.accessId = accessId;
        }

        public final String getAccessId() {
            return accessId;
        }
    }
}
