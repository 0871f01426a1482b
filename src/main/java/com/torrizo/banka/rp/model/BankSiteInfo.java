package com.torrizo.banka.rp.model;

import java.util.List;

/**
 * 一家银行的名称和客服号码
 */
public final class BankSiteInfo {

	private final String bankName;
	private final List<String> bankNames;

	public BankSiteInfo(String bankName, List<String> bankNames) {
		this.bankName = bankName;
		this.bankNames = bankNames;
	}

	public final String getBankName() {
		return bankName;
	}

	/**
	 * 可选的号码
	 */
	public final List<String> getBankNames() {
		return bankNames;
	}
}
