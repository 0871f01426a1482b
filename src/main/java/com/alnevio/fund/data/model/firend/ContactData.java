package com.alnevio.fund.data.model.firend;

import java.util.List;

public class ContactData {

    private List<ContactFriendInfo> list;
    private int totalCount;

    public List<ContactFriendInfo> getList() {
        return list;
    }

    public void setList(List<ContactFriendInfo> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
