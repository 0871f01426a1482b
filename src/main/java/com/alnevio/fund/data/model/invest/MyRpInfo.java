/*
 * Serializable bean for a user's rp profile: the avatar and two parallel groups of level name,
 * icon, color and value, one for the current level and one for the next. Every field is a string,
 * values and colors included, so any parsing or comparison falls to the caller. No method links
 * the two groups, and each getter returns what its setter stored.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 我的人品 信息
 *
 */
public class MyRpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String headpic; // 用户的头像
    private String levelCurr; // 当前人品等级
    private String levelImgCurr; // 当前人品等级图标
    private String levelColorCurr; // 当前人品等级颜色
    /**
     * Kept as a string like its counterpart levelValueNext, so comparing the two as numbers needs
     * an explicit parse.
     */
    private String levelValueCurr; // 当前人品值
    /**
     * The fields ending in Next mirror the Curr group one for one.
     */
    private String levelNext; // 下一个人品等级
    private String levelImgNext; // 下一个人品等级图标
    private String levelColorNext; // 下一个人品等级颜色
    private String levelValueNext; // 下一个人品值

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getLevelCurr() {
        return levelCurr;
    }

    public void setLevelCurr(String levelCurr) {
        this.levelCurr = levelCurr;
    }

    public String getLevelImgCurr() {
        return levelImgCurr;
    }

    public void setLevelImgCurr(String levelImgCurr) {
        this.levelImgCurr = levelImgCurr;
    }

    public String getLevelColorCurr() {
        return levelColorCurr;
    }

    public void setLevelColorCurr(String levelColorCurr) {
        this.levelColorCurr = levelColorCurr;
    }

    public String getLevelValueCurr() {
        return levelValueCurr;
    }

    public void setLevelValueCurr(String levelValueCurr) {
        this.levelValueCurr = levelValueCurr;
    }

    public String getLevelNext() {
        return levelNext;
    }

    public void setLevelNext(String levelNext) {
        this.levelNext = levelNext;
    }

    public String getLevelImgNext() {
        return levelImgNext;
    }

    public void setLevelImgNext(String levelImgNext) {
        this.levelImgNext = levelImgNext;
    }

    public String getLevelColorNext() {
        return levelColorNext;
    }

    public void setLevelColorNext(String levelColorNext) {
        this.levelColorNext = levelColorNext;
    }

    public String getLevelValueNext() {
        return levelValueNext;
    }

    public void setLevelValueNext(String levelValueNext) {
        this.levelValueNext = levelValueNext;
    }

}
