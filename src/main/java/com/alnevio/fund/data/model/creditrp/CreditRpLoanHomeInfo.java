/*
 * Holds a base limit and two URL strings for one record. Instances are built either from JSON text
 * by the two static Gson factories or field by field through the setters. Gson matches JSON keys
 * to the private field names exactly, so renaming a field makes its key go unread on parse.
 */
package com.alnevio.fund.data.model.creditrp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreditRpLoanHomeInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private double baseLimit;
    private String indexUrl;
    private String loanListUrl;

    /**
     * Parses a JSON array into a list. The anonymous TypeToken subclass keeps the element type
     * that erasure would drop, and the raw List cast only bridges the generic mismatch.
     */
    public static List<CreditRpLoanHomeInfo> arrayCreditRpLoanHomeInfoFromData(String str) {
        return (List) new Gson().fromJson(str, new TypeToken<ArrayList<CreditRpLoanHomeInfo>>() {
        }.getType());
    }

    /**
     * Parses one JSON object. Gson returns null for null input and throws on malformed text.
     */
    public static CreditRpLoanHomeInfo getInfoFromData(String str) {
        return new Gson().fromJson(str, CreditRpLoanHomeInfo.class);
    }

    public void setBaseLimit(double baseLimit) {
        this.baseLimit = baseLimit;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    public void setLoanListUrl(String loanListUrl) {
        this.loanListUrl = loanListUrl;
    }

    public double getBaseLimit() {
        return this.baseLimit;
    }

    public String getIndexUrl() {
        return this.indexUrl;
    }

    public String getLoanListUrl() {
        return this.loanListUrl;
    }
}
