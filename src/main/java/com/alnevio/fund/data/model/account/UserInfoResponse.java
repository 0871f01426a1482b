/*
 * Standalone response model with its own code, msg and a nested UserEntity, parsed from JSON with
 * Gson; it does not extend BaseHttpResponse. The static helpers turn a JSON array string into a
 * list of either the outer response or bare UserEntity records. Each helper uses a fresh default
 * Gson and a TypeToken for the element type.
 */
package com.alnevio.fund.data.model.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse implements Serializable {

    private static final long serialVersionUID = -8216392293502879056L;

    private int code;
    private String msg;
    /**
     * The field name starts with a capital U, and default Gson matches field names as written, so
     * the JSON key must be exactly "User" for this to fill.
     */
    private UserEntity User;

    /**
     * TypeToken keeps ArrayList<UserInfoResponse> at runtime so each array element becomes this
     * class, not a map; a null or empty string yields null and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static List<UserInfoResponse> arrayUserInfoResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<UserInfoResponse>>() {
        }.getType();

        return (List<UserInfoResponse>) new Gson().fromJson(str, listType);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUser(UserEntity User) {
        this.User = User;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserEntity getUser() {
        return User;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; its snake_case field names
     * carry no SerializedName, so they must match the JSON keys as written.
     */
    public static class UserEntity {

        private int user_id;
        private int sex;
        private String mobile;
        private String display_name;
        private int status;
        /**
         * Times stay as the strings received; nothing here parses them.
         */
        private String create_time;
        private String last_modify_time;
        private String user_name;
        /**
         * These flags are ints, so a missing key reads as 0 and any number the JSON sends is kept.
         */
        private int is_auto_receive_mail;
        private int is_auto_receive_olinebank;

        public static List<UserEntity> arrayUserEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<UserEntity>>() {
            }.getType();

            return (List<UserEntity>) new Gson().fromJson(str, listType);
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setLast_modify_time(String last_modify_time) {
            this.last_modify_time = last_modify_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setIs_auto_receive_mail(int is_auto_receive_mail) {
            this.is_auto_receive_mail = is_auto_receive_mail;
        }

        public void setIs_auto_receive_olinebank(int is_auto_receive_olinebank) {
            this.is_auto_receive_olinebank = is_auto_receive_olinebank;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLast_modify_time() {
            return last_modify_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getIs_auto_receive_mail() {
            return is_auto_receive_mail;
        }

        public int getIs_auto_receive_olinebank() {
            return is_auto_receive_olinebank;
        }
    }

}
