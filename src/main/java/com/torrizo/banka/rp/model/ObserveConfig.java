package com.torrizo.banka.rp.model;

/**
 * 网银导入服务的地址
 */
public final class ObserveConfig {

	/** 网银导入接口的根地址，不以 / 结尾 */
	public static String observeUrl = "https://www.app.example";
}
