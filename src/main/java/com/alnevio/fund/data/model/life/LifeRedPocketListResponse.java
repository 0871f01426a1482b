package com.alnevio.fund.data.model.life;

import java.io.Serializable;
import java.util.ArrayList;

public class LifeRedPocketListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageIndex;
    private int pageSize;
    private int totalRecords;
    private ArrayList<LifeRedPocketInfo> list;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public ArrayList<LifeRedPocketInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LifeRedPocketInfo> list) {
        this.list = list;
    }
}
