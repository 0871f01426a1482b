/*
 * Groups stateless static helpers that read device identifiers and package versions from Android
 * system services, show a long toast, open a URI in a viewing activity, and check strings and
 * storage state. Helpers that read possibly-null platform values pass them through nullToEmpty, so
 * callers get an empty string instead of null. DeviceInfoBuilder combines getDeviceUuid,
 * getMacAddress and getSubscriberId into one JSON record.
 */
package com.torrizo.banka.rp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.UUID;

/**
 * 
 * 封装APP中使用过程中的公共方法
 *      1 字符串帮助方法
 *      2 Toast控件的使用
 *      3 设备信息与版本信息的获取
 */
public final class AppUtils {
    
  
    //判断字符串是否为null或空白
    public static boolean isBlank(String str) {
        // Whitespace-only input counts as blank, so "   " returns true, because trim strips every
        // character at or below a space.
        return str == null || str.trim().length() == 0;
    }
    
    /**
     * 弹出消息提示框
     * @param context
     *      Context
     * @param text
     *      要显示的文字内容
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    
    /**
     * 为null时返回空字符串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
    
    /**
     * 获取手机IMSI标识符
     */
    public static String getSubscriberId(Context context) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // A null subscriber id becomes an empty string, which DeviceInfoBuilder relies on before it
      // takes substrings of the result.
      String iccid = nullToEmpty(tm.getSubscriberId());
      return iccid;
    }
    
    
    /**
     * 根据设备标识生成UUID
     */
    public static String getDeviceUuid(Context context) {
      final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      final String tmDevice, tmSerial, androidId;
      // Concatenating with "" turns a null id into the text "null", so the hashCode calls below
      // never see null.
      tmDevice = "" + tm.getDeviceId();
      tmSerial = "" + tm.getSimSerialNumber();
      androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      // The high 64 bits are the sign-extended Android ID hash. In the low 64 bits, the device-id
      // hash fills the top half and the SIM serial hash is ORed in. That serial hash is
      // sign-extended, so a negative value sets every bit of the top half.
      UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
      String deviceId = deviceUuid.toString();
      return deviceId;
    }

    /**
     * 获取手机MAC地址
     */
    public static String getMacAddress(Context context) {
      WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      WifiInfo wifiInfo = wm.getConnectionInfo();
      // A null connection info yields a null address here, which nullToEmpty then turns into an
      // empty string.
      String macId = wifiInfo == null ? null : wifiInfo.getMacAddress();
      return nullToEmpty(macId);
    }
    
    /**
     * 根据URL打开对应的浏览器
     * @param context
     * @param url
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Parse or start failures, such as no activity able to handle the URI, are printed and
        // swallowed, so the caller gets no signal.
        try{
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            context.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    //获取版本信息
    public static  String getAppVersionName(Context context) {
      // Stays empty when the app's own package cannot be found; otherwise versionName is returned
      // as it is.
      String version = "";
      PackageManager manager = context.getPackageManager();
      try {
          PackageInfo info = manager.getPackageInfo(context.getPackageName(), 16384);
          version = info.versionName;
      }catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      
      return version;
    }
    
    /**
     * 是否发现SDcard
     */
    public static boolean isSdCardMounted() {
        // Only the writable mounted state counts as true; read-only, removed or unmounted storage
        // gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * 比较版本信息
     * @param context
     * @param packageName	包名
     * @param targetVersion  版本信息
     * @return 已安装版本不低于目标版本时为true，未安装时为false
     */
    public static boolean isVersionAtLeast(Context context, String packageName, String targetVersion) {
    	boolean ret = false;
    	PackageManager pm = context.getPackageManager();
    	try {
    		PackageInfo info = pm.getPackageInfo(packageName, 0);
    		String installedVersion = info.versionName;
    		// Dots are stripped and the digits are compared as one integer. For example, "2.3.1"
    		// becomes 231 and "2.3.0" becomes 230, so 231 >= 230 gives true.
    		String installedDate = installedVersion.replace(".", "");
    		String targetDate = targetVersion.replace(".", "");
			// Only NameNotFoundException is caught, so a version string that is not numeric makes
			// Integer.parseInt throw NumberFormatException to the caller.
			ret = Integer.parseInt(installedDate) >= Integer.parseInt(targetDate);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	// Remains false when the package is not installed.
    	return ret;
    }
}
