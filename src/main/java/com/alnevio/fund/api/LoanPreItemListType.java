/*
 * Gson TypeToken for List<LoanPreInfo.LoanPreItemInfo>, so getLoanPreInfo can deserialize the full
 * generic list type.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.loan.LoanPreInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LoanPreItemListType extends TypeToken<List<LoanPreInfo.LoanPreItemInfo>> {

}
