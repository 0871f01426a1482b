package com.alnevio.fund.data.model.friend;

import java.io.Serializable;

public class WeiboFriendItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String weiboUid;

    public String getWeiboUid() {
        return weiboUid;
    }
}
