package com.alnevio.fund.data.model.friend;

import com.alnevio.fund.data.model.firend.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 好友人品详情
 */
public class FriendDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String remarkName;
    private String avatarUrl;
    private String coverUrl;
    private List<TagInfo> tags;
    private double amount;
    private double visitCount;
    private int calcResult;
    private double shareCount;
    private int score;
    private double clickCount;
    private int level;
    private double rank;
    private String reward;

    public String getName() {
        return name;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public double getAmount() {
        return amount;
    }

    public double getVisitCount() {
        return visitCount;
    }

    public int getCalcResult() {
        return calcResult;
    }

    public double getShareCount() {
        return shareCount;
    }

    public int getScore() {
        return score;
    }

    public double getClickCount() {
        return clickCount;
    }

    public int getLevel() {
        return level;
    }

    public double getRank() {
        return rank;
    }

    public String getReward() {
        return reward;
    }
}
