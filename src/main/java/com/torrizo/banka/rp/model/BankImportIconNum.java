package com.torrizo.banka.rp.model;

/**
 * 一张卡导入的账单条数：新增、修改和删除
 */
public final class BankImportIconNum {

	private int bankId;
	private int lineId;
	private int cardType;
	private int addCount;
	private int modifyCount;
	private int delCount;

	public final void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public final void setLineId(int lineId) {
		this.lineId = lineId;
	}

	public final void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public final void setAddCount(int addCount) {
		this.addCount = addCount;
	}

	public final void setModifyCount(int modifyCount) {
		this.modifyCount = modifyCount;
	}

	public final void setDelCount(int delCount) {
		this.delCount = delCount;
	}
}
