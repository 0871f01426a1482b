package com.alnevio.fund.data.model.firend;

import java.util.Comparator;

/**
 * 标签排序: 被贴次数多的在前
 */
public class TagComparator implements Comparator<TagInfo> {

    @Override
    public int compare(TagInfo lhs, TagInfo rhs) {
        return rhs.getCount() - lhs.getCount();
    }
}
