/*
 * Application entry point that sets up process-wide state on start. It installs multidex,
 * publishes itself as the static instance, starts behaviour logging and rotates a random session
 * UUID. It then fills UserSession with device, version and channel values and any saved user, and
 * registers receivers that mark the user logged out on screen-off or Home. Analytics providers are
 * attached last, after the session they read from is populated.
 */
package com.alnevio.fund;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;

import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.data.c.CommonPrefs;
import com.alnevio.fund.data.db.storage.UserInfoStore;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.ChannelUtil;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.SignatureUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.analytics.AnalyticsManager;
import com.u51.applog.AppLog;
import com.u51.applog.LogOptions;
import com.umeng.analytics.AnalyticsConfig;

import java.util.UUID;

public class MyApp extends Application {
	/**
	 * Set in onCreate and null before that; AppInfoProvider reaches the application through it at
	 * query time.
	 */
	private static MyApp instance;

	public static MyApp getInstance() {
		return instance;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed here, before onCreate, so classes in secondary dex files can
		// load.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that later steps, and anything they trigger, can reach the application
		// through getInstance.
		instance = this;
		Logger.debug();
		SignatureUtil.checkSignature(getApplicationContext());
		//初始化行为统计
		AppLog.init(getApplicationContext(), new LogOptions().setOsType("8"));

		//本地缓存一个随机UUID
		String randomUuid = CommonPrefs.getRandomUuid(this);
		//上次记录的活跃时间
		long activeTime = CommonPrefs.getActiveTime(this);
		long currentTimeMillis = System.currentTimeMillis();
		//本次启动的离上一次活跃时间
		long period = currentTimeMillis - activeTime;

		//如果当前超过 30分钟 或者随机 uuid 为空，则重新生产一个随机 uuid，并存储
		if (StringUtils.isEmpty(randomUuid) || period > 30 * 60 * 1000L) {
			CommonPrefs.setActiveTime(this, currentTimeMillis);
			randomUuid = UUID.randomUUID().toString();
			CommonPrefs.setRandomUuid(this,randomUuid);
		}
		UserSession session = UserSession.getInstance();
		// The random UUID goes into the auth-token slot, which is what
		// AppInfoProvider.getAuthToken returns.
		session.setAuthToken(randomUuid);
		session.setMobile(AppUtils.getOrCreateDeviceId(this)); //设备 Id
		session.setRealName(AppUtils.getVersionName(this)); //应用版本名称
		AnalyticsConfig.setChannel(ChannelUtil.getChannel(this)); // 统计应用的渠道
		session.setEmail(ChannelUtil.getChannel(this));//应用的渠道
		session.setAvatarUrl(ChannelUtil.getOriginalChannel(this));//应用来源渠道

		//恢复目前登录账户信息
		String lastUserInfo = UserInfoStore.getCurrentUserInfo(getApplicationContext());
		// A null parse result leaves the session user unchanged.
		UserInfo userInfoFilled = UserApi.parseUserInfo(lastUserInfo);
		if (userInfoFilled != null) {
			session.setUserInfo(userInfoFilled);
		}


		// 监听 息屏幕动作
		ScreenActionReceiver internalReceiver = new ScreenActionReceiver();
		IntentFilter screenActionFilter = new IntentFilter();
		screenActionFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(internalReceiver, screenActionFilter);

		//监听 HOME 键
		IntentFilter closeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		HomePressReceiver homePressReceiver = new HomePressReceiver();
		registerReceiver(homePressReceiver, closeFilter);


		// Registered after the session fields are set, so the credential and app-info providers
		// read populated values.
		AnalyticsManager manager = AnalyticsManager.getInstance();
		manager.init(this);
		manager.addRpListener(new UserSessionProvider(this));
		manager.addRpObserver(new AppInfoProvider(this));
	}

	public class ScreenActionReceiver extends BroadcastReceiver {
		private String tag = "ScreenActionReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_SCREEN_ON)) {
				Logger.debug();
			} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				Logger.debug();
				// 退出登录
				UserSession.getInstance().setLoggedIn(false);
			}
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public class HomePressReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {

				String reason = intent.getStringExtra("reason");
				// Only a close-system-dialogs broadcast whose reason extra is exactly homekey logs
				// the user out.
				if (reason != null && reason.equals("homekey")) {
					// home 键 退出登录
					Logger.debug();
					UserSession.getInstance().setLoggedIn(false);
				}
			}
		}
	}

}
