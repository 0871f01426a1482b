/*
 * Serializable bean for one record that names two users, an operator and a friend, with ids,
 * names, a friend type, avatar, mobile, a creation time, an action type, a source system, an rp
 * amount, a nested tag and a free-form value. It has no logic: every getter returns its field as
 * stored, and every setter overwrites it.
 */
package com.alnevio.fund.data.model.discover;

import com.alnevio.fund.data.model.firend.TagInfo;

import java.io.Serializable;

public class DiscoverInfo implements Serializable {
    /**
     * Fixed at 1 so previously serialized instances still deserialize while the field layout stays
     * compatible. Changing it makes stored objects unreadable.
     */
    private static final long serialVersionUID = 1;
    /**
     * These int codes default to 0 when never set, so 0 cannot be told apart from "absent".
     */
    private int actionType;
    /**
     * The name is spelled avatarUr, and the accessors use the same spelling. Any name-based
     * mapping expects exactly that key.
     */
    private String avatarUr;
    /**
     * Kept as the raw string received. Nothing here parses or validates it as a time.
     */
    private String createTime;
    private int friendType;
    private String friendUserId;
    private String friendUserName;
    private String mobile;
    private String operatorUserId;
    private String operatorUserName;
    private double rpValue;
    private int sourceSystem;
    /**
     * A non-null TagInfo is written along with this object, so TagInfo must itself be Serializable
     * or serialization throws NotSerializableException.
     */
    private TagInfo tagInfo;
    private String value;

    public String getFriendUserId() {
        return this.friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSourceSystem() {
        return this.sourceSystem;
    }

    public void setSourceSystem(int sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFriendUserName() {
        return this.friendUserName;
    }

    public void setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getOperatorUserId() {
        return this.operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorUserName() {
        return this.operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public TagInfo getTagInfo() {
        return this.tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public double getRpValue() {
        return this.rpValue;
    }

    public void setRpValue(double rpValue) {
        this.rpValue = rpValue;
    }

    public String getAvatarUr() {
        return this.avatarUr;
    }

    public void setAvatarUr(String avatarUr) {
        this.avatarUr = avatarUr;
    }

    public int getFriendType() {
        return this.friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
