package com.alnevio.fund.data.model.invest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 取现前的资金信息与提醒列表
 */
public class FundInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private double fundall;
    @SerializedName("platform_pot")
    private double platformPot;
    private List<ListEntity> list;

    /**
     * 取现前是否需要确认: 还没有资金信息, 或有未关闭的提醒时需要
     */
    public static boolean isQuXianConfirm(FundInfo info) {
        if (info == null || info.list == null) {
            return true;
        }
        for (ListEntity entity : info.list) {
            if (entity.isRemind()) {
                return true;
            }
        }
        return false;
    }

    public void setFundall(double fundall) {
        this.fundall = fundall;
    }

    public void setPlatformPot(double platformPot) {
        this.platformPot = platformPot;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * 一条取现提醒
     */
    public static class ListEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String key;
        private String content;
        private double priority;
        private boolean remind = true;

        public static List<ListEntity> arrayListEntityFromData(String str) {
            return new Gson().fromJson(str, new TypeToken<ArrayList<ListEntity>>() {
            }.getType());
        }

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }

        public double getPriority() {
            return priority;
        }

        public boolean isRemind() {
            return remind;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }
    }
}
