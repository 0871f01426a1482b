/*
 * Serializable profile snapshot: identity (name, head picture), score and rank, a limit, three
 * source groups that each pair a friend count with an rp amount, a current and next level
 * described by parallel fields, share text and a tag list. It is a passive holder. Nothing here
 * computes totals, compares levels or checks that the groups add up, so any such rule lives with
 * whoever fills or reads the object.
 */
package com.alnevio.fund.data.model.firend;

import java.io.Serializable;
import java.util.List;

public class MyDetailInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * The contact, wb and finance groups each hold an int count and a double rp amount. The six
     * values are stored independently, and no sum is kept.
     */
    private int contactFriendNum;
    private double contactRp;
    /**
     * The current-level fields (name, image URL, color string, base value) mirror the next-level
     * fields below. Nothing enforces that the next base value exceeds the current one.
     */
    private String currLevel;
    private int currLevelBaseValue;
    /**
     * The color is held as text and is not parsed into a color value here.
     */
    private String currLevelColor;
    private String currLevelImgUrl;
    private int financeNum;
    private double financeRp;
    private String headPic;
    /**
     * A double with no range check, defaulting to 0.0 when unset.
     */
    private double limit;
    private String name;
    private String nextLevel;
    private int nextLevelBaseValue;
    private String nextLevelColor;
    private String nextLevelImgUrl;
    /**
     * Rank and score are unrelated ints here, and neither is derived from the other.
     */
    private int rank;
    private int score;
    /**
     * Share title, description and URL are stored as given. Nothing checks that the URL is well
     * formed.
     */
    private String shareDesc;
    private String shareTitle;
    private String shareUrl;
    /**
     * May be null if never set. For this object to serialize, the list implementation and every
     * TagInfo it holds must be Serializable.
     */
    private List<TagInfo> tagList;
    private int wbFriendNum;
    private double wbRp;
    /**
     * A string id kept apart from the wb count and rp fields. Nothing ties them together.
     */
    private String wbUid;

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getContactRp() {
        return this.contactRp;
    }

    public void setContactRp(double contactRp) {
        this.contactRp = contactRp;
    }

    public int getContactFriendNum() {
        return this.contactFriendNum;
    }

    public void setContactFriendNum(int contactFriendNum) {
        this.contactFriendNum = contactFriendNum;
    }

    public String getWbUid() {
        return this.wbUid;
    }

    public void setWbUid(String wbUid) {
        this.wbUid = wbUid;
    }

    public double getWbRp() {
        return this.wbRp;
    }

    public void setWbRp(double wbRp) {
        this.wbRp = wbRp;
    }

    public int getWbFriendNum() {
        return this.wbFriendNum;
    }

    public void setWbFriendNum(int wbFriendNum) {
        this.wbFriendNum = wbFriendNum;
    }

    public double getFinanceRp() {
        return this.financeRp;
    }

    public void setFinanceRp(double financeRp) {
        this.financeRp = financeRp;
    }

    public int getFinanceNum() {
        return this.financeNum;
    }

    public void setFinanceNum(int financeNum) {
        this.financeNum = financeNum;
    }

    public double getLimit() {
        return this.limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public String getCurrLevel() {
        return this.currLevel;
    }

    public void setCurrLevel(String currLevel) {
        this.currLevel = currLevel;
    }

    public String getCurrLevelImgUrl() {
        return this.currLevelImgUrl;
    }

    public void setCurrLevelImgUrl(String currLevelImgUrl) {
        this.currLevelImgUrl = currLevelImgUrl;
    }

    public String getCurrLevelColor() {
        return this.currLevelColor;
    }

    public void setCurrLevelColor(String currLevelColor) {
        this.currLevelColor = currLevelColor;
    }

    public int getCurrLevelBaseValue() {
        return this.currLevelBaseValue;
    }

    public void setCurrLevelBaseValue(int currLevelBaseValue) {
        this.currLevelBaseValue = currLevelBaseValue;
    }

    public String getNextLevel() {
        return this.nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextLevelImgUrl() {
        return this.nextLevelImgUrl;
    }

    public void setNextLevelImgUrl(String nextLevelImgUrl) {
        this.nextLevelImgUrl = nextLevelImgUrl;
    }

    public String getNextLevelColor() {
        return this.nextLevelColor;
    }

    public void setNextLevelColor(String nextLevelColor) {
        this.nextLevelColor = nextLevelColor;
    }

    public int getNextLevelBaseValue() {
        return this.nextLevelBaseValue;
    }

    public void setNextLevelBaseValue(int nextLevelBaseValue) {
        this.nextLevelBaseValue = nextLevelBaseValue;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return this.shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this object.
     */
    public List<TagInfo> getTagList() {
        return this.tagList;
    }

    /**
     * Stores the caller's list reference without copying. Later changes to that list also change
     * this object's state.
     */
    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }
}
