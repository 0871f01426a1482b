/*
 * Holds maintenance state for recharge and withdrawal as two nested entities, each with an int
 * switch plus a title and text for the prompt. The outer class and both nested classes implement
 * Serializable, so an instance can be passed whole through Java serialization. Each nested class
 * also has a static helper that parses a JSON array of itself with Gson.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 
  *
  * @description 充值与提现维护的数据
 */
public class CardMaintainResponse implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 充值维护实体
	 */
    private RechargeEntity recharge;
	/**
	 * 提现维护实体
	 */
    private WithdrawEntity withdraw;
    
    
	/**
	 * Has no SerializedName annotations, so Gson matches the JSON keys maintain, title and content
	 * to the field names exactly.
	 */
	public static class RechargeEntity implements Serializable{
		/**
		 * 充值维护开关
		 */
		private int maintain;
		/**
		 * 充值维护提示标题
		 */
        private String title;
		/**
		 * 充值维护提示文字
		 */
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
    
	public static class WithdrawEntity implements Serializable{
		/**
		 * 提现维护开关
		 */
		private int maintain;
		/**
		 * 提现维护提示标题
		 */
        private String title;
		/**
		 * 提现维护提示文字
		 */
        private String content;

        /**
         * Like the recharge helper, builds a TypeToken for ArrayList<WithdrawEntity> and returns a
         * new list on each call.
         */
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
}
