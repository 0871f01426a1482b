/*
 * Carries the metadata for one log block. Fields are boxed so that null means absent:
 * BlockHeadEncoder writes a header item only for each non-null field, so a field left unset is
 * omitted rather than sent as zero.
 */
package com.alnevio.log.protocol.capkgpro;

/**
 * 
 * 数据块头
 * 
 */
public final class BlockHead {

    /** 设备号 **/
    private String sn;
    /** 设备唯一Key **/
    private String devKey;
    /** 发布渠道 **/
    private String channel;
    /** 设备平台 **/
    private Integer plat;
    /** 开发Id **/
    private Integer bigAppId;
    /** 日志版本 **/
    private Double logVer;
    /** 开始时间 **/
    private Long startTs;
    /** 结束时间 **/
    private Long endTs;
    /** 包大小 **/
    private int pckSize;
    /** 协议头大小 **/
    private int headSize;

    public final String getSn() {
        return sn;
    }

    public final String getDevKey() {
        return devKey;
    }

    public final void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    /**
     * The encoder stores each string's UTF-8 byte length in two bytes, so strings must stay under
     * 32768 bytes.
     */
    public final String getChannel() {
        return channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Plat and bigAppId are each encoded as a 4-byte big-endian int.
     */
    public final Integer getPlat() {
        return plat;
    }

    public final void setPlat(Integer plat) {
        this.plat = plat;
    }

    public final Integer getBigAppId() {
        return bigAppId;
    }

    public final void setBigAppId(Integer bigAppId) {
        this.bigAppId = bigAppId;
    }

    /**
     * Encoded as the 8 raw bits from Double.doubleToLongBits, so a reader must convert them back
     * to a double.
     */
    public final Double getLogVer() {
        return logVer;
    }

    public final void setLogVer(Double logVer) {
        this.logVer = logVer;
    }

    /**
     * Start and end times are each encoded as an 8-byte big-endian long.
     */
    public final Long getStartTs() {
        return startTs;
    }

    public final void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    public final Long getEndTs() {
        return endTs;
    }

    public final void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    @Override
    public final String toString() {
        return "BlockHead{" + "sn='" + sn + '\'' + ", devKey='" + devKey + '\'' + ", channel='" + channel + '\'' + ", plat=" + plat + ", bigAppId=" + bigAppId
                + ", logVer=" + logVer + ", startTs=" + startTs + ", endTs=" + endTs + ", pckSize=" + pckSize + ", headSize=" + headSize + '}';
    }
}
