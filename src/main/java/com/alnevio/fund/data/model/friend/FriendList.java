package com.alnevio.fund.data.model.friend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表缓存
 */
public class FriendList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FriendItem> items = new ArrayList<FriendItem>();
    private List<FriendItem> friends = new ArrayList<FriendItem>();
    private String updateTime;

    public List<FriendItem> getItems() {
        return items;
    }

    public List<FriendItem> getFriends() {
        return friends;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
