package com.brinetec.android.plugin.settings;

/*
 * 插件服务器域名与临时文件路径
 */
final class InputDialog {
    /**
     * Production server domains, tried in this order by PluginConfig.switchDomain.
     */
    static final String[] domains = {"mobile.example", "mobile2.example", "mobile3.example"};
    /**
     * Files the plug-in may leave behind, set by ConfigStore.init and removed by
     * PluginConfig.clearCacheAndFinish.
     */
    static String photoPath;
    static String recordPath;
    static String soundPath;
    static String cachePath;
}
