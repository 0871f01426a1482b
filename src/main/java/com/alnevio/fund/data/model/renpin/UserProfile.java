package com.alnevio.fund.data.model.renpin;

import com.alnevio.fund.data.model.firend.TagInfo;

import java.io.Serializable;
import java.util.List;

public class UserProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String avatarUrl;
    private String headerImageUrl;
    private List<TagInfo> tags;
    private int friendCount;
    private long updateTime;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
