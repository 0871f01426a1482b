package com.brinetec.android.plugin.settings;

import com.brinetec.android.plugin.util.FileUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONObject;

/*
 * 插件运行数据: the key data, the configuration, the session's config key and the file paths
 */
public final class ConfigStore {
    private static String pluginDir;
    private static JSONObject data;
    private static JSONObject config;
    private static byte[] configKey;

    /**
     * Sets the plug-in directory (PluginConfig.getPluginDir) and loads the configuration that
     * PluginConfig.updateConfig last wrote there; an unreadable one starts empty.
     */
    public static void init(String dir) {
        pluginDir = dir;
        InputDialog.photoPath = dir + File.separator + "photo.jpg";
        InputDialog.recordPath = dir + File.separator + "record.dat";
        InputDialog.soundPath = dir + File.separator + "sound.amr";
        InputDialog.cachePath = dir + File.separator + "cache";
        config = new JSONObject();
        try {
            if (FileUtils.exists(getConfigPath())) {
                config = NBSJSONObjectInstrumentation.init(new String(FileUtils.readBytes(getConfigPath()), "utf-8"));
            }
        } catch (Exception e) {
        }
    }

    public static String getDataPath() {
        return pluginDir + File.separator + "data.dat";
    }

    public static String getHashPath() {
        return pluginDir + File.separator + "data.hash";
    }

    public static String getConfigPath() {
        return pluginDir + File.separator + "config.json";
    }

    public static JSONObject getData() {
        return data;
    }

    public static void setData(JSONObject data0) {
        data = data0;
    }

    public static JSONObject getConfig() {
        return config;
    }

    public static byte[] getConfigKey() {
        return configKey;
    }

    public static void setConfigKey(byte[] key) {
        configKey = key;
    }
}
