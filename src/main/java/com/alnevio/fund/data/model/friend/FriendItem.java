package com.alnevio.fund.data.model.friend;

import java.io.Serializable;

public class FriendItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String weiboUid;
    private String targetUserId;
    private String mobileId;
    private String mobile;

    public String getWeiboUid() {
        return weiboUid;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public String getMobile() {
        return mobile;
    }
}
