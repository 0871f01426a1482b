package com.alnevio.fund.data.model.friend;

import java.io.Serializable;

public class FriendRankItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String mobile;

    public String getKey() {
        return key;
    }

    public String getMobile() {
        return mobile;
    }
}
