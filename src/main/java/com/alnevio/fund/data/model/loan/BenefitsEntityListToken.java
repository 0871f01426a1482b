/*
 * Captures ArrayList of BenefitsEntity as a full generic type for Gson.
 */
package com.alnevio.fund.data.model.loan;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BenefitsEntityListToken extends TypeToken<ArrayList<InvestHomePageInfo.PageTwoInfo.BenefitsEntity>> {
}
