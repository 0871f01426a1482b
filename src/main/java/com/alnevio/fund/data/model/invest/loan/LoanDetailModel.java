/*
 * Groups a list of loan detail items under a module id and name, read by Gson from modelId,
 * modelName and detail. The id sorts each module into one of three kinds.
 */
package com.alnevio.fund.data.model.invest.loan;

import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <P>
 * 借款详情模块
 * </P>
 */
public class LoanDetailModel {

    @SerializedName("modelId")
    public String id;

    @SerializedName("modelName")
    public String name;

    @SerializedName("detail")
    public List<LoanDetailItem> items;

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<LoanDetailItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * id must be non-null, since equals is called on it. Any id other than "auditAuth" or
     * "creditRecord" counts as normal, so exactly one of isNormal, isAuth and isRecord is true for
     * a given id.
     */
    public boolean isNormal() {
        return !id.equals("auditAuth") && !id.equals("creditRecord");
    }

    public boolean isAuth() {
        return id.equals("auditAuth");
    }

    public boolean isRecord() {
        return id.equals("creditRecord");
    }

    @Override
    public String toString() {
        // For example, id "auditAuth" and name "Audit" give "auditAuth_Audit".
        return id + "_" + name;
    }
}
