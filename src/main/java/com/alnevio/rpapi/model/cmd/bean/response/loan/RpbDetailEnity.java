/*
 * Gson model for a detail module: an id, a name and its list of LoanDetailItem rows. Three checks
 * sort the module into one of three kinds by comparing the id to two fixed strings.
 */
package com.alnevio.rpapi.model.cmd.bean.response.loan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpbDetailEnity {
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

    public boolean isNormal() {
        // True for any id other than the two special ones; id must be set, since equals is called
        // on it.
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
        return id + "_" + name;
    }
}
