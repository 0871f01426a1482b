/*
 * Withdrawal result that reuses InvestSuccessResponse unchanged, adding nothing.
 */
package com.alnevio.rpapi.model.cmd.bean.response.withdraw;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;

public class WithdrawResponse extends InvestSuccessResponse {
}
