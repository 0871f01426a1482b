/*
 * Captures ArrayList of PageTwoInfo as a generic type for Gson parsing.
 */
package com.alnevio.fund.data.model.loan;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PageTwoInfoListToken extends TypeToken<ArrayList<InvestHomePageInfo.PageTwoInfo>> {
}
