/*
 * Describes maintenance notices for withdrawal and recharge, one entity each, and each entity
 * holds a maintain flag, a title and content text. Every type offers a static Gson helper that
 * parses a JSON array string into an ArrayList of that type, so a caller can read the whole notice
 * or either part on its own. The two entities have identical fields but stay separate types, so a
 * change to one does not reach the other.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 维护描述
 *
 */
public class InvestWrMaintainInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static List<InvestWrMaintainInfo> arrayInvestWrMaintainInfoFromData(String str) {

        // The anonymous TypeToken subclass captures ArrayList<InvestWrMaintainInfo> at runtime so
        // Gson can build typed elements. Null input yields null, and malformed JSON throws
        // JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<InvestWrMaintainInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Gson fills these from the JSON keys withdraw and recharge, and an absent key leaves the
     * field null.
     */
    private WithdrawEntity withdraw;
    private RechargeEntity recharge;

    public void setWithdraw(WithdrawEntity withdraw) {
        this.withdraw = withdraw;
    }

    public void setRecharge(RechargeEntity recharge) {
        this.recharge = recharge;
    }

    public WithdrawEntity getWithdraw() {
        return withdraw;
    }

    public RechargeEntity getRecharge() {
        return recharge;
    }

    public static class WithdrawEntity implements Serializable {
        /**
         * maintain is a plain int, so a missing key leaves it at 0.
         */
        private int maintain;
        private String title;
        private String content;

        public static List<WithdrawEntity> arrayWithdrawEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<WithdrawEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public void setMaintain(int maintain) {
            this.maintain = maintain;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMaintain() {
            return maintain;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class RechargeEntity implements Serializable {
        private int maintain;
        private String title;
        private String content;

        public static List<RechargeEntity> arrayRechargeEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<RechargeEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public void setMaintain(int maintain) {
            this.maintain = maintain;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMaintain() {
            return maintain;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
