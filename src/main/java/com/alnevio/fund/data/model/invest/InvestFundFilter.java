package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

/**
 * 资金流水的筛选项
 */
public class InvestFundFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<FilterInfo> filterList;

    public InvestFundFilter(List<FilterInfo> filterList) {
        this.filterList = filterList;
    }

    public static class FilterInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        public String name;
        public int type;
    }
}
