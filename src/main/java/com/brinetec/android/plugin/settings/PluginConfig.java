package com.brinetec.android.plugin.settings;

import android.app.Activity;
import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.brinetec.android.plugin.crypto.CipherUtil;
import com.brinetec.android.plugin.crypto.HashUtil;
import com.brinetec.android.plugin.util.ByteCodec;
import com.brinetec.android.plugin.util.FileUtils;
import com.brinetec.android.plugin.util.PrefsStore;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 插件通用配置接口
 */
public final class PluginConfig {
    /**
     * Mode codes: "00" test, "01" production, "02" development. Any other value is treated like
     * test by the URL, name and host helpers.
     */
    private static String mode; // 00测试 01 生产 02 开发
    private static String host;
    private static String port;
    private static int domainIndex = 0;
    private static int switchCount = 0;
    /**
     * The plug-in server's address ("http://host:port"), used by getServerUrl in place of the one
     * the mode gives; null keeps the mode's address.
     */
    public static String serverBase;

    /**
     * Resets the rotation state so a new configuration always starts on the first domain with no
     * switches counted.
     */
    public static void configure(String mode0, String host0, String port0) {
        mode = mode0;
        host = host0;
        port = port0;

        domainIndex = 0;
        switchCount = 0;
    }

    public static void loadDomainIndex(Context context) {
        String domainIndex0 = null;
        long lastSaveTime0 = 0;
        String lastSaveTime1 = null;

        // Only production persists a domain index. Test and development always start at index 0.
        if ("02".equals(mode) || "00".equals(mode)) {
            domainIndex = 0;

            return;
        }

        domainIndex0 = PrefsStore.getString(context, getPreferencesName(),
                "domainIndex");
        lastSaveTime1 = PrefsStore.getString(context, getPreferencesName(),
                "lastSaveDomainTime");
        if (domainIndex0 != null) {
            // Assumes both keys are written together by saveDomainIndex. A missing or non-numeric
            // time throws NumberFormatException.
            lastSaveTime0 = Long.parseLong(lastSaveTime1);

            // The expiry window is in minutes, with a default of one day (1440). A config value
            // that cannot be read as an int leaves the default.
            int intervalMin = 24 * 60;
            JSONObject config = ConfigStore.getConfig();
            if (config != null && config.has("DnsSwitchTime")) {
                try {
                    intervalMin = config.getInt("DnsSwitchTime");
                } catch (Exception e) {
                }
            }

            long currentTime = new Date().getTime();
            // The product is computed in int, so a window above about 35791 minutes overflows
            // before widening. A saved index older than the window is discarded and index 0 is
            // used.
            if (currentTime - lastSaveTime0 > intervalMin * 60 * 1000) {
                domainIndex = 0;
            } else {
                // The stored index is not checked against the current domain list length.
                domainIndex = Integer.parseInt(domainIndex0);
            }
        } else {
            domainIndex = 0;
        }

        switchCount = 0;
    }

    /**
     * Writes the index and the current time in milliseconds, so loadDomainIndex can later tell
     * whether the index has expired.
     */
    public static void saveDomainIndex(Context context) {
        if ("01".equals(mode)) {
            PrefsStore.putString(context, getPreferencesName(),
                    "domainIndex", "" + domainIndex);
            PrefsStore.putString(context, getPreferencesName(),
                    "lastSaveDomainTime", "" + new Date().getTime());
        }
    }

    /**
     * Returns false once every domain has been tried in this session or outside production. With 3
     * domains, at most 2 switches succeed.
     */
    public static boolean switchDomain() {
        boolean switched = false;

        if ("01".equals(mode)) {
            if (++switchCount < InputDialog.domains.length) {
                domainIndex++;
                // Wraps around, so rotation can start from a restored non-zero index and still
                // visit every domain once.
                if (domainIndex >= InputDialog.domains.length) {
                    domainIndex = 0;
                }
                switched = true;
            }
        }

        return switched;
    }

    public static String getServerUrl() {
        String url = "";

        if ("01".equals(mode)) {
            url = "https://" + getHost();
        } else if ("02".equals(mode)) {
            url = "http://" + getHost();
        } else {
            url = "https://" + getHost();
        }
        if (serverBase != null) {
            url = serverBase;
        }
        url += "/ppi/plugin/itf.do";

        return url;
    }

    /**
     * The name separates stored values per mode, so test and production never share a key or
     * domain index.
     */
    public static String getPreferencesName() {
        String name = "brinetecPreferencesTest";

        if ("01".equals(mode)) {
            name = "brinetecPreferencesPro";
        } else if ("02".equals(mode)) {
            name = "brinetecPreferencesDev";
        }

        return name;
    }

    /**
     * Returns null if the key is absent. A null data object is not caught here and throws.
     */
    public static String getDataString(String key) {
        String value = null;

        try {
            JSONObject dataMap = ConfigStore.getData();
            value = dataMap.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Any failure, including a null config, yields null.
     */
    public static String getConfigString(String key) {
        String value = null;

        try {
            JSONObject configMap = ConfigStore.getConfig();
            value = configMap.getString(key);
        } catch (Exception e) {
        }

        return value;
    }

    public static int getDomainIndex() {
        return domainIndex;
    }

    /**
     * Needs mode set first, since mode.equals throws on null. Creates the directory if it is
     * missing and returns the path either way.
     */
    public static final String getPluginDir(String rootPath) {
        String nextPath;
        if (mode.equals("01")) {
            nextPath = "brinetecPluginPro";
        } else if (mode.equals("02")) {
            nextPath = "brinetecPluginDev";
        } else {
            nextPath = "brinetecPluginTest";
        }
        String pluginPath = rootPath + File.separator + nextPath;

        File targetFile = new File(pluginPath);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        return pluginPath;
    }

    /**
     * 获取data的解密密钥
     */
    private static byte[] getDataKey(Context context) throws Exception {
        // The 24-byte key is created once per preferences name and reused, so data written earlier
        // stays decryptable.
        byte[] des_key = null;
        String dataKey = PrefsStore.getString(context,
                getPreferencesName(), "DataKey");
        if (dataKey == null) {
            des_key = generateRandomKey();
            dataKey = ByteCodec.encode(des_key);
            PrefsStore.putString(context, getPreferencesName(),
                    "DataKey", dataKey);
        } else {
            des_key = ByteCodec.decode(dataKey);
        }

        return des_key;
    }

    /**
     * 加载并校验数据文件，校验失败时使用内置密钥重建
     */
    public static void syncData(Context context) throws Exception {
        String dataPath = ConfigStore.getDataPath();
        String hashPath = ConfigStore.getHashPath();
        byte[] des_key = getDataKey(context);

        byte[] plain = null;
        // Rebuilds the defaults when either file is missing, decryption returns null, or the
        // stored digest differs from the decrypted content.
        if (FileUtils.exists(dataPath) && FileUtils.exists(hashPath)) {
            plain = CipherUtil.decrypt(des_key, FileUtils.readBytes(dataPath));
            if (plain == null) {
                plain = saveDefaultKeys(dataPath, hashPath, des_key);
            } else {
                byte[] oldHash = FileUtils.readBytes(hashPath);
                byte[] newHash = HashUtil.digest(plain);
                if (oldHash == null
                        || newHash == null
                        || oldHash.length != newHash.length) {
                    plain = saveDefaultKeys(dataPath, hashPath, des_key);
                } else {
                    // Digests are compared byte by byte, since arrays have no value equality.
                    boolean match = true;
                    for (int i = 0; i < newHash.length; i++) {
                        if (oldHash[i] != newHash[i]) {
                            match = false;
                            break;
                        }
                    }

                    if (!match) {
                        plain = saveDefaultKeys(dataPath, hashPath, des_key);
                    }
                }
            }
        } else {
            plain = saveDefaultKeys(dataPath, hashPath, des_key);
        }
        JSONObject dataObject = NBSJSONObjectInstrumentation.init(new String(plain, "utf-8"));

        // A fresh config key every sync means strings from encryptString are only valid until the
        // next sync.
        byte[] config_key = generateRandomKey();
        ConfigStore.setData(dataObject);
        ConfigStore.setConfigKey(config_key);
    }

    /**
     * 生成24字节的随机密钥
     */
    private static byte[] generateRandomKey() {
        // 24 bytes from SecureRandom, with each nextInt(256) value narrowed to one byte.
        byte[] key = new byte[24];
        int i = 0;
        SecureRandom random = new SecureRandom();
        while (i < key.length) {
            key[i] = (byte) random.nextInt(256);
            i++;
        }
        return key;
    }

    private static String getHost() {
        String host0 = "";

        if ("01".equals(mode)) {
            host0 = InputDialog.domains[domainIndex];
        } else if ("02".equals(mode)) {
            // Port "80" is left off, so the URL uses the HTTP default.
            host0 = host + ("80".equals(port) ? "" : ":" + port);
        } else {
            host0 = "testmobile.example";
        }

        return host0;
    }

    /**
     * 将内置默认公钥加密写入数据文件，并写入其摘要文件
     */
    private static byte[] saveDefaultKeys(String dataPath, String hashPath,
                                          byte[] key) throws IOException {
        String dataContent = "{\"PinPKey\":\"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJ1fKGMV\\/yOUnY1ysFCk0yPP4bfOolC\\/nTAyHmoser+1yzeLtyYsfitYonFIsXBKoAYwSAhNE+ZSdXZs4A5zt4EKoU+T3IoByCoKgvpCuOx8rgIAqC3O\\/95pGb9n6rKHR2sz5EPT0aBUUDAB2FJYjA9Sy+kURxa52EOtRKolSmEwIDAQAB\",\"PinPKeyIndex\":\"1\",\"CommPKey\":\"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDS4TageE+BMTBTsq\\/fayJZBY6p9jMe3TLBhGJag2dP+vVOJxWwT2guucBMvM+z29d1CIc3LKVbxcO9wF3UBgLbw5F4LpNUeG+KmHyeH\\/qwVWIu13dCsrvqOzUvsJlA9zVA9YVvvCaCfTIHfd\\/bU5KDQeIJpnwYvm5LNCZOFEITFwIDAQAB\",\"CommPKeyIndex\":\"1\"}";
        byte[] plain = dataContent.getBytes("utf-8");
        byte[] data = CipherUtil.encrypt(key, plain);
        // The digest comes from the plaintext, matching the check in syncData.
        FileUtils.writeBytes(hashPath, HashUtil.digest(plain));
        FileUtils.writeBytes(dataPath, data);

        return plain;
    }

    /**
     * Returns null on any failure, including when no config key has been set yet.
     */
    public static String encryptString(String content) {
        String encrypted = null;
        try {
            encrypted = ByteCodec.encode(CipherUtil.encrypt(
                    ConfigStore.getConfigKey(), content.getBytes("utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    /**
     * Only the listed keys are copied, each stored as a string even if sent as a number, then the
     * whole config is written in plain UTF-8.
     */
    public static void updateConfig(JSONObject json) throws IOException,
            JSONException {
        JSONObject configuration = ConfigStore.getConfig();
        String output_path = ConfigStore.getConfigPath();

        if (json.has("GetLBS")) {
            configuration.put("GetLBS", json.getString("GetLBS"));
        }
        if (json.has("LbsTime")) {
            configuration.put("LbsTime", json.getString("LbsTime"));
        }
        if (json.has("PhotoSize")) {
            configuration.put("PhotoSize", json.getString("PhotoSize"));
        }
        if (json.has("SoundTime")) {
            configuration.put("SoundTime", json.getString("SoundTime"));
        }
        if (json.has("SmsNumber")) {
            configuration.put("SmsNumber", json.getString("SmsNumber"));
        }
        if (json.has("SmsPattern")) {
            configuration.put("SmsPattern", json.getString("SmsPattern"));
        }
        if (json.has("IsFetchSms")) {
            configuration.put("IsFetchSms", json.getString("IsFetchSms"));
        }
        if (json.has("ClientTradeOutTime")) {
            configuration.put("ClientTradeOutTime",
                    json.getString("ClientTradeOutTime"));
        }
        if (json.has("ClientPayOutTime")) {
            configuration.put("ClientPayOutTime",
                    json.getString("ClientPayOutTime"));
        }
        if (json.has("DnsSwitchTime")) {
            configuration.put("DnsSwitchTime",
                    json.getString("DnsSwitchTime"));
        }

        byte[] output = null;
        String json_string = !(configuration instanceof JSONObject) ? configuration
                .toString()
                : NBSJSONObjectInstrumentation
                .toString((JSONObject) configuration);
        output = json_string.getBytes("utf-8");
        FileUtils.writeBytes(output_path, output);
    }

    public static void updateKeys(JSONObject json, Context context)
            throws Exception {
        JSONObject configuration = ConfigStore.getData();
        String output_path = ConfigStore.getDataPath();
        String hash_path = ConfigStore.getHashPath();
        if (json.has("CommPKeyIndex")) {
            configuration.put("CommPKeyIndex",
                    json.getString("CommPKeyIndex"));
        }
        if (json.has("CommPKey")) {
            configuration.put("CommPKey", json.getString("CommPKey"));
        }

        if (json.has("PinPKeyIndex")) {
            configuration.put("PinPKeyIndex",
                    json.getString("PinPKeyIndex"));
        }
        if (json.has("PinPKey")) {
            configuration.put("PinPKey", json.getString("PinPKey"));
        }

        byte[] output = null;
        byte[] key = getDataKey(context);
        String json_string = !(configuration instanceof JSONObject) ? configuration
                .toString()
                : NBSJSONObjectInstrumentation
                .toString((JSONObject) configuration);
        byte[] plain = json_string.getBytes("utf-8");
        output = CipherUtil.encrypt(key, plain);
        // The hash and the ciphertext are written together so the next syncData check passes. If
        // the second write is interrupted, the check fails and the defaults are restored.
        FileUtils.writeBytes(hash_path, HashUtil.digest(plain));
        FileUtils.writeBytes(output_path, output);
    }

    /**
     * Each deletion is tried on its own so one failure does not stop the rest. The activity is
     * always finished.
     */
    public static void clearCacheAndFinish(Activity activity) {
        try {
            if (FileUtils.exists(InputDialog.photoPath)) {
                FileUtils.delete(InputDialog.photoPath);
                new StringBuilder("成功删除:")
                        .append(InputDialog.photoPath);
            }
        } catch (Exception e) {

        }
        try {
            if (FileUtils.exists(InputDialog.recordPath)) {
                FileUtils.delete(InputDialog.recordPath);
                new StringBuilder("成功删除:")
                        .append(InputDialog.recordPath);
            }
        } catch (Exception e) {

        }
        try {
            if (FileUtils.exists(InputDialog.soundPath)) {
                FileUtils.delete(InputDialog.soundPath);
                new StringBuilder("成功删除:")
                        .append(InputDialog.soundPath);
            }
        } catch (Exception e) {

        }
        try {
            if (FileUtils.exists(InputDialog.cachePath)) {
                FileUtils.delete(InputDialog.cachePath);
                new StringBuilder("成功删除:")
                        .append(InputDialog.cachePath);
            }
        } catch (Exception e) {

        }
        activity.finish();
    }
}
