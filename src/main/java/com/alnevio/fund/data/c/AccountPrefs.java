/*
 * Reads and writes account values in the "account" SharedPreferences file, mostly through SpUtils,
 * with direct editor calls for the Weibo token and for clearing. Plain getters and setters share
 * key names pairwise. The gesture password is encrypted with the logged-in user's id, so it has to
 * be read back while the same user is in the session. The isFirst methods read a flag and set it
 * on the first call, and the login user info is handed to UserInfoStore instead of stored here.
 */
package com.alnevio.fund.data.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.crypto.CipherHelper;
import com.torrizo.banka.rp.model.SpUtils;

/**
 * 提供帐号资料的保存与读取
 */
public final class AccountPrefs{
    /**
     * Public and non-final, and every method reads it at call time, so changing it sends all later
     * reads and writes to another preferences file.
     */
    public static String prefsName = "account";

    static{
        new StringBuilder("static account keeper init()...").append(prefsName);
        Logger.debug();
    }

    public static void setLastName(Context context, String name) {
        SpUtils.putString(context, prefsName, "last_name", name);
    }

    public static String getLastName(Context context) {
        return SpUtils.getString(context, prefsName, "last_name", null);
    }

    public static void setGesturePwd(Context context, String pwd) {
        
    	//使用当前登陆用户的userid作为密钥加密资料
    	UserSession session = UserSession.getInstance();
    	// userInfo is null when no user is in the session; the ternary below then picks a fallback
    	// key instead of calling getUserId.
    	UserInfo userInfo = session.getUserInfo();
    	
        String _pwd = CipherHelper.encrypt(pwd, userInfo != null ? userInfo.getUserId() :"");
        // Only the ciphertext is stored, never the plain gesture.
        SpUtils.putString(context, prefsName, "gesture_pwd", _pwd);
    }

    public static String getGesturePwd(Context context) {
        
    	String _pwd = SpUtils.getString(context, prefsName, "gesture_pwd", null);
    	
    	UserSession session = UserSession.getInstance();
    	UserInfo userInfo = session.getUserInfo();
        
    	// The key is the current user's id, so a gesture saved under one user is not recovered
    	// with another user's id; when nothing is saved, _pwd is null and goes to decrypt as is.
    	String pwd = CipherHelper.decrypt(_pwd, userInfo != null ? userInfo.getUserId() :"");
        
        return pwd;
    }

    public static void setRememberPwd(Context context, boolean bln) {
        SpUtils.putBoolean(context, prefsName, "remember_pwd", bln);
    }

    public static void setEncryptPwd(Context context, String pwd) {
        // "last_pwd" is blanked on every call, so only the value under "encrypt_pwd" stays in the
        // file.
        SpUtils.putString(context, prefsName, "last_pwd", "");
        SpUtils.putString(context, prefsName, "encrypt_pwd", pwd);
    }

    public static String getEncryptPwd(Context context) {
        return SpUtils.getString(context, prefsName, "encrypt_pwd", null);
    }

    public static void setPushData(Context context, String data) {
        SpUtils.putString(context, prefsName, "push_data", data);
    }
    
    public static String getPushData(Context context) {
        return SpUtils.getString(context, prefsName, "push_data", null);
    }
    
    public static void saveWeiboToken(Context c, WeiboOauth2AccessToken token) {
        // Mode 0 is Context.MODE_PRIVATE, the same mode that clearToken and clearAll use for this
        // file.
        SharedPreferences prefs = c.getSharedPreferences(prefsName,0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        editor.putString("uid", token.getUid());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putString("_weibo_transaction", token.getWeiboTransaction());
        editor.putString("_weibo_appPackage", token.getWeiboAppPackage());
        editor.putString("com.sina.weibo.intent.extra.NICK_NAME", token.getNickname());
        editor.putString("userName", token.getUsername());
        editor.putString("com.sina.weibo.intent.extra.USER_ICON", token.getUserIcon());
        // commit writes synchronously, so the token is on disk before this returns.
        editor.commit();
    }
	 
	/**
	 * 返回贷款页是否已进入过, 首次调用返回false并记录
	 * @param c
	 */
	public static boolean isFirstLoanMask(Context c) {
		// First call reads the default false, stores true and returns false; every later call
		// reads true and returns true until clearAll empties the file.
		boolean ret = SpUtils.getBoolean(c, prefsName, "loan_mask", false);
		if(!ret) {
			//首次调用时记录为true,后续返回true
			SpUtils.putBoolean(c, prefsName, "loan_mask", true);
		}
		
		return ret;
		
	}
    
    public static String getWeixinRpToken(Context c) {
        return SpUtils.getString(c, prefsName, "weixinrp_token", null);
    }
    
    /**
     * 返回设备是否已记录过激活, 首次调用返回false并记录
     * @param c
     */
    public static boolean isFirstActiveDevice(Context c) {
		boolean ret = SpUtils.getBoolean(c, prefsName, "is_actice_device", false);
		if(!ret) {
			//首次调用时记录为true,后续返回true
			SpUtils.putBoolean(c, prefsName, "is_actice_device", true);
		}
		
		return ret;
    }
    
    /**
     * 同上, 按传入的时间分别记录
     * @param c
     * @param time
     */
    public static boolean isFirstActiveDeviceFor(Context c,String time) {
		// Each time string gets its own flag, e.g. time "a" uses key "is_actice_device2a", so the
		// first call for each distinct value returns false.
		boolean ret = SpUtils.getBoolean(c, prefsName, "is_actice_device2"+time, false);
		if(!ret) {
			//首次调用时记录为true,后续返回true
			SpUtils.putBoolean(c, prefsName, "is_actice_device2"+time, true);
		}
		
		return ret;
    }
    
    /**
     * 读取投资资产显示标志(显示尾数/非尾数), 默认为true
     * @param c
     */
    public static boolean isInvestAssetShown(Context c) {
    	return SpUtils.getBoolean(c, prefsName, "flag_show_invest_asset", true);
    }
    
    /**
     * 保存投资资产显示标志(显示尾数/非尾数)值为true或 false
     * @param c
     * @param isShown
     */
    public static void setInvestAssetShown(Context c, boolean isShown) {
    	SpUtils.putBoolean(c, prefsName, "flag_show_invest_asset", isShown);
    }
    
    /**
     * 标记“我”--"人人付"钱包点击了“开启”按钮
     * @param c
     */
    public static void markRpfOpenClicked(Context c) {
    	SpUtils.putBoolean(c, prefsName, "key_flag_click_open_rpf", true);
    }
    
    /**
     * 查询是否“我”--"人人付"钱包点击了“开启”按钮
     * @param c
     */
    public static boolean isRpfOpenClicked(Context c) {
    	return SpUtils.getBoolean(c, prefsName, "key_flag_click_open_rpf", false);
    }
    
    /**
     * 保存登录返回的用户信息(sui), 与 UserInfoStore 的当前用户信息是同一份, 启动时由此恢复登录
     */
    public static void saveSui(Context context, String sui) {
        // Nothing goes into the account preferences here; the string is stored only by
        // UserInfoStore.
        UserInfoStore.saveCurrentUserInfo(context, sui);
    }

    public static void saveUserLinkInfo(Context context, String linkInfo) {
        UserInfoStore.saveUserLinkInfo(context, linkInfo);
    }

    /**
     * 退出登录时清除第三方帐号的授权令牌
     */
    public static void clearToken(Context context) {
        // Removes the token, expiry, uid and refresh token that saveWeiboToken writes, plus
        // "weixinrp_token"; the other Weibo entries stay until clearAll.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .remove("access_token").remove("expires_in").remove("uid").remove("refresh_token")
                .remove("weixinrp_token").commit();
    }

    public static void clearAll(Context context) {
        // apply changes the in-memory preferences at once and writes to disk in the background,
        // unlike the commit calls elsewhere in this class.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
