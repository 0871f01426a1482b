/*
 * Models a batch of notices that Gson decodes from JSON: a direction flag, a list of NoticesEntity
 * items and a count held in newCount. Gson fills the private fields directly by reflection, so the
 * JSON keys must match the field names; the setters and getters serve other code. The two static
 * helpers parse a JSON array string into a list of either type, and both classes are Serializable
 * so a decoded list can be stored or passed as one object.
 */
package com.alnevio.fund.data.model.msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoticeResultInfo implements Serializable {

    /**
     * String values for directionFlag; the class stores whatever string it is given and never
     * compares it with these.
     */
    public static final String LOAD_DIRECTION_DOWN = "0";
    public static final String LOAD_DIRECTION_UP = "1";

    private static final long serialVersionUID = 1L;
    private String directionFlag;
    private List<NoticesEntity> notices;
    /**
     * The explicit 0 matches the int default; Gson builds the object through its no-argument
     * constructor, so a reply without this key leaves it at 0.
     */
    private int newCount = 0;

    /**
     * Expects a JSON array of objects; Gson returns null for a null or empty string and throws a
     * JsonSyntaxException for malformed text, and neither case is caught here.
     */
    public static List<NoticeResultInfo> arrayNoticeInfoNewFromData(String str) {

        Type listType = new TypeToken<ArrayList<NoticeResultInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public void setNotices(List<NoticesEntity> notices) {
        this.notices = notices;
    }

    public List<NoticesEntity> getNotices() {
        return notices;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public void setDirectionFlag(String directionFlag) {
        this.directionFlag = directionFlag;
    }

    public String getDirectionFlag() {
        return directionFlag;
    }

    public static class NoticesEntity implements Serializable {

        private static final long serialVersionUID = 1L;
        private String autoid;
        private String content;
        private long time;
        private String title;
        private int noticetype;
        private int state;
        private String picurl;
        private String noticeurl;

        /**
         * Same pattern for bare notice arrays: [{"title":"a","time":5}] yields one entity with
         * title "a" and time 5, while the fields not listed stay null or 0.
         */
        public static List<NoticesEntity> arrayNoticesEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<NoticesEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setNoticeurl(String noticeurl) {
            this.noticeurl = noticeurl;
        }

        public void setAutoid(String autoid) {
            this.autoid = autoid;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public int getState() {
            return state;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getNoticeurl() {
            return noticeurl;
        }

        public String getAutoid() {
            return autoid;
        }
    }
}
