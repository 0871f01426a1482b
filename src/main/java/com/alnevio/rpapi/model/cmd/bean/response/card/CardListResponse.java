/*
 * Holds the card list and orders it. getBanks sorts the stored list in place with
 * BankCardComparator on every call, and both card lookups read through getBanks, so they scan
 * cards in sorted order. arrayResultEntityFromData parses a JSON array of these responses with a
 * new Gson on each call.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CardListResponse extends BaseEntity {

	/**
	 * 是否支持多卡
	 */
	@SerializedName("supportMultiCard")
	private int supportMultiCard;

	/**
	 * 充值提示文本
	 */
    @SerializedName("rechargeHintText")
    private String rechargeHintText;

	/**
	 * 银行卡列表
	 */
	@SerializedName("banks")
    private List<CardEntity> banks;

    public static List<CardListResponse> arrayResultEntityFromData(
            String str) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<CardListResponse> type,
        // which a plain class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<CardListResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

	public void setSupportMultiCard(int supportMultiCard) {
		this.supportMultiCard = supportMultiCard;
	}

	public void setBanks(List<CardEntity> banks) {
		this.banks = banks;
	}

	public int getSupportMultiCard() {
        return supportMultiCard;
    }

	public List<CardEntity> getBanks() {
		if (banks != null){
			Collections.sort(banks, new BankCardComparator());
		}
		return banks;
	}
	class BankCardComparator implements Comparator<CardEntity>
	{

		@Override
		public int compare(CardEntity bankcardInfo, CardEntity t1) {
			// Sorts by withdraw flag in ascending order, so cards with flag 0 come first. Ties
			// fall back to ascending id: ids 7 and 3 give 4, which places 3 first.
			double withdrwa = bankcardInfo.getWithdraw() - t1.getWithdraw();
			if (withdrwa > 0) {
				return 1;
			} else if (withdrwa < 0) {
				return -1;
			} else {
				// When the left card has type 2 and id -1, this returns Integer.MAX_VALUE, which
				// ranks that card after its tie partner.
				return bankcardInfo.getType() == 2 && bankcardInfo.getId() == -1? Integer.MAX_VALUE : bankcardInfo.getId() - t1.getId();
			}
		}
	}

    @Override
    public String toString() {
        return "ResultEntity{" +
                "supportMultiCard=" + supportMultiCard +
                ", banks=" + banks +
                '}';
    }

	/**
	 * 获取默认卡
	 * */
	public CardEntity getDefaultCardInfo() {

        // The loop never breaks, so when several cards have default 0 the last one in sorted order
        // wins. The result is null if the list is null or no card matches.
        CardEntity cardInfo = null;
        List<CardEntity> banks = getBanks();
        if (banks != null) {
            Iterator<CardEntity> it = banks.iterator();

            while (it.hasNext()) {
                CardEntity tempCardInfo = it.next();
                if (tempCardInfo.getDefaultX() == 0) {
                    cardInfo = tempCardInfo;
                }
            }
        }

        return cardInfo;
	}

	/**
	 * 获取默认提现卡
	 * */
	public CardEntity getWithdrawMainCard() {

		// Same scan as getDefaultCardInfo, but it tests the withdraw flag.
		CardEntity cardInfo = null;
		List<CardEntity> banks = getBanks();
		if (banks != null) {
			Iterator<CardEntity> it = banks.iterator();

			while (it.hasNext()) {
				CardEntity tempCardInfo = it.next();
				if (tempCardInfo.getWithdraw() == 0) {
					cardInfo = tempCardInfo;
				}
			}
		}

		return cardInfo;
	}

	public String getRechargeHintText() {
		return rechargeHintText;
	}

	public void setRechargeHintText(String rechargeHintText) {
		this.rechargeHintText = rechargeHintText;
	}
}
