/*
 * Collects device, screen, SIM and carrier details into one JSONObject from the AppUtils
 * identifier helpers, Build, DisplayMetrics, a value loaded through BankaPrefs, and the
 * TelephonyManager line number. A JSONException stops the filling, and the partly filled object is
 * still returned.
 */
package com.torrizo.banka.rp.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.torrizo.banka.rp.model.BankaPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 封装了个人获取参数的信息
 * 
 */
public final class DeviceInfoBuilder {

  /**
   * 获取设备信息
   * @param context
   *      Context对象
   * @return
   *      设备信息的JSON对象
   */
  public static JSONObject buildDeviceInfo(Context context) {
    JSONObject deviceInfo = new JSONObject();
    try {
      deviceInfo.put("uuid", AppUtils.getDeviceUuid(context));
      deviceInfo.put("macid", AppUtils.getMacAddress(context));
      // Joins the device model name and the OS release number with a comma.
      deviceInfo.put("system_version", Build.MODEL + "," + Build.VERSION.RELEASE);
      deviceInfo.put("device_token", BankaPrefs.loadBankaValue(context, "gexin_client_id"));  //加入个推功能获取标示clientid
      deviceInfo.put("system_name", "");
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      deviceInfo.put("screen_width", metrics.widthPixels);
      deviceInfo.put("screen_height", metrics.heightPixels);
      deviceInfo.put("model", "android");
      JSONObject carrier = new JSONObject();
      String iccid = AppUtils.getSubscriberId(context);
      carrier.put("allow_voip", 0);
      carrier.put("carrier_name", "");
      // The first three characters of the subscriber id go to "mnc" and the next two go to "mcc".
      // A shorter id leaves the affected field empty instead of throwing; for example, a
      // 4-character id fills "mnc" only.
      carrier.put("mnc", iccid.length() >= 3 ? iccid.substring(0, 3) : "");
      carrier.put("mcc", iccid.length() >= 5 ? iccid.subSequence(3, 5) : "");
      carrier.put("icc", iccid);
      deviceInfo.put("carrier", carrier);
      deviceInfo.put("userMobile", ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number());      
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return deviceInfo;
  }
}
