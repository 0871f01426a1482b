/*
 * Serializable wrapper around a list of RpDiscoverInfo; getList and setList pass the same list
 * reference through with no copy or null check.
 */
package com.alnevio.fund.data.model.rppay;

import java.io.Serializable;
import java.util.List;

public class RpDiscoverListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<RpDiscoverInfo> mList;

    public List<RpDiscoverInfo> getList() {
        return mList;
    }

    public void setList(List<RpDiscoverInfo> mList) {
        this.mList = mList;
    }
}
