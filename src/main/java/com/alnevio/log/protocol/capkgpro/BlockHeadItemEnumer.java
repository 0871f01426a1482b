/*
 * Defines the header item keys. The id is the single byte that BlockHeadEncoder writes before each
 * item's value, and the tag is a text name for the item. Both parse methods scan every constant
 * and fall back to UNKNOWN (id 0) instead of returning null.
 */
package com.alnevio.log.protocol.capkgpro;

/**
 * 
 * 协议头数据定义
 * 
 */
public enum BlockHeadItemEnumer {

    /** 未知类型 **/
    UNKNOWN("unknown", 0),
    /** 设备唯一标识 **/
    SN("sn", 1),
    /** 设备唯一Key **/
    DEV_KEY("device_key", 2),
    /** 发布渠道 **/
    CHANNEL("channel", 3),
    /** 系统平台 **/
    PLAT("plat", 4),
    /** 开发APPID **/
    BIG_APP_ID("big_app_id", 5),
    /** 日志版本 **/
    LOG_VER("log_ver", 6),
    /** 设备ip **/
    CLIENT_IP("clientIp", 7),
    /** 设备ip所在省 **/
    CLIENT_IP_PROVINCE("clientIpProvince", 8),
    /** 设备ip所在市 **/
    CLIENT_IP_CITY("clientIpCity", 9),
    /** 开始时间 **/
    START_TS("startTs", 10),
    /** 结束时间 **/
    END_TS("endTs", 11);

    /** 键标识 **/
    private String tag;
    /** 键值 **/
    private int id;

    private BlockHeadItemEnumer(String tag, int id) {
        this.tag = tag;
        this.id = id;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return id;
    }

    /**
     * 通过键，获得类型
     * 
     * @param tag
     * @return {@link BlockHeadItemEnumer}
     */
    public static BlockHeadItemEnumer parse(String tag) {
        for (BlockHeadItemEnumer headItem : values()) {
            // The match ignores case, so "SN" and "sn" both give SN; a null tag matches nothing
            // and yields UNKNOWN.
            if (headItem.getTag().equalsIgnoreCase(tag)) return headItem;
        }
        return BlockHeadItemEnumer.UNKNOWN;
    }

    /**
     * 通过键值，获得类型
     * 
     * @param id
     * @return {@link BlockHeadItemEnumer}
     */
    public static BlockHeadItemEnumer parse(int id) {
        for (BlockHeadItemEnumer headItem : values()) {
            // E.g. parse(7) gives CLIENT_IP, while 12 or any negative id gives UNKNOWN.
            if (headItem.getId() == id) return headItem;
        }
        return BlockHeadItemEnumer.UNKNOWN;
    }

}
