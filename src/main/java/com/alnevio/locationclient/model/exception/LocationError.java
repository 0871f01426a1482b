/*
 * Lists location result codes with a Chinese message for each; getMsg(int) scans the constants in
 * declaration order and returns the first message whose type matches, or null when none does.
 */
package com.alnevio.locationclient.model.exception;

/**
 * GPS成功：61 <br>
 * 未找到有效定位依据：62 <br>
 * 网络定位失败：63 <br>
 * 定位缓存成功：65 <br>
 * 本地（离线）定位成功：66 <br>
 * 本地（离线）定位失败：67 <br>
 * 本地（离线）定位失败-网络异常：68 <br>
 * 网络定位成功：161 <br>
 * 服务端定位失败：167 <br>
 * KEY参数错误：502 <br>
 * KEY不存在：505 <br>
 * key服务被开发者自己禁用：601 <br>
 * key配置不匹配：602 <br>
 */
@SuppressWarnings("unused")
public enum LocationError {
    GpsSuccess("GPS定位成功", 61),
    CriteriaError("无法获取有效定位依据导致定位失败", 62),
    NetError("网络定位失败", 63),
    CacheError("定位缓存成功", 65),
    OffLineSuccess("离线定位成功", 66),
    OffLineError("离线定位失败", 67),
    OffLineNetworkError("定位失败", 68),
    NetWorkSuccess("网络定位成功", 161),
    ServerError("服务端定位失败", 167),
    KeyError("key参数错误", 502),
    KeyNotExist("key不存在", 505),
    KeyAbort("key服务被开发者自己禁用", 601),
    KeyNotMatch("key配置不匹配", 602);

    private String msg;

    private int type;

    private LocationError(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    /**
     * E.g. getMsg(161) gives "网络定位成功", while getMsg(64) gives null.
     */
    public static String getMsg(int type) {
        for (LocationError locationError : LocationError.values()) {
            if (locationError.getType() == type)
                return locationError.getMsg();
        }
        return null;
    }

    public final String getMsg() {
        return msg;
    }

    /**
     * The setters change the shared constant for the whole process, so later getMsg(int) lookups
     * see the new message or type.
     */
    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
