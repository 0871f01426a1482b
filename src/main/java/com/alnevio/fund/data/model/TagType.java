package com.alnevio.fund.data.model;

/**
 * 标签类型
 */
public class TagType {

    /**
     * 身分
     */
    public static final int TAG_SHENFEN = 1;
    /**
     * 特点
     */
    public static final int TAG_TEDIAN = 2;
    /**
     * 性格
     */
    public static final int TAG_XINGGE = 3;
    /**
     * 职业
     */
    public static final int TAG_ZHIYE = 4;
    /**
     * 自定义
     */
    public static final int TAG_CUSTOM = 5;

}
