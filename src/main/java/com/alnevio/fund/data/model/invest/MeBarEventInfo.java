/*
 * Serializable holder for the list of NewbieEventInfo entries shown on the Me tab, with the field
 * mList exposed as getList and setList.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

/**
 * 我tab 对应 界面数据
 *
 */
public class MeBarEventInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    // 分类列表
    private List<NewbieEventInfo> mList;

    public List<NewbieEventInfo> getList() {
        return mList;
    }

    public void setList(List<NewbieEventInfo> mList) {
        this.mList = mList;
    }

}
