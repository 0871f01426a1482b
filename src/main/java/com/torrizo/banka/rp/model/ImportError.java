package com.torrizo.banka.rp.model;

/**
 * 导入引擎返回的错误：来源、类型和提示
 */
public final class ImportError {

	private int code;
	private int type;
	private String message;

	public final void setCode(int code) {
		this.code = code;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
