package com.alnevio.fund.data.model.friend;

import com.alnevio.fund.data.model.firend.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 好友资料
 */
public class FriendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String nickName;
    private String avatarUrl;
    private String subtitle;
    private String subtitleColor;
    private String backgroundUrl;
    private List<TagInfo> tags;
    private double savingAmount;
    private double score;
    private int rank;
    private double fansCount;
    private int friendCount;
    private double postCount;
    private int followCount;
    private double tagCount;
    private int accountCount;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public double getSavingAmount() {
        return savingAmount;
    }

    public double getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public double getFansCount() {
        return fansCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public double getPostCount() {
        return postCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public double getTagCount() {
        return tagCount;
    }

    public int getAccountCount() {
        return accountCount;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
