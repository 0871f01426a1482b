package com.alnevio.fund.data.model.renpin;

import com.alnevio.fund.data.model.friend.WeiboFriendItem;

import java.io.Serializable;
import java.util.List;

public class MicroblogBundle implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<WeiboFriendItem> friends;
    private String summary;

    public List<WeiboFriendItem> getFriends() {
        return friends;
    }

    public String getSummary() {
        return summary;
    }
}
