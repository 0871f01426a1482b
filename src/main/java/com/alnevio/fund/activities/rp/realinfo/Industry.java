/*
 * Fixed list of industries, each with an integer code equal to its declaration order (0 to 11) and
 * a display description. A lookup from code to constant serves the real-info form and the industry
 * picker.
 */
package com.alnevio.fund.activities.rp.realinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 行业
 */
public enum Industry {

	Industry0(0, "IT互联网"),
	Industry1(1, "学生"),
	Industry2(2, "商贸零售"),
	Industry3(3, "金融"),
	Industry4(4, "房地产"),
	Industry5(5, "制造业"),
	Industry6(6, "医疗教育"),
	Industry7(7, "机关事业单位"),
	Industry8(8, "城市服务业"),
	Industry9(9, "广告传媒"),
	Industry10(10, "其他行业"),
	Industry11(11, "兼职(无业)");
	
	/**
	 * The keys are the codes 0 to 11. IndustryActivity reads rows from this map by position, so
	 * the keys must stay contiguous from 0.
	 */
	public static Map<Integer, Industry> INDUSTRY_MAP;
	
	static {
	    INDUSTRY_MAP = new HashMap<Integer, Industry>();
	    INDUSTRY_MAP.put(0, Industry0);
	    INDUSTRY_MAP.put(1, Industry1);
	    INDUSTRY_MAP.put(2, Industry2);
	    INDUSTRY_MAP.put(3, Industry3);
	    INDUSTRY_MAP.put(4, Industry4);
	    INDUSTRY_MAP.put(5, Industry5);
	    INDUSTRY_MAP.put(6, Industry6);
	    INDUSTRY_MAP.put(7, Industry7);
	    INDUSTRY_MAP.put(8, Industry8);
	    INDUSTRY_MAP.put(9, Industry9);
	    INDUSTRY_MAP.put(10, Industry10);
	    INDUSTRY_MAP.put(11, Industry11);
	}
	
	/**
	 * Returns null for a code that is not in the map, such as the -1 that means no industry was
	 * chosen.
	 */
	public static Industry getIndustryByCode(int code) {
	    return INDUSTRY_MAP.get(code);
	}
	
	private Industry(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private int code;
	
	private String desc;

    public int getCode() {
        return code;
    }

    /**
     * Changes the code of this shared constant but not its key in INDUSTRY_MAP.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
	
}
