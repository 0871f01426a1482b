/*
 * Holds one splash-screen registration activity record, which wraps a ResultEntity, and parses
 * JSON arrays of either type with Gson. Each list parser builds a TypeToken subclass to get the
 * full generic type, because a plain List class would lose the element type.
 */
package com.alnevio.fund.data.model.splash;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 闪屏 - 注册活动信息
 */
public class RegisterActivityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static List<RegisterActivityInfo> arrayRegisterActivityInfoFromData(String str) {

        // The TypeToken subclass keeps ArrayList<RegisterActivityInfo> after erasure, so Gson can
        // build each element from the JSON array in str.
        Type listType = new RegisterActivityInfo$1().getType();

        return new Gson().fromJson(str, listType);
    }

    public static class ResultEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Gson binds by field name by default and no renaming is configured, so these capitalised
         * names are the JSON keys it reads.
         */
        private int State;
        private int AutoId;
        private String PicUrl;
        private String Title;
        private String EntryUrl;

        public void setState(int State) {
            this.State = State;
        }

        public void setAutoId(int AutoId) {
            this.AutoId = AutoId;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setEntryUrl(String EntryUrl) {
            this.EntryUrl = EntryUrl;
        }

        public int getState() {
            return State;
        }

        public int getAutoId() {
            return AutoId;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getEntryUrl() {
            return EntryUrl;
        }

        /**
         * Works like the outer parser, but for a bare array of ResultEntity objects.
         */
        public static List<ResultEntity> arrayResultEntityFromData(String str) {

            Type listType = new RegisterActivityInfo$ResultEntity$1().getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
