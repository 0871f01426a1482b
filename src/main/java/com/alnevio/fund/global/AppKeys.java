package com.alnevio.fund.global;

/**
 * 第三方 key
 */
public final class AppKeys {
    /** 分享app ID */
    public static String shareAppId = "YOUR_SHARE_APP_ID";

    /** QQ app id */
    public static String qqAppId = "YOUR_QQ_APP_ID";

    /** 微信 app id */
    public static String wxAppId = "YOUR_WX_APP_ID";

    /** 微博 app key */
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";

    /** 是否打开debug 模式 <font color="red">DEBUG MODE</font> */
    public static boolean debugMode = false;

    /** 是否打开测试模式 */
    public static boolean testMode = false;
}
