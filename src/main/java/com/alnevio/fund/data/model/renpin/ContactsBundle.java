package com.alnevio.fund.data.model.renpin;

import com.alnevio.fund.data.model.friend.FriendRankItem;

import java.io.Serializable;
import java.util.List;

public class ContactsBundle implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FriendRankItem> friends;
    private String summary;

    public List<FriendRankItem> getFriends() {
        return friends;
    }

    public String getSummary() {
        return summary;
    }
}
