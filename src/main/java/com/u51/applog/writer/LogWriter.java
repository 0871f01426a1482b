package com.u51.applog.writer;

import java.io.IOException;

/**
 * <p>
 * LogWriter，日志记录器。
 * </p>
 * 
 */
public interface LogWriter {

    /**
     * 打开日志书写通道。
     */
    void open() throws IOException;

    /**
     * 关闭日志系统
     */
    void close() throws IOException;

    /**
     * 写入日志
     *
     * @param refer
     *            模块
     * @param channel
     *            分组
     * @param action
     *            行为分类
     * @param value
     *            附带的一些数据
     * @param operateTime
     *            时间
     * @param latitude
     *            纬度
     * @param longitude
     *            经度
     */
    void write(String refer, String channel, String action, String value, String moplus, long operateTime, double latitude, double longitude);

    /**
     * 获取日志数量
     */
    int getWrittenCount();

    /**
     * 检测当前的writer是否可用
     *
     * @return
     */
    boolean isHealthy();

}
