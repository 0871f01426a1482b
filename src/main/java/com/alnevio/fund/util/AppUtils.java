/*
 * Static helpers that screens and tasks call for device identification, network checks, opening
 * other apps, market pages, the dialer and in-app H5 pages, MD5 and RSA handling of strings, QR
 * code bitmaps, sampled bitmap decoding and version or build metadata. The class keeps no state of
 * its own. Most methods catch exceptions, print the stack trace and return a fallback such as
 * false, an empty string, null or 0, so callers must check results instead of expecting
 * exceptions. uploadDeviceInfo combines the session user with getMacAddress and getDeviceId.
 * saveQrImage hands work to ImageSaveTask on a new thread and passes it a main-looper Handler, so
 * the result notifiers run on the UI thread.
 */
package com.alnevio.fund.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.activities.invest.InvestMaintainActivity;
import com.alnevio.fund.activities.life.ImproveRPActivity;
import com.alnevio.fund.api.task.InvestPreTask;
import com.alnevio.fund.api.task.SimpleRequestTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestWrMaintainInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

public final class AppUtils {

	/**
	 * 获取DeviceId
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A null id from the telephony service becomes an empty string, so callers such as
		// uploadDeviceInfo never pass null on.
		return StringUtils.nullToEmpty(telephonyManager.getDeviceId());
	}

	/**
	 * 获取mac地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = null;
		// A failure to read the connection info leaves wifiInfo null, and the method then returns
		// an empty string.
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return StringUtils.nullToEmpty(wifiInfo != null ? wifiInfo.getMacAddress() : null);
	}
	
	/**
	 * 启动市场
	 * @param packageName 包名
	 * @return
	 */
	public static boolean openMarket(Activity activity, String packageName) {
		// Returns true only when startActivity did not throw; when no app handles the market: URI,
		// the exception is caught and false is returned.
		boolean isOpen = false;
		try {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			isOpen = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOpen;
	}
	
	/**
	 * 判断网络状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(final Context context) {
		// A null context and a missing active network both give false; otherwise the result is the
		// active network's availability.
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
		
	/** 
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
	 */  
	public static int dpToPx(Context context, int dp) {
		if (context == null)
			return 0;
		// applyDimension returns a float that the cast truncates: at density 1.5, 15 dp is 22.5
		// and becomes 22 px. A null context gives 0.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
	
	/**
	 * 获取设备的ID，没有则生成
	 * @return
	 */
	public static String getOrCreateDeviceId(Context context) {
		File tempFile = null;
		// With mounted external storage the id file sits in an Android folder at the storage root;
		// otherwise it goes in the app cache directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File myDir = new File(Environment.getExternalStorageDirectory(),
					"Android");
			if (!myDir.exists()) {
				myDir.mkdirs();
			}
			tempFile = new File(myDir, "DeviceId");
		} else {
			File dir = context.getCacheDir();
			if (!dir.exists()) {
				dir.exists();
			}
			tempFile = new File(dir, "DeviceId");
		}
		String deviceId = null;
		// Only the first line of the file is read; a read failure leaves deviceId null, so a new
		// id is generated and written over the file.
		if (tempFile.exists()) {
			try {
				InputStreamReader inputReader = new InputStreamReader(
						new FileInputStream(tempFile));
				BufferedReader bufReader = new BufferedReader(inputReader);
				deviceId = bufReader.readLine();
				inputReader.close();
				bufReader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A missing or empty id is replaced by a random UUID and saved. If the write fails, the
		// new UUID is still returned, but the next call will generate a different one.
		if (StringUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			try {
				FileWriter filerWriter = new FileWriter(tempFile);
				filerWriter.write(deviceId);
				filerWriter.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return deviceId;
	}
	
	/** 
	 * 百分比格式化 
	 * @param money
	 * @return 
	 */  
	public static String formatPercent(double money){
		// The percent instance multiplies by 100 and always shows exactly two fraction digits, so
		// 0.0567 formats as 5.67 with the locale's percent sign.
		NumberFormat p = NumberFormat.getPercentInstance();
		p.setMaximumFractionDigits(2);
		p.setMinimumFractionDigits(2);
		String format = "";
		try {
			format = p.format(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return format;
	}
	
	/**
	 * 启动应用，失败则去应用市场
	 * @param packageName 包名
	 * @return 应用是否启动成功
	 */
	public static boolean launchApp(Context context, String packageName) {
		boolean isOpen = false;
		try {
			// 获得该应用程序的启动Intent 
		    PackageManager packageManager = context.getPackageManager();
		    // Any exception while starting the app leads to the market fallback. isOpen stays
		    // false even when the market opens, so the return value reports only the app launch.
		    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		    
		    context.startActivity(intent);
		    isOpen = true;
		} catch (Exception e) {
			e.printStackTrace();
			
			// 启动应用失败，则去应用市场查找
			if (!openMarketPage(context, packageName)) {
				UiHelper.showToast(context, false, "没有安装应用市场");
			}
		}
		return isOpen;
	}
	
	/**
	 * 启动市场
	 * @param packageName 包名
	 * @return
	 */
	private static boolean openMarketPage(Context context, String packageName) {
		boolean isOpen = false;
		try {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
			isOpen = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOpen;
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String text) {
		try {
			// API 11 and later use the content ClipboardManager, older versions the text one; both
			// store the trimmed text, and a null text ends in the swallowed catch.
			if (Build.VERSION.SDK_INT >= 11) {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text.trim());
			} else {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text.trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获得一个字符串的MD5码值
	 * @param str 需转换的字符串
	 * @return MD5码
	 */
	public static String md5(final String str) {
		// str must be non-null. The method returns null when MD5 or UTF-8 is unavailable.
		String md5 = null;
		byte[] b = null;
		try {
			b = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return md5;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return md5;
		}
		StringBuilder hs = new StringBuilder(b.length * 2);
		// Each digest byte becomes two lowercase hex digits, with a zero pad for values below 0x10
		// (0x0A becomes 0a), giving a 32-character result.
		for (byte aB : b) {
			if ((aB & 0x0FF) < 0x10)
				hs.append("0");
			hs.append(Integer.toHexString(aB & 0xFF));
		}
		md5 = hs.toString();
		return md5;
	}
	
	public static void openImproveActivity(Context context) {
		// Only an Activity context starts the screen; any other context is ignored without notice.
		if (context instanceof Activity) {
			Intent intent = new Intent(context, ImproveRPActivity.class);
			context.startActivity(intent);
		}
	}
	
	public static void requestWithUserInfo(Context context, InvestPreTask.ProceedListener listener) {
		// Nothing happens without a context or a logged-in user. The task receives the user id and
		// then the token, in that order.
		if (context == null)
			return;
		UserInfo info = UserSession.getInstance().getUserInfo();
		if (info == null) {
			return;
		}
		InvestPreTask task = new InvestPreTask(context);
		task.setListener(listener);
		task.execute(new String[]{info.getUserId(), info.getToken()});
	}
	
	public static String rsaEncrypt(String s) {
		// Empty input is returned unchanged. An encryption failure returns null, unlike
		// rsaDecrypt, which returns its input on failure.
		if (StringUtils.isEmpty(s))
			return s;
		String content = s;
		try {
			String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB";
			content = RsaUtil.encrypt(key, content);
		} catch (Exception ex) {
			ex.printStackTrace();
			content = null;
		}
		return content;
	}
	
	public static String rsaDecrypt(String s) {
		if (StringUtils.isEmpty(s))
			return s;
		String content = s;
		try {
			
			// The input is read as Base64 and decrypted with PKCS1 padding using the public key
			// parsed by RsaUtil, and the bytes are decoded as UTF-8. Any failure returns the
			// original string.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB";
			PublicKey rsaKey = RsaUtil.parsePublicKey(key);
			cipher.init(Cipher.DECRYPT_MODE, rsaKey);
			byte[] bt = Base64.decode(content, Base64.DEFAULT);
			content = new String(cipher.doFinal(bt),"utf-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return content;
	}
	
	public static void showMaintainNotice(Activity activity, int type) {
		if (activity != null) {
			InvestWrMaintainInfo info = ObjectCache.get(activity, InvestWrMaintainInfo.class);
			boolean showNotice = false;
			String tipMaintain = null;
			String title = null;
			if (info != null) {
				// Type 0 checks the recharge entry and type 1 the withdraw entry; any other type,
				// or a missing cache entry, never shows the notice.
				if (type == 0) {
					// 充值
					InvestWrMaintainInfo.RechargeEntity recharge = info.getRecharge();
					if (recharge != null && recharge.getMaintain() == 1) {
						showNotice = true;
						tipMaintain = recharge.getContent();
						title = recharge.getTitle();
					}
				} else if (type == 1) {
					InvestWrMaintainInfo.WithdrawEntity withdraw = info.getWithdraw();
					if (withdraw != null && withdraw.getMaintain() == 1) {
						showNotice = true;
						tipMaintain = withdraw.getContent();
						title = withdraw.getTitle();
					}
				}

			}
			// A notice opens InvestMaintainActivity with the cached content and title and then
			// finishes the calling activity, so the caller's screen is gone once this returns.
			if (showNotice) {
				Intent it = new Intent();
				it.setClass(activity, InvestMaintainActivity.class);
				it.putExtra("anounment_tips", tipMaintain);
				it.putExtra("anounment_title", title);
				activity.startActivity(it);
				activity.finish();
			}
		}
	}
	
	/**
	 * 异步上传设备信息
	 * @param context
	 *            环境
	 */
	public static void uploadDeviceInfo(final Context context) {
		final UserInfo info = UserSession.getInstance().getUserInfo();
		// Without a session the uid is sent as an empty string. The task parameters are uid, MAC
		// address, device id and the flag Y, in that order.
		String uid = "";
		if (info != null) {
			uid = info.getUserId();
		}
		String macAddress = getMacAddress(context);
		String deviceId = getDeviceId(context);
		SimpleRequestTask simpleRequestTask = new SimpleRequestTask();
		simpleRequestTask.execute(new String[]{uid, macAddress, deviceId, "Y"});
	}
	
	/**
	 * 保存二维码
	 * @param context
	 * @param url
	 * @param fileName
	 */
	public static void saveQrImage(Context context, String url, String fileName){
		// The handler is bound to the main looper so that the notifiers ImageSaveTask posts from
		// its worker thread can show toasts.
		Handler handler = new Handler(Looper.getMainLooper());
		ImageSaveTask runner = new ImageSaveTask(url, fileName, context, handler);
		new Thread(runner).start();
	}
	
	/**
	 * 生成二维码
	 * @param content
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap createQrCode(String content, final int width, final int height){
		try {
			// Null or empty content gives null. Errors are caught as well as exceptions, so an
			// OutOfMemoryError for a large size also ends in null.
			if (content == null || "".equals(content)){
				return null;
			}
			
			// 生成二维码内容的矩阵
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置容错级别
			
			QRCodeWriter multiFormatWriter = new QRCodeWriter();
			
			BitMatrix matrix = multiFormatWriter.encode(
					content, BarcodeFormat.QR_CODE, width, height, hints);
			
			// 生成二维码图片
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000; // 黑色
					} else {
						pixels[y * width + x] = 0xffffffff; // 白色
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}catch (Error e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 打开h5页面
	 * @param activity
	 * @param title
	 * @param url
	 * @param backFinishType
	 * @param urlParam 是否带公共参数
	 * @param flagShare
     */
	public final static void openH5Page(Activity activity, String title, String url, int backFinishType, boolean urlParam, boolean flagShare) {
		// A null activity, title or url makes this a no-op.
		if (activity == null || title == null || url == null)
			return;
		Intent it = new Intent();
		it.setClass(activity, CommH5Activity.class);
		if(urlParam){
			// When urlParam is true, the url goes through HttpHelper.buildUrl with no extra
			// parameters before being passed to the page.
			String content = HttpHelper.buildUrl(url, null);
			it.putExtra("key_url", content);
		}else{
			it.putExtra("key_url", url);
		}
		it.putExtra("title", title);
		it.putExtra("back_key_finish", backFinishType);
		it.putExtra("flagShare", flagShare);
		activity.startActivity(it);
	}
	
	/**
	 * 打开h5页面,不分享
	 * @param activity
	 * @param title
	 * @param url
	 * @param backFinishType
	 * @param urlParam 是否带公共参数
     */
	public final static void openH5Page(Activity activity, String title, String url, int backFinishType, boolean urlParam) {
		// flagShare defaults to false.
		openH5Page(activity, title, url, backFinishType, urlParam, false);
	}
	
	/**
	 * 打开h5页面,带公共参数
	 * @param activity
	 * @param title
	 * @param url
	 * @param backFinishType
     */
	public final static void openH5Page(Activity activity, String title, String url, int backFinishType) {
		// urlParam defaults to true.
		openH5Page(activity, title, url, backFinishType, true);
	}
	
	/**
	 * 计算inSampleSize的值
	 * @param options
	 * @param reqWidth 制定的宽度
	 * @param reqHeight 制定的高度
	 * @return
	 */
	 private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		 	 // 源图片的高度和宽度
			 final int height = options.outHeight;
			 final int width = options.outWidth;
			 int inSampleSize = 1;
			 // The loop doubles inSampleSize while both half dimensions, divided by it, still
			 // exceed the request. For a 2000x1000 source and a 300x200 request the halves are
			 // 1000 and 500; sample 2 gives 500 and 250, both still larger, so it doubles to 4,
			 // where 250 is no longer above 300 and the loop stops. The decode is then 500x250,
			 // not smaller than requested.
			 if (height > reqHeight || width > reqWidth) {
				 // 取实际宽高的一半
				 final int heightRatio = height / 2;
				 final int widthRatio = width / 2;
				 // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
				 // 一定都会大于等于目标的宽和高。
				 while (heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth) {
					 inSampleSize *= 2;
				 }
			 }
			 return inSampleSize;
	}

	/**
	 * 加载制定目标（根据指定的参数和限定宽高）大小的Bitmap对象
	 * @param context
	 * @param preferredConfig
	 * @param w
	 * @param h
	 * @return
	 */
	 public static Bitmap decodeSampledBitmap(Context context, Bitmap.Config preferredConfig,  int w,int h) {
		 // Decodes the fixed rp_splash_bg resource, not a caller-chosen image. A null context or
		 // config gives null.
		 if(context ==null || preferredConfig == null) {
			 return null;
		 }
		 Bitmap src = null;
		// 根据目标加载图片
		 final BitmapFactory.Options options = new BitmapFactory.Options();
		 // 设置true则解码器返回 null(无需Bitmap返回)，但是它可以获得到如：outWidth, outHeight and outMimeType
		 options.inJustDecodeBounds = true;
		 // This first pass only fills outWidth and outHeight, because inJustDecodeBounds is set;
		 // calculateInSampleSize needs them before the real decode.
		 NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.rp_splash_bg, options);
		 // 根据计算出的inSampleSize加载图片
		 options.inSampleSize = AppUtils.calculateInSampleSize(options, w, h);
		 // Actually decode the image.
		 options.inJustDecodeBounds = false;
		 options.inDither = false;
		 // 使用传入的颜色配置
		 options.inPreferredConfig = preferredConfig;
		 try {
			 // An OutOfMemoryError during the full decode is caught and null is returned.
			 src = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.rp_splash_bg, options);
		 } catch (OutOfMemoryError e) {
			 e.printStackTrace();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		 return src;
	}
	
	/**
	 * 获取当前屏幕分辨率级别
	 * 
	 * @param activity
	 * @return 480或720或1080
	 */
	public static String getScreenLevel(Activity activity) {
		String type = "720";
		if (null == activity) {
			type = "720";
		} else {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			// Density buckets: below 2 gives 480, below 3 gives 720, and 3 or more gives 1080, so
			// density 2.75 maps to 720. A null activity also gives 720.
			if (displayMetrics.density < 2) {
				type = "480";
			} else if (displayMetrics.density < 3) {
				type = "720";
			} else if (displayMetrics.density >= 3) {
				type = "1080";
			}
		}
		return type;
	}
	
	/**
	 * 判断程序是否在Debug状态
	 * @param ctx
	 * @return
	 */
	public static boolean isDebuggable(Context ctx) {
		boolean debuggable = false;
		try {
			int flag = ctx.getApplicationInfo().flags;
			if ((flag & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				debuggable = true;
			}
		} catch (Exception  e) {
			e.printStackTrace(); 
		}
		return debuggable;
	}

	/**
	 * 获取版本名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
		String version = "";
		try {
			// A missing package leaves the version name as an empty string; getVersionCode falls
			// back to 0 in the same case.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		PackageManager manager = context.getPackageManager();
		int version = 0;
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取BuildNumber
	 * @param ctx 上下文
	 * @return buildNumber
	 */
	public static String getBuildNumber(Context ctx) {
		String buildNumber = "";
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);
			// Missing manifest meta-data gives an empty string.
			if (appInfo.metaData == null) {
				return buildNumber;
			}
			buildNumber = appInfo.metaData.getString("BUILD_NUMBER");
			// A numeric BUILD_NUMBER is stored as an integer, so getString returns null and getInt
			// is used instead: 123 becomes "123". An absent key also reaches getInt and yields
			// "0".
			if(null ==buildNumber){
				
				int num = appInfo.metaData.getInt("BUILD_NUMBER");
					buildNumber = num+"";
				}
			
			
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return buildNumber;
	}

	/**
	 * 网络类型 0: 无网络, 1: 非 WiFi 网络, 2: WiFi
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			return 0;
		}
		// Every connected type other than Wi-Fi, such as mobile, maps to 1.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
	}

	/**
	 * 确认对话框，点击确定时回调 listener
	 */
	public static void showDialog(Activity activity, DialogInterface.OnClickListener listener) {
		// A finishing activity gets no dialog. The negative button only dismisses; listener runs
		// only on confirm.
		if (activity == null || activity.isFinishing())
			return;
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定继续吗？")
				.setPositiveButton("确定", listener).setNegativeButton("取消", null).show();
	}

	/**
	 * 打开拨号界面
	 */
	public static void call(Activity activity, String phone) {
		try {
			// ACTION_DIAL only opens the dialer with the number filled in and does not place the
			// call. A failure to start it is swallowed.
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
