/*
 * Answers the AppInfo queries from the analytics manager that MyApp registers it with. It returns
 * three fixed integers, four strings read back from the UserSession fields MyApp fills at startup,
 * and four location values from the cached LocationInfo. Session values are read again on every
 * call, so they reflect whatever the session holds at that moment. Location getters return null
 * until a LocationInfo is cached.
 */
package com.alnevio.fund;

import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.rpapi.context.AppInfo;

final class AppInfoProvider implements AppInfo {
	final MyApp app;

	AppInfoProvider(MyApp app) {
		this.app = app;
	}

	@Override
	public final int getUseType() {
		// The strings are literal digits, so parseInt cannot throw here and the returned values
		// are fixed.
		return Integer.parseInt("8");
	}

	@Override
	public final int getAppType() {
		return Integer.parseInt("41");
	}

	@Override
	public final int getPlatform() {
		return Integer.parseInt("2");
	}

	@Override
	public final String getAuthToken() {
		return UserSession.getInstance().getAuthToken();
	}

	@Override
	public final String getDeviceId() {
		// MyApp stores the value from AppUtils.getOrCreateDeviceId in the session's mobile field,
		// so this returns that device id.
		return UserSession.getInstance().getMobile();
	}

	@Override
	public final String getChannel() {
		//渠道
		return UserSession.getInstance().getEmail();
	}

	@Override
	public final String getOriginalChannel() {
		//原始渠道
		return UserSession.getInstance().getAvatarUrl();
	}

	@Override
	public final String getVersionName() {
		//版本号
		return UserSession.getInstance().getRealName();
	}

	@Override
	public final String getLongitude() {
		LocationInfo locationInfo = ObjectCache.get(MyApp.getInstance(), LocationInfo.class);
		if (locationInfo != null) {
			return locationInfo.getLongitude();
		}
		return null;
	}

	@Override
	public final String getLatitude() {
		LocationInfo locationInfo = ObjectCache.get(MyApp.getInstance(), LocationInfo.class);
		if (locationInfo != null) {
			return locationInfo.getLatitude();
		}
		return null;
	}

	@Override
	public final String getProvince() {
		LocationInfo locationInfo = ObjectCache.get(MyApp.getInstance(), LocationInfo.class);
		if (locationInfo != null) {
			return locationInfo.getProvince();
		}
		return null;
	}

	@Override
	public final String getCity() {
		LocationInfo locationInfo = ObjectCache.get(MyApp.getInstance(), LocationInfo.class);
		if (locationInfo != null) {
			return locationInfo.getCity();
		}
		return null;
	}
}
