/*
 * WebView that configures itself in every constructor. The setup turns on JavaScript, database,
 * geolocation, DOM storage and an AppCache in private app directories, enables a wide viewport
 * with overview mode, and appends an app tag to the user agent. Each constructor stores the
 * context before calling initWebSettings, because the setup reads the application directories
 * through that context.
 */
package com.torrizo.banka.rp.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alnevio.fund.util.Logger;

/**
 * Web View包装, 启用JS，配置AppCache、数据库缓存等
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class CustomWebView extends WebView{
    private boolean initialized = false;
	private Context context;
    
	/**
	 * 构造方法
	 * @param context
	 */
	public CustomWebView(Context context) {
		super(context);
		this.context = context;
		this.initWebSettings();
	}
	
	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.initWebSettings();
	}
		
	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 */
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initWebSettings();
	}			
	
	/**
	 * 配置WebView的各种属性
	 */
    @TargetApi(19)
	private void initWebSettings(){
		this.setVerticalScrollBarEnabled(false);
		this.requestFocusFromTouch();
		
		WebSettings ws = this.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		
		/**
		 * HTML5 API允许使用本地数据库存储
		 */
		ws.setDatabaseEnabled(true);
		
		// Database and geolocation storage share one private directory named database.
		String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		ws.setDatabasePath(dir);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(dir);
        
        //启用localStorage
        ws.setDomStorageEnabled(true);
		
		/**
		 * HTML5需要AppCache在Android上缓存静态页面
		 */
		ws.setAppCacheMaxSize(8 * 1024 * 1024);
		// The AppCache cap set above is 8 * 1024 * 1024 = 8388608 bytes, and its files go in the
		// private cache directory.
		ws.setAppCachePath(context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
		ws.setAllowFileAccess(true);
		ws.setAppCacheEnabled(true);
		ws.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		// 当 H5页面宽度大于WebView的宽度时，设置这两个属性可以自动把页面全部缩入WebView
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
				
		
		// After the replacements the tag reads Alnevio(2/41/8/<version name>), and it is appended
		// to the default agent string after a space.
		String app = "Alnevio($plat$/$appId$/$bigAppId&/$Appversion&)";
		String result = app.replace("$plat$", "2")
				.replace("$appId$", "41")
				.replace("$bigAppId&", "8")
				.replace("$Appversion&",
						com.alnevio.fund.util.AppUtils.getVersionName(getContext()));
		String userAgent = ws.getUserAgentString() + " " + result;
		Logger.debug();
		ws.setUserAgentString(userAgent);
    	
		//去滚动条
		this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}
}
