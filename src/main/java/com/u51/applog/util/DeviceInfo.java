/*
 * Gathers telephony, build, Wi-Fi, root and screen details into public static fields that other
 * code reads after collect has run. collect fills the fields in a fixed order inside one try
 * block. An exception part way through leaves the remaining fields at their initial or earlier
 * values. The rooted flag comes from isRooted first, then from a scan of common directories.
 */
package com.u51.applog.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.u51.applog.AppConfig;

import java.io.File;

/**
 * 设备信息
 */
public final class DeviceInfo {

    /**
     * These defaults stay until collect assigns them; the telephony getters can return null, and
     * that null is stored as is.
     */
    public static String imei = "";
    public static String imsi = "";
    public static String model = "";
    public static String brand = "";
    public static String phoneNumber = "";
    public static String softwareVersion;

    public static boolean rooted = false;
    public static String screenSize = "";
    public static String channel = "";


    public static String macAddress = "";
    public static String type = "";
    public static String sdk = "";
    public static String os = "";

    public static String networkCountryIso = "";
    public static String networkOperator = "";
    public static String networkOperatorName = "";

    public static int state = -1;


    public static void collect(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            imsi = telephonyManager.getSubscriberId();
            model = android.os.Build.MODEL; // 手机型号
            brand = android.os.Build.BRAND;// 手机厂商
            phoneNumber = telephonyManager.getLine1Number();
            softwareVersion = telephonyManager.getDeviceSoftwareVersion();

            networkCountryIso = telephonyManager.getNetworkCountryIso();
            networkOperator = telephonyManager.getNetworkOperator();
            networkOperatorName = telephonyManager.getNetworkOperatorName();

            // Copies AppConfig.deviceId as it stands when collect runs.
            channel = AppConfig.deviceId;

            // 检查root权限
            boolean suFound = isRooted();
            // The directory scan runs only when isRooted returns false, and the first directory
            // that holds an su file ends the search.
            if (!suFound) {
                // 在常见目录中查找su文件
                String[] suDirs = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/",
                        "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
                for (String dir : suDirs) {
                    if (new File(dir + "su").exists()) {
                        suFound = true;
                        break;
                    }
                }
            }
            rooted = suFound;

            // 其他信息
            type = Build.MODEL;
            sdk = Build.VERSION.SDK;
            os = Build.VERSION.RELEASE;
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();

            // 分辩率
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                int width = act.getWindowManager().getDefaultDisplay().getWidth();
                int height = act.getWindowManager().getDefaultDisplay().getHeight();
                screenSize = height + "*" + width;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when exec throws. Once the which command starts, the process is destroyed
     * without reading its output and true is returned.
     */
    private static boolean isRooted() {
        Process process;
        try {
            process = Runtime.getRuntime().exec("/system/xbin/which su");
        } catch (Exception e) {
            return false;
        }
        if (process != null) {
            try {
                process.destroy();
            } catch (Exception e) {
                // ignore
            }
        }
        return true;
    }
}
