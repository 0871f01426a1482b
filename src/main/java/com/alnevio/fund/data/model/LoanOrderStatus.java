package com.alnevio.fund.data.model;

/**
 * Order status codes, held as strings so they can be compared against server text with equals.
 */
public class LoanOrderStatus {
	
	public static String INAUDING= "1";//审核中
	public static String PASS = "2";//审核通过
	public static String REJECT = "3";//审核拒绝
	/**
	 * Both "4" and "7" are labelled as repaying; they are separate codes and must not be merged.
	 */
	public static String INREFUND = "4";//还款中
	public static String REFUNDOVER = "5";//已还款
	
	public static String LENDING = "6";// 放款中
	public static String PAYING = "7";// 还款中
	public static String DELAY = "8";// 已逾期
	public static String CANOTPAY = "9";// 已立即还款
	
	
}
