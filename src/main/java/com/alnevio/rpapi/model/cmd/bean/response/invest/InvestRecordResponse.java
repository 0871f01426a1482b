package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 投资记录列表
 */
public class InvestRecordResponse extends BaseEntity {

    @SerializedName("items")
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public static class ItemsEntity extends BaseEntity {
        @SerializedName("auto_id")
        private long autoId;
        @SerializedName("title")
        private String title;
        @SerializedName("time")
        private String time;
        @SerializedName("amount")
        private double amount;
        @SerializedName("status_code")
        private int statusCode;
        @SerializedName("status")
        private String status;

        public long getAutoId() {
            return autoId;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public double getAmount() {
            return amount;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatus() {
            return status;
        }
    }
}
