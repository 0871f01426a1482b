/*
 * Keeps the log component's process-wide settings in static fields: endpoints, credentials, device
 * and app identity, and the last reported location. applyOptions first fills the identity fields
 * from the device and the package manager. It then overrides any field for which the LogOptions
 * holds a non-empty value, so it has to run before these fields are read. When the telephony id is
 * empty, the device id comes from a UUID cached in a file, so later runs reuse it.
 * isNetworkAvailable is a standalone check that runs before uploads.
 */
package com.u51.applog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.u51.applog.util.StringUtils;
import com.u51.applog.util.UserSession;
import com.u51.applog.writer.FileLogWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.http.conn.ssl.AbstractVerifier;

public final class AppConfig {

	/**
	 * Reset to null on every applyOptions call.
	 */
	public static AbstractVerifier sslVerifier = null;

	/**
	 * The defaults below stay in effect unless applyOptions receives a non-empty replacement.
	 */
	public static String timeServicePath = "/service/sys/get_sysdate.ashx";

	public static String baseUrl = "https://api.example";

	/**
	 * 文本日志上传的地址
	 */
	public static String logUploadUrl = "https://log.example/applog/log/action/up.ashx";

	/**
	 * 二进制文件上传的地址
	 */
	public static String binaryUploadUrl = "https://log.example/applog/log/action/binaryup.ashx";

	/**
	 * 用户key
	 */
	public static String userKey = "";

	public static String appSecret = "";

	public static String appKey = "";

	public static long serverTimeOffset = 0;

	public static String deviceId = "";

	public static String appVersion = "";

	public static String umengChannel = "";

	public static String osType = "";
	public static String sdkType = "";

	/**
	 * Last coordinates passed to AppLog.logWithLocation; each such call overwrites them and
	 * nothing here resets them.
	 */
	public static double latitude = 0.0d;
	public static double longitude = 0.0d;

	/**
	 * Device-derived values are set first so that options can override them: a deviceId of "abc"
	 * replaces the telephony or UUID id, while an empty one keeps it. URLs and keys are only ever
	 * replaced, so the defaults or values from an earlier call survive a null options.
	 */
	public static void applyOptions(Context context, LogOptions options) {
		AppConfig.sslVerifier = null;
		UserSession.refreshSession(context);

		deviceId = nullToEmpty(loadDeviceId(context));
		appVersion = readVersionName(context);
		umengChannel = nullToEmpty(readChannel(context));
		osType = "1";
		sdkType = "2";
		if (options != null) {
			if (!TextUtils.isEmpty(options.getBaseUrl())) {
				baseUrl = options.getBaseUrl();
			}
			if (!TextUtils.isEmpty(options.getTimeServicePath())) {
				timeServicePath = options.getTimeServicePath();
			}
			if (!TextUtils.isEmpty(options.getLogUploadUrl())) {
				logUploadUrl = options.getLogUploadUrl();
			}
			if (!TextUtils.isEmpty(options.getBinaryUploadUrl())) {
				binaryUploadUrl = options.getBinaryUploadUrl();
			}
			if (!TextUtils.isEmpty(options.getUserKey())) {
				userKey = options.getUserKey();
			}
			if (!TextUtils.isEmpty(options.getAppSecret())) {
				appSecret = options.getAppSecret();
			}
			if (!TextUtils.isEmpty(options.getChannel())) {
				// The channel option becomes the default log file name. Only FileLogWriter
				// instances constructed afterwards pick it up, and AppLog.init applies options
				// before it creates its writer.
				FileLogWriter.defaultFileName = options.getChannel();
			}
			if (!TextUtils.isEmpty(options.getDeviceId())) {
				deviceId = options.getDeviceId();
			}
			if (!TextUtils.isEmpty(options.getAppVersion())) {
				appVersion = options.getAppVersion();
			}
			if (!TextUtils.isEmpty(options.getUmengChannel())) {
				umengChannel = options.getUmengChannel();
			}
			if (!TextUtils.isEmpty(options.getOsType())) {
				osType = options.getOsType();
			}
			if (!TextUtils.isEmpty(options.getSdkType())) {
				sdkType = options.getSdkType();
			}
			// Only a positive interval replaces the session timeout; zero, the unset default,
			// keeps the current one.
			if (options.getDataInterval() > 0) {
				UserSession.sessionTimeout = options.getDataInterval();
			}
		}

	}

	private static String nullToEmpty(String string) {
		if (string == null) {
			return "";
		}
		return string;
	}

	/**
	 * Uses the telephony device id when it is non-empty. Otherwise it reads the first line of a
	 * DeviceId file, or generates a UUID and writes it there. The file sits in an Android folder
	 * on mounted external storage, or else in the cache directory. If the write fails, each call
	 * yields a new UUID.
	 */
	private static String loadDeviceId(Context context) {
		String mId = "";
		if (context == null) {
			mId = "";
		} else {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			mId = nullToEmpty(telephonyManager.getDeviceId());
		}
		if (StringUtils.isEmpty(mId)) {
			File root = null;
			// 判断是否挂载sdcard
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File temp = new File(Environment.getExternalStorageDirectory(),
						"Android");
				if (!temp.exists()) {
					temp.mkdirs();
				}
				root = temp;
			} else {
				File cacheDir = context.getCacheDir();
				if (!cacheDir.exists()) {
					cacheDir.exists();
				}
				root = cacheDir;
			}

			File mCache = new File(root, "DeviceId");

			mId = null;
			if (mCache.exists()) {
				InputStreamReader isr = null;
				BufferedReader br = null;
				try {
					isr = new InputStreamReader(new FileInputStream(mCache));
					br = new BufferedReader(isr);
					mId = br.readLine();
					isr.close();
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (StringUtils.isEmpty(mId)) {
				mId = UUID.randomUUID().toString();
				FileWriter fw = null;
				try {
					fw = new FileWriter(mCache);
					fw.write(mId);
					fw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return mId;
	}

	/**
	 * Returns the channel string from the application's manifest meta-data: null when there is no
	 * meta-data bundle or no such key, and the empty string when the package lookup fails.
	 */
	private static String readChannel(Context context) {
		String channel = "";
		ApplicationInfo appinfo;
		try {
			appinfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			channel = appinfo.metaData == null ? null : appinfo.metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}// channel就是在AndroidManifest.xml中配置的UMENG_CHANNEL的值

		return channel;
	}

	/**
	 * 读取版本号
	 * 
	 * @param context
	 * @return
	 */
	private static String readVersionName(Context context) {
		String version = "";
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			version = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * False for a null context or when there is no active network; otherwise it reports whether
	 * the active network is available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			if (activeNetwork != null)
			{
				return activeNetwork.isAvailable();
			}
		}
		return false;
	}
}
