/*
 * Holds a withdrawal confirmation that Gson fills with two amounts and a list of reminder entries,
 * each carrying a remind flag that starts as true. isRemind and getRemainItem scan the list in
 * order for the first entry still flagged, and copyRemind copies flags from a cached earlier
 * response onto entries with the same key. Calling copyRemind before those scans makes them
 * reflect the restored choices instead of the server defaults.
 */
package com.alnevio.rpapi.model.cmd.bean.response.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WithdrawConfirmEntity extends BaseEntity {

    /**
     * fundall : 10000.0
     * platform_pot : 10000.0
     * list : [{"type":0,"content":"提取资金金额权益享权。","priority":0,"title":""},{"type":1,"content":"查看收益权益享权。","priority":1,"title":""},{"type":2,"content":"A社群VIP权益享权。","priority":2,"title":""}]
     */
    @SerializedName(value = "platform_pot")
    private double platformPot;//平台还可金额
    @SerializedName(value = "fundall")
    private double fundall;//提现金额
    @SerializedName(value = "list")
    private List<ListEntity> list;

    public double getPlatformPot() {
        return platformPot;
    }

    public void setPlatformPot(double platformPot) {
        this.platformPot = platformPot;
    }

    public double getFundall() {
        return fundall;
    }

    public void setFundall(double fundall) {
        this.fundall = fundall;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Same scan as getRemainItem, so this is true exactly when getRemainItem returns non-null; a
     * null list or all flags false gives false.
     */
    public boolean isRemind() {
        if (getList() != null) {
            for (ListEntity remain : getList()) {
                if (remain.isRemind()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取第一个需要提醒的条目，没有则返回null
     */
    public ListEntity getRemainItem() {
        if (getList() != null) {
            for (ListEntity remain : getList()) {
                if (remain.isRemind()) {
                    return remain;
                }
            }
        }
        return null;
    }

    /**
     * 还原本地缓存的选择记录
     *
     * @param cacheResponse
     */
    public void copyRemind(WithdrawConfirmEntity cacheResponse) {
        // Nothing to restore into when the fresh list is null or empty.
        if (getList() == null || getList().size() == 0) {
            return;
        }
        for (ListEntity remain : getList()) {
            // Checked for each fresh entry; a null cache, or a cache whose list is null or empty,
            // leaves every flag at its current value.
            if (cacheResponse != null && cacheResponse.getList() != null && cacheResponse.getList().size() != 0) {
                for (ListEntity cacheRemain : cacheResponse.getList()) {
                    // Entries are matched by key. A fresh entry without a key is left as is. With
                    // duplicate keys in the cache, the last match wins.
                    if (remain.getKey() != null && remain.getKey().equals(cacheRemain.getKey())) {
                        remain.setRemind(cacheRemain.isRemind());
                    }
                }
            }
        }
    }


    public static class ListEntity {
        /**
         * content : 提取资金金额权益享权。
         * priority : 0
         * type : 0
         */
        @SerializedName(value = "content")
        private String content;
        @SerializedName(value = "priority")
        private int priority;
        @SerializedName(value = "type")
        private int type;
        /**
         * Match key for copyRemind; entries without one, like those in the sample list above,
         * never receive a cached flag.
         */
        @SerializedName(value = "key")
        private String key;
        /**
         * ListEntity has an implicit no-arg constructor, so Gson runs this initializer and entries
         * whose JSON lacks remind stay true.
         */
        @SerializedName(value = "remind")
        private boolean remind = true;//是否提醒

        /**
         * Same TypeToken parsing as the addition list parser, producing ListEntity items; a null
         * input returns null.
         */
        public static List<ListEntity> arrayListEntityFromData(String str) {
            Type listType = new TypeToken<ArrayList<ListEntity>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }

        public boolean isRemind() {
            return remind;
        }
    }
}
